package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo, not served by a registry here): the body a request
 * gave, or the exception it failed with.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
