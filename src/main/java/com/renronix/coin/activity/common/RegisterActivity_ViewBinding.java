/*
 * ButterKnife binding for the registration screen. It assigns four EditText fields and sends
 * clicks on the send-code link, the register button and the login link to one onViewClicked
 * method. That method must branch on the clicked view. unbind detaches all three listeners and
 * clears the fields in the same groups they were bound in.
 */
package com.renronix.coin.activity.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvSend;
  private View viewBtnReg;
  private View viewTvLogin;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Lookups start at the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or its class differs, naming the field in
    // the error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Kept in a field, not assigned to the activity, because only its click handler is bound.
    viewTvSend = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    // Debouncing drops a repeat tap that arrives before the first has been handled, so rapid taps
    // yield one call.
    viewTvSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three views; it receives the clicked view to branch on.
        target.onViewClicked(p0);
      }
    });
    viewBtnReg = Utils.findRequiredView(source, R.id.btn_reg, "method 'onViewClicked'");
    viewBtnReg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewTvLogin = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw instead of touching nulled views.
    this.target = null;

    target.etUsername = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.etCode = null;

    // Each listener must be removed before its field is nulled, or the view would keep the
    // captured activity reachable.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewBtnReg.setOnClickListener(null);
    viewBtnReg = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
