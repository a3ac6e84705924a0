/*
 * ButterKnife binding for the market data tab fragment. It assigns its ListView, LoadingLayout and
 * SmartRefreshLayout from the fragment's inflated view and nulls them in unbind. The caller must
 * pass that root explicitly.
 */
package com.renronix.coin.fragment.main;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // The field is mListview while the id is listview; the name quoted in a lookup error follows
    // the field.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the references so destroyed views can be collected while the fragment lives on.
    target.mListview = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
