/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package com.evmedor.seltalio.camera;

public final class CameraHelper {
}
