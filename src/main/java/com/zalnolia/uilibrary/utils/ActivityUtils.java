/*
 * One shared instance starts a screen from the given activity by explicit intent, with no extra or
 * with one String, Serializable or int extra.
 */
package com.zalnolia.uilibrary.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

public class ActivityUtils {
    private static final ActivityUtils instance = new ActivityUtils();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        return instance;
    }

    public void showActivity(Activity activity, Class<?> cls) {
        // cls must be an activity declared in the manifest, or startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * The value arrives as a String, Serializable or int extra under key.
     */
    public void showActivity(Activity activity, Class<?> cls, String key, String value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    public void showActivity(Activity activity, Class<?> cls, String key, Serializable value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    /**
     * Read this value back with getIntExtra; getStringExtra on the same key returns null.
     */
    public void showActivity(Activity activity, Class<?> cls, String key, int value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }
}
