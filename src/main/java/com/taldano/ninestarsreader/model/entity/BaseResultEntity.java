package com.taldano.ninestarsreader.model.entity;

/**
 * The server's envelope: error 1 is a refusal whose data is the message, otherwise data is the
 * result.
 */
public class BaseResultEntity<T> {
    private int error;
    private T data;

    public BaseResultEntity(int error, T data) {
        this.error = error;
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
