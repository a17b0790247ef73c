// Stand-in for the vendor SDK's answer bean: the stand-in server's {code, msg, data}.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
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
