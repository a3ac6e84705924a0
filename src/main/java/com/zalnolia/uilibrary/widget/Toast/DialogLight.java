/*
 * A confirm dialog with a title, a cancel button and a confirm button, in a custom dialog style.
 * The three texts start as fixed defaults and are changed through chained setters that ignore null
 * or empty input; onCreate finds the views, and refreshView copies the texts into them. Each
 * button closes the dialog and then calls the matching listener method when a listener is set.
 */
package com.zalnolia.uilibrary.widget.Toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.uilibrary.R;

/**
 * 弹窗提示
 */

public class DialogLight extends Dialog {

    private TextView mTitle;
    private TextView mCancel;
    private TextView mConfirm;
    private String titleStr = "提示";
    private String cancelStr = "取消";
    private String confirmStr = "确定";

    public DialogLight(Context context) {
        super(context, R.style.AppTheme_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_light);
        // Only outside touches are blocked; the back key still cancels through the Dialog default,
        // and that path calls no listener method.
        setCanceledOnTouchOutside(false);
        // bindView must come first, since initEvent and refreshView both use the views it finds.
        bindView();
        initEvent();
        refreshView();
    }

    public void bindView() {
        mTitle = findViewById(R.id.tv_dialog_title);
        mCancel = findViewById(R.id.tv_cancel);
        mConfirm = findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.OnClickBottomComfirmListener();
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.OnClickBottomCancelListener();
                }
            }
        });
    }

    public void refreshView() {
        mTitle.setText(titleStr);
        mCancel.setText(cancelStr);
        mConfirm.setText(confirmStr);
    }


    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before refreshView
        // runs; calling it here again also applies texts set after an earlier show.
        super.show();
        refreshView();
    }


    public OnClickBottomListener onClickBottomListener;

    /**
     * 设置底部按钮监听事件
     */
    public DialogLight setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        //点击取消
        void OnClickBottomCancelListener();

        //点击确定
        void OnClickBottomComfirmListener();
    }

    public DialogLight setTitleStr(String titleStr) {
        // setTitleStr(null) or an empty string keeps the current title, so callers can pass
        // optional values straight through.
        this.titleStr = TextUtils.isEmpty(titleStr) ? this.titleStr : titleStr;
        return this;
    }


    public DialogLight setCancelStr(String cancelStr) {
        this.cancelStr = TextUtils.isEmpty(cancelStr) ? this.cancelStr : cancelStr;
        return this;
    }

    public DialogLight setConfirmStr(String confirmStr) {
        this.confirmStr = TextUtils.isEmpty(confirmStr) ? this.confirmStr : confirmStr;
        return this;
    }
}
