/*
 * Sets FeedbackActivity's three view fields and its submit click handler from the views under a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. unbind works once; a second call throws.
 */
package com.renronix.coin.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewBtnSubmit;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted name
    // appears in that error.
    target.tvOpv = Utils.findRequiredViewAsType(source, R.id.tv_opv, "field 'tvOpv'", TextView.class);
    target.lyOpv = Utils.findRequiredViewAsType(source, R.id.ly_opv, "field 'lyOpv'", LinearLayout.class);
    target.etCnt = Utils.findRequiredViewAsType(source, R.id.et_cnt, "field 'etCnt'", EditText.class);
    viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // The debouncing listener ignores a click that follows another too quickly, so fast repeated
    // taps do not run onViewClicked again.
    viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.tvOpv = null;
    target.lyOpv = null;
    target.etCnt = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
