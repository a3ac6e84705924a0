/*
 * Builds the home tab: a banner of local images with a "current/total" text counter, a vertical
 * RecyclerView of hot coins, and two image buttons that open the top and daily news screens.
 * loadData fetches VsUtils.getHotBtcData() on a worker thread and posts the result back through
 * mHandler. On the main thread it replaces datas, and bindData then refreshes the list, shows
 * success and ends any pull-to-refresh. Pull-to-refresh reruns loadData, so unlike the other tabs
 * the data here really is fetched again. Row taps pass the bound BtcBean to BtcDetailActivity.
 */
package com.renronix.coin.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnolia.uilibrary.base.BaseFragment;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.utils.IV;
import com.renronix.coin.R;
import com.renronix.coin.activity.BtcDetailActivity;
import com.renronix.coin.activity.DailyNewsActivity;
import com.renronix.coin.activity.TopNewsActivity;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.utils.VsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_banner_indicator)
    TextView tvBannerIndicator;
    private Unbinder unbinder;
    List<BtcBean> datas = new ArrayList<>();
    CommonAdapter<BtcBean> commonAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        setTitle(view, "首页");
        // Loading is shown before initView starts the first fetch, and bindData switches it to
        // Success.
        loadingLayout.setStatus(LoadingLayout.Loading);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        List<Integer> imgs = VsUtils.getBannerImg();
        // The counter starts at page one, so with three banner images it reads "1/3" before any
        // swipe.
        tvBannerIndicator.setText("1/" + imgs.size());
        BannerImageAdapter<Integer> bannerAdapter = new BannerImageAdapter<Integer>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Each banner item is a drawable resource ID, which is set directly as the image
                // view's background.
                holder.imageView.setBackgroundResource(data);
            }
        };
        // Registering the fragment as a lifecycle observer lets the banner follow this fragment's
        // lifecycle, and the page listener keeps the text counter in sync with the dot indicator.
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The banner position is zero-based, so position 2 of 3 shows "3/3".
                        tvBannerIndicator.setText((position + 1) + "/" + imgs.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });
        commonAdapter = new CommonAdapter<BtcBean>(getContext(), R.layout.recyclerview_item_btc, datas) {
            @Override
            protected void convert(ViewHolder viewHolder, BtcBean item, int position) {
                // Project and full name are joined with no separator between them.
                viewHolder.setText(R.id.tv_item_ename, item.getProject() + item.getFullName());
                viewHolder.setText(R.id.tv_item_price, "$" + item.getLast());
                TextView translate = viewHolder.getView(R.id.tv_item_translate);
                translate.setText(item.getChangePercentage());
                IV.loadImgForUri(getContext(), item.getIcon(), viewHolder.getView(R.id.iv_item_logo));
                int color = getContext().getResources().getColor(R.color.index_green);
                // This uses the same sign rule as the market tab, except that only the change
                // badge is coloured here and the price keeps its layout colour.
                if (item.getChangePercentage().indexOf("-") != -1) {
                    color = getContext().getResources().getColor(R.color.index_red);

                }

                translate.setBackgroundColor(color);
                // The click listener is set again on every bind, so a recycled holder always opens
                // the item it currently shows.
                viewHolder.setOnClickListener(R.id.list_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtils.getInstance().showActivity(getActivity(), BtcDetailActivity.class, "btc", item);
                    }
                });
            }
        };
        recyclerview.setAdapter(commonAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh triggers a real refetch, and bindData's finishRefresh closes the spinner
                // once new rows arrive.
                loadData();
            }
        });

        loadData();
    }

    public void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BtcBean> hot = VsUtils.getHotBtcData();
                // The adapter's list changes on the main thread, right before it is notified.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding makes each fetch replace the rows, so repeated
                        // refreshes do not pile up duplicates.
                        datas.clear();
                        datas.addAll(hot);
                        bindData();
                    }
                }, 100);
            }
        }).start();


    }
    @Override
    protected void bindData() {
        // Unlike the market tab, this marks Success even when the fetched list is empty.
        commonAdapter.notifyDataSetChanged();
        loadingLayout.setStatus(LoadingLayout.Success);
        // finishRefresh also runs after the first load, when no refresh is in progress.
        refreshLayout.finishRefresh();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_top_news, R.id.iv_daily_news})
    public void onViewClicked(View view) {
        // Both buttons pass their view tag, turned into a string, as "type", so each news screen's
        // category comes from the tag set in the layout.
        switch (view.getId()) {
            case R.id.iv_daily_news:
                ActivityUtils.getInstance().showActivity(getActivity(), DailyNewsActivity.class, "type", view.getTag().toString());
                break;
            case R.id.iv_top_news:
                ActivityUtils.getInstance().showActivity(getActivity(), TopNewsActivity.class, "type", view.getTag().toString());
                break;
        }
    }
}
