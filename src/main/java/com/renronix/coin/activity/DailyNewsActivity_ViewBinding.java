/*
 * ButterKnife binding for the daily news screen. It wires a SmartRefreshLayout, a ListView and a
 * LoadingLayout into the activity's fields and releases them in unbind. The three ids must exist
 * in whatever layout the activity sets.
 */
package com.renronix.coin.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class DailyNewsActivity_ViewBinding implements Unbinder {
  private DailyNewsActivity target;

  public DailyNewsActivity_ViewBinding(DailyNewsActivity target) {
    // Uses the decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DailyNewsActivity_ViewBinding(DailyNewsActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws here, naming the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DailyNewsActivity target = this.target;
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity outlives them.
    target.refreshLayout = null;
    target.listview = null;
    target.loadingLayout = null;
  }
}
