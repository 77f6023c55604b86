/*
 * Maps Retrofit results to two outcomes, and onSuccess runs only for a 2xx response with a
 * non-null body. A 2xx response with a null body, a non-2xx response reported with its status
 * message, and a transport failure all go to onError.
 */
package app.http

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class NullCheckCallback<T> : Callback<T> {
    abstract fun onSuccess(reponse: T)
    abstract fun onError(throwable: Throwable?, message: String?)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val isSuccessful = response.isSuccessful()
        if (isSuccessful) {
            run {
                response.body()?.let { onSuccess(it) }?: onError(Throwable("null data"), "null data")
            }
        } else {
            onError(Throwable(response.message()), response.message())
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
        onError(t, t.message)
    }
}
