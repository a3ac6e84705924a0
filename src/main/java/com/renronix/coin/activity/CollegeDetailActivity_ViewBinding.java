/*
 * ButterKnife binding that sets the activity's tvTitle, tvDetail and loadingLayout from its
 * layout. unbind nulls them so the activity drops its view references. Constructing it twice for
 * one activity just reassigns the same fields.
 */
package com.renronix.coin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;
import com.weavey.loading.lib.LoadingLayout;

public class CollegeDetailActivity_ViewBinding implements Unbinder {
  private CollegeDetailActivity target;

  public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target) {
    // Without an explicit root the decor view is searched, which requires the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or the view's class does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CollegeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.loadingLayout = null;
  }
}
