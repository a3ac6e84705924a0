/*
 * ButterKnife binding for the login screen. It assigns the username and password fields and routes
 * clicks on the login button and the register link to the same onViewClicked method. onViewClicked
 * must therefore tell the two views apart by the view it receives. unbind detaches both listeners
 * and clears every reference.
 */
package com.renronix.coin.activity.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLogin;
  private View viewTvReg;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Only a View is needed here; the view is kept in a field so unbind can remove its listener
    // later.
    viewBtnLogin = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled.
    viewBtnLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the only way onViewClicked can tell login from register.
        target.onViewClicked(p0);
      }
    });
    viewTvReg = Utils.findRequiredView(source, R.id.tv_reg, "method 'onViewClicked'");
    viewTvReg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPwd = null;

    // Removing the listener drops the captured target, so the views no longer keep the activity
    // reachable.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvReg.setOnClickListener(null);
    viewTvReg = null;
  }
}
