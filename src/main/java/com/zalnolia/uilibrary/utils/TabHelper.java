/*
 * Builds and restyles custom TabLayout tab views made of an icon and a title. Both are tinted with
 * colorTheme for the selected tab and textColor otherwise. getTabView creates each view and marks
 * position 0 as initially selected. selected and unselected suit tab selection callbacks, but only
 * on tabs whose custom view came from getTabView, since they look up the same ids and cast the
 * icon to VectorDrawableCompat.
 */
package com.zalnolia.uilibrary.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zalnolia.uilibrary.R;
import com.google.android.material.tabs.TabLayout;

public class TabHelper {
    public static View getTabView(Context context, int currentPosition, String title, int currentIcon) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tabitem, null);
        ImageView iv = view.findViewById(R.id.tab_item_icon);

        // currentIcon must be a vector drawable resource, because it is loaded through
        // VectorDrawableCompat with the context theme.
        VectorDrawableCompat vector = VectorDrawableCompat.create(context.getResources(), currentIcon, context.getTheme());
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(title);
        if (currentPosition == 0) {
            vector.setTint(context.getResources().getColor(R.color.colorTheme));
            textView.setTextColor(context.getResources().getColor(R.color.colorTheme));
        } else {
            vector.setTint(context.getResources().getColor(R.color.textColor));
            textView.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        iv.setImageDrawable(vector);
        return view;
    }


    public static void selected(Context context, TabLayout.Tab tab) {
        ImageView iv = tab.getCustomView().findViewById(R.id.tab_item_icon);
        // The cast holds only for an icon set by getTabView. The drawable is tinted, then set
        // again on the ImageView so the new tint is shown.
        VectorDrawableCompat vector = (VectorDrawableCompat) iv.getDrawable();
        TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
        vector.setTint(context.getResources().getColor(R.color.colorTheme));
        textView.setTextColor(context.getResources().getColor(R.color.colorTheme));
        iv.setImageDrawable(vector);
    }


    public static void unselected(Context context, TabLayout.Tab tab) {
        ImageView iv = tab.getCustomView().findViewById(R.id.tab_item_icon);
        VectorDrawableCompat vector = (VectorDrawableCompat) iv.getDrawable();
        TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
        vector.setTint(context.getResources().getColor(R.color.textColor));
        textView.setTextColor(context.getResources().getColor(R.color.textColor));
        iv.setImageDrawable(vector);
    }
}
