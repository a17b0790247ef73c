/*
 * Generic wrapper for each server reply: a status code, a message, and the payload typed as T, for
 * example HttpData<LoginBean>.
 */
package com.drarovik.main.chaosw.mvp.model;

/** The server's answer: code 200 is success, msg tells why not. */
public class HttpData<T> {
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
