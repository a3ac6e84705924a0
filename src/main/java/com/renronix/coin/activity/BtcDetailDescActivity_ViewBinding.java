/*
 * ButterKnife binding that fills the activity's tvDetail and listview from its view tree and
 * clears both again in unbind. The object stays tied to one activity until unbind runs.
 */
package com.renronix.coin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;
import com.zalnolia.uilibrary.widget.NoScrollListView;

public class BtcDetailDescActivity_ViewBinding implements Unbinder {
  private BtcDetailDescActivity target;

  public BtcDetailDescActivity_ViewBinding(BtcDetailDescActivity target) {
    // Lookups start at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BtcDetailDescActivity_ViewBinding(BtcDetailDescActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    BtcDetailDescActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.listview = null;
  }
}
