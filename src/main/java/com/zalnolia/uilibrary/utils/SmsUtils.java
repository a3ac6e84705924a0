/*
 * Static helpers for SMS verification: a random four-digit code generator, and a send call that
 * reports a parsed SmsResponseBean to a callback.
 */
package com.zalnolia.uilibrary.utils;

import android.content.Context;

import com.zalnolia.uilibrary.bean.SmsResponseBean;
import com.google.gson.Gson;

import java.security.SecureRandom;

public class SmsUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SmsUtils() {
    }

    /**
     * 发送短信
     *
     * @param ctx      上下文
     * @param tel      手机号码
     * @param paramStr 定制的内容文本
     */
    public static void sendSms(Context ctx, String tel, String paramStr, OnSmsListener listener) {
        // Without a listener nothing happens. Any exception from parsing or from the listener is
        // printed and swallowed, so callers get no failure signal.
        if (listener != null) {
            try {
                String sms = "";
                SmsResponseBean smsResponseBean = new Gson().fromJson(sms, SmsResponseBean.class);
                listener.send(smsResponseBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static String getCode() {
        // nextInt(9000) gives 0 to 8999, so the code spans 1000 to 9999 and always has four
        // digits; for example, 42 becomes "1042".
        return (1000 + RANDOM.nextInt(9000)) + "";
    }

    public interface OnSmsListener {
        void send(SmsResponseBean smsResponseBean);
    }
}
