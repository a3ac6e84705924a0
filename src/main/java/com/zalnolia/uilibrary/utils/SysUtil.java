/*
 * Reads the configuration JSON named by SYS_CONF through utils.getJson and maps it onto a SysBean
 * with Gson.
 */
package com.zalnolia.uilibrary.utils;

import android.content.Context;

import com.zalnolia.uilibrary.bean.SysBean;
import com.google.gson.Gson;
import com.lljjcoder.utils.utils;

public class SysUtil {
    /**
     * 系统配置文件名
     */
    public static final String SYS_CONF = "sys_conf.json";

    /**
     * 获取系统配置信息
     *
     * @param mContext 上下文
     */
    public static SysBean getSysBean(Context mContext) {
        String json = utils.getJson(mContext, SYS_CONF);
        Gson gson = new Gson();
        return gson.fromJson(json, SysBean.class);
    }
}
