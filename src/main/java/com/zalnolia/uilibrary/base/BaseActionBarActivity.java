/*
 * Base activity that shows the app bar with an up arrow and sends both the up arrow and the back
 * key to finish hooks that subclasses can override. It declares its own mContext, dialogLoading
 * and mHandler, which are separate from BaseActivity's fields of the same names. Messages sent to
 * this mHandler reach bindData(int) with their msg.what.
 */
package com.zalnolia.uilibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.ActionBar;

import com.zalnolia.uilibrary.widget.Toast.DialogLoading;

public class BaseActionBarActivity extends BaseActivity {
    protected Context mContext;
    protected DialogLoading dialogLoading;

    protected static final int LOAD_DATA_COMPLETE = 1;
    protected static final int LOAD_DATA_MORE = 2;

    /**
     * Passes msg.what through, so a subclass can tell LOAD_DATA_COMPLETE (1) from LOAD_DATA_MORE
     * (2) in bindData(int).
     */
    protected final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindData(msg.what);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView. Subclasses such as
        // AgreeActivity call setContentView only after super.onCreate returns, so this order
        // holds.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        ActionBar ab = this.getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(false);
        mContext = this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to keyBack() instead of the superclass handler, so overriding keyBack() alone
        // changes what the back key does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Every item, home included, still
        // goes on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                homeBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a new dialog on each call and overwrites the field, so hideDialogLoading() dismisses
     * only the latest one.
     */
    @Override
    protected void showDialogLoading() {
        dialogLoading = new DialogLoading(mContext);
        dialogLoading.show();
    }
    /**
     * If showDialogLoading() was never called, dialogLoading is still null and this throws
     * NullPointerException.
     */
    @Override
    protected void hideDialogLoading(){
        dialogLoading.dismiss();
    }
    /**
     * Empty hook that mHandler calls on the main thread with the message's what value.
     */
    protected void bindData(int what) {
    }

    protected void homeBack() {
        this.finish();
    }

    protected void keyBack() {
        this.finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this class's own handler. BaseActivity.onDestroy clears its separate handler.
        mHandler.removeCallbacksAndMessages(null);
    }
}
