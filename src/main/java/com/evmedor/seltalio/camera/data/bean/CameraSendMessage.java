/*
 * Mutable pair of a raw byte payload and an integer type, exposed as public fields.
 */
package com.evmedor.seltalio.camera.data.bean;

public class CameraSendMessage {
    public byte[] payload;
    public int type;
}
