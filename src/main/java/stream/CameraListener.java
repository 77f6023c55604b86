package stream;

/**
 * Receives raw frame bytes (H264UdpReceiver's rawListener).
 */
public interface CameraListener {
    void onData(byte[] data);
}
