/*
 * Read-only legacy envelope: no setter or constructor fills the fields, so only deserialization
 * sets them, and data is null when none was sent.
 */
package com.norbelia.love.net.response;

/**
 * Envelope of the legacy (PHP) API: {code, msg, data}.
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
