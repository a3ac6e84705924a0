/*
 * Shows the phone number of the user cached under Const.USER and offers a logout. After
 * confirmation, logout deletes the cached user and history and returns to LoginActivity.
 */
package com.renronix.coin.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.bean.UserBean;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.widget.Toast.DialogLight;
import com.zalnolia.uilibrary.widget.Toast.T;
import com.renronix.coin.Const;
import com.renronix.coin.R;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;

    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_setting);
        ButterKnife.bind(this);
        setTitle("设置");
        setBack();
        // A UserBean must already be cached under Const.USER when this screen opens, because
        // getPhone is called on the result.
        userBean=(UserBean)aCache.getAsObject(Const.USER);
        tvAccount.setText(userBean.getPhone());
    }


    @OnClick(R.id.btn_unlogin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unlogin:
                // Nothing is removed until the dialog's confirm button is pressed; cancel leaves
                // the cache unchanged.
                T.showComfirmDialog(this, new DialogLight.OnClickBottomListener() {
                    @Override
                    public void OnClickBottomComfirmListener() {
                        // Both the user entry and the history entry are removed, so neither
                        // remains after logout.
                        aCache.remove(Const.USER);
                        aCache.remove(Const.HISTORY);
                        ActivityUtils.getInstance().showActivity(SettingActivity.this,LoginActivity.class);
                        // Finishing keeps the back button from reopening settings for the removed
                        // account.
                        finish();
                    }

                    @Override
                    public void OnClickBottomCancelListener() {

                    }
                },"确定要注销当前登录帐号吗?");
                break;
        }
    }
}
