/*
 * Sends an xUtils HTTP GET to url, reporting to callback and returning a handle that can cancel
 * it.
 */
package com.zalnolia.uilibrary.utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XH {
    public static <T> Callback.Cancelable get(String url, Callback.CommonCallback<T> callback) {
        return x.http().get(new RequestParams(url), callback);
    }
}
