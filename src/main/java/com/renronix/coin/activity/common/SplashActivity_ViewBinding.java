/*
 * ButterKnife binding that assigns the splash screen's root ConstraintLayout to splashBg and
 * clears it in unbind.
 */
package com.renronix.coin.activity.common;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searching from the decor view needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if splash_bg is missing or is not a ConstraintLayout.
    target.splashBg = Utils.findRequiredViewAsType(source, R.id.splash_bg, "field 'splashBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashBg = null;
  }
}
