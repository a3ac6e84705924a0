/*
 * Shows one toast at a time for this instance: show cancels the toast this instance made before,
 * then builds a new one from the current text and duration.
 */
package com.zalnolia.uilibrary.widget.Toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast-based message: works with the application context. Long by default.
 */
public class AlarmDailog {
    private final Context context;
    private String text;
    private int duration = Toast.LENGTH_LONG;
    private Toast toast;

    public AlarmDailog(Context context) {
        this.context = context;
    }

    public void setShowText(String text) {
        this.text = text;
    }

    /**
     * 0 is short, anything else long.
     */
    public void setDuration(int duration) {
        // Toast.LENGTH_SHORT is 0, so passing LENGTH_LONG or any other non-zero value selects
        // long.
        this.duration = duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
    }

    public void show() {
        // Only the last toast this instance made is cancelled; toasts from other instances stay.
        cancel();
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
