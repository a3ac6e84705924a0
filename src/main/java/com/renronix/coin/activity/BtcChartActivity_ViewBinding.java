/*
 * Binds the three chart fields of BtcChartActivity. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument one looks each chart up by id under that root,
 * failing when a view is missing or of another type. unbind sets the fields back to null.
 */
package com.renronix.coin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renronix.coin.R;

import lecho.lib.hellocharts.view.LineChartView;

public class BtcChartActivity_ViewBinding implements Unbinder {
  private BtcChartActivity target;

  public BtcChartActivity_ViewBinding(BtcChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BtcChartActivity_ViewBinding(BtcChartActivity target, View source) {
    this.target = target;

    target.lineChartWeek = Utils.findRequiredViewAsType(source, R.id.line_chart_week, "field 'lineChartWeek'", LineChartView.class);
    target.lineChartMonth = Utils.findRequiredViewAsType(source, R.id.line_chart_month, "field 'lineChartMonth'", LineChartView.class);
    target.lineChartYear = Utils.findRequiredViewAsType(source, R.id.line_chart_year, "field 'lineChartYear'", LineChartView.class);
  }

  @Override
  public void unbind() {
    BtcChartActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartWeek = null;
    target.lineChartMonth = null;
    target.lineChartYear = null;
  }
}
