/*
 * Runtime-visible annotation that carries a connection timeout, in seconds, on functions and
 * property accessors.
 */
package app.http

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConnectionTimeout(val connectionTimeSeconds: Int)
