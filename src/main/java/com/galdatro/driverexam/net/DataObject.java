package com.galdatro.driverexam.net;

/**
 * Reply envelope of the app server: code 1 is success, msg the text shown to the user, data the
 * payload.
 */
public class DataObject<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
