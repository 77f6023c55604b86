/*
 * Callback through which H264UdpReceiver hands each non-empty assembled frame to its consumer, on
 * the receiver's parse thread.
 */
package com.evmedor.seltalio.camera.parseh264;

public interface FrameListener {
    void onFrame(byte[] frame);
}
