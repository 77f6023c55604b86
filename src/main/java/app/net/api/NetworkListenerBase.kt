/*
 * Declares nested listener interfaces that both extend CameraListener.
 */
package app.net.api

interface NetworkListenerBase : CameraListener {
    interface NetworkListener : CameraListener
}
