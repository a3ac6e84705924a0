/*
 * Sends debug messages to logcat under the shared BaseApplication.TAG.
 */
package com.zalnolia.uilibrary.utils;

import android.util.Log;

import com.zalnolia.uilibrary.base.BaseApplication;

public class LogUtils {
    public static void d(String msg) {
        Log.d(BaseApplication.TAG, msg);
    }
}
