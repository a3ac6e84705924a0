/*
 * Dialog using the library's custom dialog style and loading layout, which a touch outside it does
 * not dismiss.
 */
package com.zalnolia.uilibrary.widget.Toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zalnolia.uilibrary.R;

/**
 * 加载框
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context, R.style.AppTheme_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // The back key can still cancel it, since only outside touches are turned off.
        setCanceledOnTouchOutside(false);
    }
}
