/*
 * A consent dialog with cancel and confirm buttons whose message comes from the accept_msg string
 * resource. bindView finds the views and turns the message into styled text in which the first and
 * last 《…》 passages are clickable and call the listener's user or privacy method. initEvent wires
 * both buttons to dismiss the dialog and then notify the listener. The listener is read at click
 * time, so setting it after the dialog is created still works.
 */
package com.zalnolia.uilibrary.widget.Toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.uilibrary.R;

public class SecurityDialog extends Dialog {

    private TextView mTitle;
    private TextView mCancel;
    private TextView mConfirm;
    private TextView mMsg;

    public SecurityDialog(Context context) {
        super(context, R.style.AppTheme_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_dialog_light);
        setCanceledOnTouchOutside(false);
        // initEvent uses the button fields that bindView fills, so it must run second.
        bindView();
        initEvent();
    }

    public void bindView() {
        mTitle = findViewById(R.id.tv_dialog_title);
        mCancel = findViewById(R.id.tv_cancel);
        mConfirm = findViewById(R.id.tv_confirm);
        mMsg = findViewById(R.id.tv_msg);
        // The message must contain 《 and 》: if either is missing, indexOf gives -1 and setSpan
        // throws on the bad range. For 《 at 4 and 》 at 9, the span covers 4 to 10, so both
        // brackets are included.
        String acceptMsg = getContext().getString(R.string.accept_msg);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(acceptMsg);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.OnClickUserTextableListener();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with the theme color and no underline.
                ds.setColor(getContext().getResources().getColor(R.color.colorTheme));
                ds.setUnderlineText(false);
            }
        }, acceptMsg.indexOf("《"), acceptMsg.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Uses the last pair of brackets; with only one pair in the text, both click spans cover
        // the same range.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.OnClickYinsiTextableListener();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.colorTheme));
                ds.setUnderlineText(false);
            }
        }, acceptMsg.lastIndexOf("《"), acceptMsg.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Adds white backgrounds behind both linked passages, over the same ranges as the click
        // spans.
        ssb.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), acceptMsg.indexOf("《"), acceptMsg.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), acceptMsg.lastIndexOf("《"), acceptMsg.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Dark gray for the whole message except its last character, since the end is length - 1
        // and span ends are exclusive.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, acceptMsg.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A fully transparent color over the first two characters makes them invisible while they
        // still take up space.
        ssb.setSpan(new ForegroundColorSpan(0x00000000), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mMsg.setText(ssb);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        mMsg.setMovementMethod(LinkMovementMethod.getInstance());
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

    public OnClickBottomListener onClickBottomListener;

    /**
     * 设置底部按钮监听事件
     */
    public SecurityDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        //点击取消
        void OnClickBottomCancelListener();

        //点击确定
        void OnClickBottomComfirmListener();

        //服务协议
        void OnClickUserTextableListener();

        //隐私政策
        void OnClickYinsiTextableListener();
    }
}
