/*
 * ButterKnife binding for the settings screen that shows the account in tvAccount and sends clicks
 * on the logout button to onViewClicked. unbind clears both. There is one clickable view, so the
 * handler receives only that button's view.
 */
package com.renronix.coin.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewBtnUnlogin;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so call after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // findRequiredView throws if btn_unlogin is missing.
    viewBtnUnlogin = Utils.findRequiredView(source, R.id.btn_unlogin, "method 'onViewClicked'");
    viewBtnUnlogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the button that was clicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    viewBtnUnlogin.setOnClickListener(null);
    viewBtnUnlogin = null;
  }
}
