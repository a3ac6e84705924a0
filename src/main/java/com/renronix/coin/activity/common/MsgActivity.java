/*
 * Displays the fixed message layout under a title with a back control; it loads no data and
 * handles no input.
 */
package com.renronix.coin.activity.common;

import android.os.Bundle;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.renronix.coin.R;

public class MsgActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_msg);
        setTitle("消息");
        setBack();
    }
}
