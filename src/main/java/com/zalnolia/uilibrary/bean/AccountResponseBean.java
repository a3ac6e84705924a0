/*
 * Carries the sign-in server's JSON answer. AccountUtils.post fills it by parsing the response
 * with fastjson, or sets only data to "0" when the request fails.
 */
package com.zalnolia.uilibrary.bean;

/**
 * Sign-in server answer; data is "-1", "0" or "1".
 */
public class AccountResponseBean {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
