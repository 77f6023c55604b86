/*
 * Both functions ignore their argument and always throw UnsupportedOperationException.
 */
package app.util

@Suppress("UNUSED_PARAMETER")
fun rejectPrivateCallA(value: Any?): Unit {
    throw UnsupportedOperationException("This function can only be used privately")
}

@Suppress("UNUSED_PARAMETER")
fun rejectPrivateCallB(value: Any?): Unit {
    throw UnsupportedOperationException("This function can only be used privately")
}
