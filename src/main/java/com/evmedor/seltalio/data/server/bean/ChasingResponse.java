package com.evmedor.seltalio.data.server.bean;

/**
 * Envelope of the teaching-video service: the list sits under "data".
 */
public class ChasingResponse<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
