/*
 * Holds one int capacity, which is zero until it is set or filled from the reply.
 */
package com.evmedor.seltalio.camera.data.bean;

/**
 * Reply of v1/wifi/5g/capacity.
 */
public class Capacity5GBean {
    private int capacity;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
