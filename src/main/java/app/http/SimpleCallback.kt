/*
 * Maps Retrofit results to two outcomes, passing any 2xx body to onSuccess even when it is null. A
 * non-2xx response reports its status message to onError, and a transport failure prints its stack
 * trace before calling onError.
 */
package app.http

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class SimpleCallback<T> : Callback<T> {
    abstract fun onSuccess(reponse: T?)
    abstract fun onError(throwable: Throwable?, message: String?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val isSuccessful = response.isSuccessful()
        if (isSuccessful) {
            onSuccess(response.body())
        } else {
            onError(Throwable(response.message()), response.message())
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
        onError(t, t.message)
    }
}
