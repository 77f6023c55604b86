package com.evmedor.seltalio.camera.data.bean;

/**
 * CenterLink message 7: the model of the device on the link (AppConfig.droneModel).
 */
public class CameraModelBean {
    private String devModel;

    public String getDevModel() {
        return devModel;
    }

    @Override
    public String toString() {
        return "CameraModelBean{devModel=" + devModel + "}";
    }
}
