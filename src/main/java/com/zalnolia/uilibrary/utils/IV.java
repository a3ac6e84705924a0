/*
 * Static helpers that load an image from a URL string or a resource id into an ImageView with
 * Glide. The square variants center-crop and use the error drawable both while loading and on
 * failure. Each call builds fresh RequestOptions and binds the request to the given context.
 */
package com.zalnolia.uilibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalnolia.uilibrary.R;

public class IV {
    public static void loadImgForUri(Context ctx, String url, ImageView iv) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.error)
                .error(R.drawable.error);
        Glide.with(ctx).load(url).apply(options).into(iv);
    }

    public static void loadImgForResource(Context ctx, Integer id, ImageView iv) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.drawable.error)
                .error(R.drawable.error);
        Glide.with(ctx).load(id).apply(options).into(iv);
    }

    /**
     * The circle variants differ only in the transform and in showing mipmap empty while loading
     * and mipmap error on failure.
     */
    public static void loadImgCirclForUri(Context ctx, String url, ImageView iv) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.empty)
                .error(R.mipmap.error);
        Glide.with(ctx).load(url).apply(options).into(iv);
    }

    public static void loadImgCirclForResource(Context ctx, Integer id, ImageView iv) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.empty)
                .error(R.mipmap.error);
        Glide.with(ctx).load(id).apply(options).into(iv);
    }
}
