package com.zalnolia.uilibrary.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.zalnolia.uilibrary.R;
import com.zalnolia.uilibrary.cache.ACache;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.simple.spiderman.SpiderMan;

import org.xutils.x;

/**
 * Application class that sets up shared libraries and static app-wide state. The static block
 * registers the default header and footer for SmartRefreshLayout when the class loads, which is
 * before onCreate. onCreate then fills the static context, aCache, cachePath and package info.
 * getMetaData depends on appInfo, so it works only after onCreate has run without failing.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs. After that it holds the application context, not an activity, so
     * holding it statically does not keep a screen alive.
     */
    public static Context context;

    public static ACache aCache;
    public static String cachePath;

    public static final String TAG = "TAG_APP";


    /**
     * Stay null if the lookups in onCreate throw.
     */
    public static ApplicationInfo appInfo;
    public static PackageInfo packageInfo;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Every refresh layout that builds a default header gets this rebound duration, in
                // milliseconds.
                layout.setReboundDuration(300);
                return new ClassicsHeader(context).setDrawableSize(20);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        SpiderMan.init(this).setTheme(R.style.SpiderManTheme_Dark);                // 设置主题

        // Starts xUtils, which later calls through x rely on.
        x.Ext.init(this);
        aCache = ACache.get(this);
        context = getApplicationContext();
        cachePath = getCachePath(this);
        // A lookup failure is only printed, which leaves packageInfo and/or appInfo null.
        try {
            packageInfo=getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // GET_META_DATA is needed so that appInfo.metaData is filled from the manifest.
            // Without it metaData is null.
            appInfo=getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCachePath(Context context) {
        // Uses the external cache when storage is mounted or built in (not removable) and its
        // directory is available. Otherwise uses internal cache.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            // Asks for the external cache directory a second time after the null check.
            return context.getExternalCacheDir().getPath();
        } else {    // Use internal storage
            return context.getCacheDir().getPath();
        }
    }

    /**
     * 友盟统计
     */
    protected final String UMENG_APPKEY = "UMENG_APPKEY";
    /**
     * Names of manifest meta-data keys to pass to getMetaData.
     */
    protected final String UMENG_CHANNEL = "UMENG_CHANNEL";


    /**
     * Also meta-data key names, public so other classes can pass them to getMetaData.
     */
    public static final String YOUMI_APPID = "YOUMI_APPID";
    public static final String YOUMI_APPSECRET = "YOUMI_APPSECRET";
    public static String getMetaData(String key) {
        // Returns null when the key is missing or its value is not a string. Throws
        // NullPointerException if appInfo or its metaData is null.
        return appInfo.metaData.getString(key);
    }
}
