/*
 * Mutable pair of a text payload and an integer type, with public fields and no accessors.
 */
package com.evmedor.seltalio.camera.data.bean;

public class CameraMessage {
    public String payload;
    public int type;
}
