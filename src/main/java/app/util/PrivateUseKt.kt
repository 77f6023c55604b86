package app.util

@Suppress("UNUSED_PARAMETER")
fun rejectPrivateCallA(obj: Any?): Unit {
    throw UnsupportedOperationException("This function can only be used privately")
}

@Suppress("UNUSED_PARAMETER")
fun rejectPrivateCallB(obj: Any?): Unit {
    throw UnsupportedOperationException("This function can only be used privately")
}
