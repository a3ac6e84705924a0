/*
 * Shows the SysBean agree text in the shared detail layout under a fixed action bar title.
 * onCreate has to load sysBean before calling bindView(), because bindView() reads it.
 */
package com.zalnolia.uilibrary.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zalnolia.uilibrary.R;
import com.zalnolia.uilibrary.base.BaseActionBarActivity;
import com.zalnolia.uilibrary.bean.SysBean;
import com.zalnolia.uilibrary.utils.SysUtil;

public class AgreeActivity extends BaseActionBarActivity {
    SysBean sysBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail);
        // Must run before bindView(), which calls sysBean.getAgree() directly.
        sysBean= SysUtil.getSysBean(this);
        getSupportActionBar().setTitle("用户协议");
        bindView();
    }
    public void bindView(){
        TextView tvDetail=findViewById(R.id.tv_detail);
        tvDetail.setText(sysBean.getAgree());
    }
}
