package com.evmedor.seltalio.live;

/**
 * 摄像头状态监听
 */
public interface CameraStateListener {
    /**
     * 摄像头开启
     */
    void onCameraOpening();

    /**
     * 摄像头关闭
     */
    void onCameraClosed();
}
