/*
 * ButterKnife binding for the home tab fragment. It assigns five view fields: the RecyclerView,
 * the loading and refresh layouts, the banner and the banner indicator text. Taps on the top news
 * and daily news images go to one onViewClicked method, which must branch on the clicked view.
 * unbind clears the fields first and then detaches both listeners.
 */
package com.renronix.coin.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewIvTopNews;
  private View viewIvDailyNews;

  /**
   * A fragment has no window, so the caller passes the inflated root view as source.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The banner and its indicator are separate views; keeping the indicator text in step with the
    // banner is left to the fragment.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_banner_indicator, "field 'tvBannerIndicator'", TextView.class);
    // Only a plain View is needed since nothing but a click handler is bound; it is stored so
    // unbind can detach it.
    viewIvTopNews = Utils.findRequiredView(source, R.id.iv_top_news, "method 'onViewClicked'");
    // Debouncing drops a second tap that arrives before the first has been handled.
    viewIvTopNews.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share this handler; p0 tells them apart.
        target.onViewClicked(p0);
      }
    });
    viewIvDailyNews = Utils.findRequiredView(source, R.id.iv_daily_news, "method 'onViewClicked'");
    viewIvDailyNews.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind throw rather than touch nulled views.
    this.target = null;

    target.recyclerview = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.banner = null;
    target.tvBannerIndicator = null;

    // Listeners are removed before the fields are nulled, releasing the captured fragment.
    viewIvTopNews.setOnClickListener(null);
    viewIvTopNews = null;
    viewIvDailyNews.setOnClickListener(null);
    viewIvDailyNews = null;
  }
}
