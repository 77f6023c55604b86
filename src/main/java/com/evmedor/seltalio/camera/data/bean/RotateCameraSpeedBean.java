/*
 * Holds one int speed, which reads zero, the stopped value, until it is set.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Rotating camera speed: 0 stopped.
 */
public class RotateCameraSpeedBean {
    private int speed;

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
