/*
 * Lets an implementer record Retrofit calls in its own list and cancel each one not already
 * cancelled when onDestroy runs.
 */
package app.http

import java.util.LinkedList
import retrofit2.Call

interface CallTracker {
    fun getCalls(): LinkedList<Call<*>>
    fun addCall(call: Call<*>): Unit {
        getCalls().add(call)
    }

    fun onDestroy(): Unit {
        for (call: Call<*> in getCalls().listIterator()) {
            if (!call.isCanceled()) call.cancel()
        }
    }
}
