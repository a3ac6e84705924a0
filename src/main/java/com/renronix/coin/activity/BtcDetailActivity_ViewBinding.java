/*
 * Connects a BtcDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field. It then attaches click listeners to the two
 * buttons, and both listeners call onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners. Each binding is unbound once; a second unbind throws.
 */
package com.renronix.coin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;

public class BtcDetailActivity_ViewBinding implements Unbinder {
  private BtcDetailActivity target;

  private View btnChartView;
  private View btnDetailView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * BtcDetailActivity calls it before ButterKnife.bind.
   */
  public BtcDetailActivity_ViewBinding(BtcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BtcDetailActivity_ViewBinding(final BtcDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is absent or has another view type, and puts the
    // quoted field name in its message.
    target.ivItemLogo = Utils.findRequiredViewAsType(source, R.id.iv_item_logo, "field 'ivItemLogo'", ImageView.class);
    target.tvItemEname = Utils.findRequiredViewAsType(source, R.id.tv_item_ename, "field 'tvItemEname'", TextView.class);
    target.tvItemFname = Utils.findRequiredViewAsType(source, R.id.tv_item_fname, "field 'tvItemFname'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.tvItemTranslate = Utils.findRequiredViewAsType(source, R.id.tv_item_translate, "field 'tvItemTranslate'", TextView.class);
    target.tvZuidi = Utils.findRequiredViewAsType(source, R.id.tv_zuidi, "field 'tvZuidi'", TextView.class);
    target.tvZuigao = Utils.findRequiredViewAsType(source, R.id.tv_zuigao, "field 'tvZuigao'", TextView.class);
    target.tvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao, "field 'tvChengjiao'", TextView.class);
    target.tvShizhi = Utils.findRequiredViewAsType(source, R.id.tv_shizhi, "field 'tvShizhi'", TextView.class);
    target.tvFaxing = Utils.findRequiredViewAsType(source, R.id.tv_faxing, "field 'tvFaxing'", TextView.class);
    target.tvZuigaoh = Utils.findRequiredViewAsType(source, R.id.tv_zuigaoh, "field 'tvZuigaoh'", TextView.class);
    target.tvLiutong = Utils.findRequiredViewAsType(source, R.id.tv_liutong, "field 'tvLiutong'", TextView.class);
    target.tvFaxingz = Utils.findRequiredViewAsType(source, R.id.tv_faxingz, "field 'tvFaxingz'", TextView.class);
    target.tvFaxingd = Utils.findRequiredViewAsType(source, R.id.tv_faxingd, "field 'tvFaxingd'", TextView.class);
    // The button views are kept in fields only so that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_chart, "method 'onViewClicked'");
    btnChartView = view;
    // doClick hands the clicked view to onViewClicked, whose switch tells the two buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BtcDetailActivity target = this.target;
    // target is cleared on the next line, so this check fires on every repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemLogo = null;
    target.tvItemEname = null;
    target.tvItemFname = null;
    target.tvItemPrice = null;
    target.tvItemTranslate = null;
    target.tvZuidi = null;
    target.tvZuigao = null;
    target.tvChengjiao = null;
    target.tvShizhi = null;
    target.tvFaxing = null;
    target.tvZuigaoh = null;
    target.tvLiutong = null;
    target.tvFaxingz = null;
    target.tvFaxingd = null;

    // The listeners capture target, so they are removed before the references are dropped and the
    // views no longer lead back to the activity.
    btnChartView.setOnClickListener(null);
    btnChartView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
