/*
 * Validates a registration form, then calls AccountUtils.register on a new thread and passes the
 * parsed reply code to a Handler. The handler hides the loading dialog and either shows a failure
 * toast or caches the user under Const.USER and opens LoginActivity. The send button stores a code
 * from SmsUtils in sentCode and writes it into the code field, and registering needs the field to
 * match sentCode. On a numeric reply, the phone number and registration time are also sent to a
 * remote API before the handler is told.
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
import com.zalnolia.uilibrary.utils.DateUtils;
import com.zalnolia.uilibrary.utils.JsoupUtils;
import com.zalnolia.uilibrary.utils.SmsUtils;
import com.zalnolia.uilibrary.widget.Toast.T;
import com.renronix.coin.Const;
import com.renronix.coin.R;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repwd)
    EditText etRepwd;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Filled from the form just before the register call, and cached by mHideHandler on code 1.
     */
    UserBean userBean = new UserBean();
    /**
     * Null until send is tapped, so any non-empty code entered before then fails the match check.
     */
    String sentCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_register);
        ButterKnife.bind(this);
        setTitle("注册");
    }

    private final Handler mHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every reply, undoing the showDialogLoading call made before the thread
            // started.
            hideDialogLoading();
            if (msg.what == -1) {
                T.showShortToast(RegisterActivity.this,"注册失败!该账号已存在.");
            } else if (msg.what == 0) {
                T.showShortToast(RegisterActivity.this,"注册失败!请重试");
            }  else if (msg.what == 1) {
                aCache.put(Const.USER,userBean);
                // Unlike the login link below, this path does not finish the register screen.
                ActivityUtils.getInstance().showActivity(RegisterActivity.this,LoginActivity.class);
            }
        }
    };

    @OnClick({R.id.tv_send, R.id.btn_reg, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sentCode = SmsUtils.getCode();
                etCode.setText(sentCode);
                break;
            case R.id.btn_reg:
                final String username = etUsername.getText().toString();
                final String pwd = etPwd.getText().toString();
                String repwd = etRepwd.getText().toString();
                String code = etCode.getText().toString();
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // phone empty, phone not 11 characters, password empty, confirmation empty,
                // passwords differ, code empty, code not equal to sentCode.
                if (TextUtils.isEmpty(username)) {
                    T.showShortToast(this, "请填写手机号");
                    return;
                }
                if (username.length() != 11) {
                    T.showShortToast(this, "手机号不正确");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    T.showShortToast(this, "请填写密码");
                    return;
                }
                if (TextUtils.isEmpty(repwd)) {
                    T.showShortToast(this, "请填写确认密码");
                    return;
                }
                // The comparison is exact, so letter case and trailing spaces count.
                if (!pwd.equals(repwd)) {
                    T.showShortToast(this, "两次密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    T.showShortToast(this, "请填写验证码");
                    return;
                }
                if (!code.equals(sentCode)) {
                    T.showShortToast(this, "验证码不正确");
                    return;
                }
                userBean.setPhone(username);
                userBean.setPwd(pwd);
                userBean.setId(System.currentTimeMillis());
                userBean.setName("用户_"+username);
                showDialogLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AccountUtils.register(username, pwd, new AccountUtils.OnResponseListener() {
                            @Override
                            public void onResponse(AccountResponseBean responseData) {
                                try {
                                    int id = Integer.parseInt(responseData.getData());
                                    try {
                                        // Any exception from this call is caught and dropped, so
                                        // the handler still receives the reply code.
                                        JsoupUtils.execApi("http://api.example/api/user/register?app_id=" + Const.APPID + "&register_num="+ userBean.getPhone()+"&register_time="+ DateUtils.getRegisterTime());
                                    }catch (Exception e){
                                    }
                                    // The parsed value becomes the message code: -1 reports an
                                    // existing account, 0 asks to retry, 1 saves the user; any
                                    // other value only hides the dialog.
                                    mHideHandler.sendEmptyMessageDelayed(id, 100);
                                } catch (NumberFormatException e) {
                                    // Data that does not parse as an integer is sent as code 1,
                                    // and the remote call above is skipped.
                                    mHideHandler.sendEmptyMessageDelayed( 1, 100);
                                }
                            }
                        });
                    }
                }).start();

                break;
            case R.id.tv_login:
                ActivityUtils.getInstance().showActivity(this,LoginActivity.class);
                finish();
                break;
        }
    }
}
