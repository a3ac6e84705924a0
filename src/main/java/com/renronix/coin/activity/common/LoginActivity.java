/*
 * Checks the phone and password fields, then calls AccountUtils.login on a new thread. The reply
 * is turned into a message for a Handler, which shows a failure toast or, on success, caches the
 * user under Const.USER and opens MainActivity. The user record is filled in before the call so
 * the handler has it to store. The register link opens RegisterActivity and closes this screen.
 */
package com.renronix.coin.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.bean.AccountResponseBean;
import com.zalnolia.uilibrary.bean.UserBean;
import com.zalnolia.uilibrary.utils.AccountUtils;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.widget.Toast.T;
import com.renronix.coin.Const;
import com.renronix.coin.MainActivity;
import com.renronix.coin.R;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Filled by the login click and saved by mHideHandler when code 1 arrives; the same instance
     * is reused across attempts.
     */
    UserBean userBean = new UserBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_login);
        ButterKnife.bind(this);
        setTitle("登录");
    }

    /**
     * Built with the no-argument constructor while the activity is created, so messages are
     * handled on that thread. what carries the reply code: -1 unknown account, 0 wrong password, 1
     * success; any other value does nothing.
     */
    private final Handler mHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                T.showShortToast(LoginActivity.this,"登录失败!账号不存在.");
            } else if (msg.what == 0) {
                T.showShortToast(LoginActivity.this,"登录失败!帐号密码错误.");
            }  else if (msg.what == 1) {
                aCache.put(Const.USER,userBean);
                ActivityUtils.getInstance().showActivity(LoginActivity.this,MainActivity.class);
                // Finishing removes the login screen, so going back from MainActivity does not
                // return here.
                finish();
            }
        }
    };

    @OnClick({R.id.btn_login, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                final String phone = etUsername.getText().toString();
                final String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    T.showShortToast(getApplicationContext(), "请填写手机号");
                    return;
                }
                // Only an entry of exactly 11 characters passes; a 10-character entry is rejected.
                if (phone.length() != 11) {
                    T.showShortToast(getApplicationContext(), "手机号不正确");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    T.showShortToast(getApplicationContext(), "请填写密码");
                    return;
                }
                // The id is the current time in milliseconds, and isLogin starts at 0.
                userBean.setId(System.currentTimeMillis());
                userBean.setName("用户_"+phone);
                userBean.setPhone(phone);
                userBean.setIsLogin(0);
                // The login call runs off the main thread, and its reply reaches the UI only
                // through mHideHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AccountUtils.login(phone, pwd, new AccountUtils.OnResponseListener() {
                            @Override
                            public void onResponse(AccountResponseBean responseData) {
                                try {
                                    // The reply's data string is parsed into the message code and
                                    // delivered 100 ms later; for example, "0" shows the
                                    // wrong-password toast.
                                    mHideHandler.sendEmptyMessageDelayed(Integer.parseInt(responseData.getData()), 100);
                                } catch (NumberFormatException e) {
                                    // Data that does not parse as an integer is sent as code 1.
                                    mHideHandler.sendEmptyMessageDelayed( 1, 100);
                                }
                            }
                        });
                    }
                }).start();

                break;
            case R.id.tv_reg:
                ActivityUtils.getInstance().showActivity(LoginActivity.this, RegisterActivity.class);
                finish();
                break;
        }
    }
}
