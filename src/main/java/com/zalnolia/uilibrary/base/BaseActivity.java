/*
 * Base activity that gives screens a cache handle, a reusable loading dialog and an empty
 * bindData() hook. mHandler calls that hook for every message whatever its what value, and
 * onDestroy clears pending messages. setTitle and setBack change views in a custom header, so they
 * work only after setContentView has loaded a layout that holds tv_header_title and iv_back.
 */
package com.zalnolia.uilibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.uilibrary.R;
import com.zalnolia.uilibrary.cache.ACache;
import com.zalnolia.uilibrary.widget.Toast.DialogLoading;

public class BaseActivity extends AppCompatActivity {
    protected DialogLoading dialogLoading;
    protected Context mContext;

    protected static final int LOAD_DATA_COMPLETE = 1;
    protected static final int LOAD_DATA_MORE = 2;

    /**
     * Built with the Looper of the thread that creates the activity, the main thread, so
     * bindData() runs there and can touch views.
     */
    protected final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindData();
        }
    };

    protected ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any subclass code runs after super.onCreate, so subclasses can use aCache
        // right away.
        aCache = ACache.get(this);
        mContext = this;
    }
    protected void showDialogLoading() {
        // One dialog per screen: a second call shows the same one, which hideDialogLoading()
        // dismisses.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(mContext);
        }
        dialogLoading.show();
    }
    protected void hideDialogLoading(){
        // Must follow showDialogLoading(). Before the first call dialogLoading is null and this
        // throws NullPointerException.
        dialogLoading.dismiss();
    }
    protected void bindData() {
    }
    /**
     * 标题
     */
    public void setTitle(String title){
        TextView tvHeader=findViewById(R.id.tv_header_title);
        tvHeader.setText(title);
    }
    /**
     * 返回
     */
    public void setBack(){
        ImageView ivBack=findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });
    }
    protected void initView(){}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped, so bindData() never runs on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
