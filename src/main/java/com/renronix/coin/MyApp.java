/*
 * Starts the app: after the base class runs, it initialises Umeng analytics for phone devices with
 * the key and channel from getMetaData and sets page tracking to automatic; any exception thrown
 * is only printed.
 */
package com.renronix.coin;

import com.zalnolia.uilibrary.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        //友盟统计
        try {
            UMConfigure.init(this, getMetaData(UMENG_APPKEY), getMetaData(UMENG_CHANNEL), UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
