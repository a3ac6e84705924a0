/*
 * ButterKnife binding for the top news screen that assigns listview, loadingLayout and
 * refreshLayout on the activity and nulls them in unbind. It needs the same three ids as the daily
 * news layout. Lookup order does not matter, since each one is independent.
 */
package com.renronix.coin.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class TopNewsActivity_ViewBinding implements Unbinder {
  private TopNewsActivity target;

  public TopNewsActivity_ViewBinding(TopNewsActivity target) {
    // Starts from the decor view, valid only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public TopNewsActivity_ViewBinding(TopNewsActivity target, View source) {
    this.target = target;

    // Throws if listview is absent or is not a ListView; the message names the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TopNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this a repeated unbind fails on the check above.
    this.target = null;

    target.listview = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
