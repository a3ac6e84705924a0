/*
 * Sends a phone and a password as POST form fields to the sign-in server's login or register path.
 * The parsed answer goes to the listener on the calling thread. An exception while connecting or
 * parsing still reaches the listener, as a bean whose data is "0".
 */
package com.zalnolia.uilibrary.utils;

import com.alibaba.fastjson.JSON;
import com.zalnolia.uilibrary.bean.AccountResponseBean;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Client of the sign-in server. Blocking: callers run it on a worker thread.
 */
public class AccountUtils {
    private static final String API = "http://api.example/api/account/";

    public static void login(String phone, String pwd, OnResponseListener listener) {
        post("login", phone, pwd, listener);
    }

    public static void register(String phone, String pwd, OnResponseListener listener) {
        post("register", phone, pwd, listener);
    }

    private static void post(String action, String phone, String pwd, OnResponseListener listener) {
        AccountResponseBean bean;
        try {
            // ignoreContentType lets Jsoup return a body that is not HTML, such as this JSON; the
            // request gives up after a 15000 ms timeout.
            String body = Jsoup.connect(API + action).data("phone", phone).data("pwd", pwd)
                    .ignoreContentType(true).timeout(15000).method(Connection.Method.POST).execute().body();
            bean = JSON.parseObject(body, AccountResponseBean.class);
        } catch (Exception e) {
            // Server unreachable: data "0" is the callers' failure value.
            bean = new AccountResponseBean();
            bean.setData("0");
        }
        // This call is outside the try, so an exception thrown by the listener reaches the caller
        // instead of producing a failure bean.
        listener.onResponse(bean);
    }

    public interface OnResponseListener {
        void onResponse(AccountResponseBean responseData);
    }
}
