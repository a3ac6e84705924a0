package com.zalnolia.uilibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Returns an empty drawable at once and fills it when Glide has the image, then re-sets the
 * TextView's text so the new size is laid out.
 */
public class HTMLImgGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView tv;

    public HTMLImgGetter(Context context, TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                // Wide images are scaled down to the text width.
                int max = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
                if (max > 0 && w > max) {
                    h = h * max / w;
                    w = max;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                drawable.setBounds(0, 0, w, h);
                drawable.setLevel(1);
                tv.setText(tv.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return drawable;
    }
}
