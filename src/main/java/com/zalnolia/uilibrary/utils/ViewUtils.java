/*
 * A lazily created process-wide singleton that inflates the load-more, load-complete and empty
 * footer layouts from the context supplied by ctx. Callers chain getInstance().ctx(context) before
 * any getter, since every getter inflates from the stored context, which stays held until
 * replaced.
 */
package com.zalnolia.uilibrary.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnolia.uilibrary.R;

public class ViewUtils {
    private Context context;
    private View mLoadMoreView;
    private View mLoadCompleteView;
    private View mLoadCompleteNullView;
    private volatile static ViewUtils instance;

    private ViewUtils() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check under the class lock
     * make sure only one instance is created across threads.
     */
    public static ViewUtils getInstance() {
        if (instance == null) {
            synchronized (ViewUtils.class) {
                if (instance == null) {
                    instance = new ViewUtils();
                }
            }
        }
        return instance;
    }

    public ViewUtils ctx(Context context) {
        this.context = context;
        return this;
    }


    public View getmLoadMoreView() {
        // Each call inflates a new unattached view and overwrites the field, so repeated calls
        // never return the same view.
        mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        return mLoadMoreView;
    }

    public View getmLoadCompleteView() {
        mLoadCompleteView = LayoutInflater.from(context).inflate(R.layout.load_complete, null);
        return mLoadCompleteView;
    }

    public View getmLoadCompleteNullView() {
        mLoadCompleteNullView = LayoutInflater.from(context).inflate(R.layout.load_complete_null, null);
        return mLoadCompleteNullView;
    }


}
