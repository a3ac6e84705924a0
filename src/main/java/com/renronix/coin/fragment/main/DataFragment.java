/*
 * Shows the market tab: it lists every coin returned by VsUtils.getBtcDataList() with name, price,
 * change and icon. initView wires the adapter to the shared btcBeans list, shows the loading view
 * and calls loadData. loadData fetches on a worker thread, then posts to the main thread, where
 * the rows are appended and bindData refreshes the list. Rows are coloured red when the change
 * text contains a minus sign and green otherwise, and a tap opens BtcDetailActivity with that
 * BtcBean under the key "btc".
 */
package com.renronix.coin.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnolia.uilibrary.base.BaseFragment;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.utils.IV;
import com.renronix.coin.R;
import com.renronix.coin.activity.BtcDetailActivity;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.utils.VsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    /**
     * The adapter holds this same list object, so changing it and calling notifyDataSetChanged
     * updates the rows. It is only changed on the main thread.
     */
    List<BtcBean> btcBeans = new ArrayList<>();
    CommonAdapter<BtcBean> commonAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        setTitle(view, "行情");
        initView();
        return view;
    }

    @Override
    protected void initView() {
        commonAdapter = new CommonAdapter<BtcBean>(getContext(), R.layout.listview_item_btc, btcBeans) {
            @Override
            protected void convert(ViewHolder viewHolder, BtcBean item, int position) {
                viewHolder.setText(R.id.tv_item_ename, item.getProject());
                viewHolder.setText(R.id.tv_item_fname, item.getFullName());
                TextView price = viewHolder.getView(R.id.tv_item_price);
                price.setText("$" + item.getLast());
                TextView translate = viewHolder.getView(R.id.tv_item_translate);
                translate.setText(item.getChangePercentage());
                IV.loadImgForUri(getContext(), item.getIcon(), viewHolder.getView(R.id.iv_item_logo));
                // Green is the default, and any "-" anywhere in the change text turns it red. For
                // example, "-2.1%" gives red price text and a red badge, while "3.4%" stays green.
                int color = getContext().getResources().getColor(R.color.index_green);
                if (item.getChangePercentage().indexOf("-") != -1) {
                    color = getContext().getResources().getColor(R.color.index_red);

                }
                price.setTextColor(color);
                translate.setBackgroundColor(color);
            }
        };
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The ListView position indexes btcBeans directly, so the whole bean is passed to
                // the detail screen instead of an index.
                ActivityUtils.getInstance().showActivity(getActivity(), BtcDetailActivity.class, "btc", btcBeans.get(position));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Like the college tab, refresh reloads nothing and only ends the spinner after
                // 500 ms.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // The loading view stays up until bindData sees a non-empty list.
        loadingLayout.setStatus(LoadingLayout.Loading);
        loadData();

    }

    /**
     * The fetch happens on a plain thread, and the result is handed to the main thread through
     * mHandler after a 100 ms delay.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<BtcBean> all = VsUtils.getBtcDataList();
                // The adapter's list changes on the main thread, right before it is notified.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // addAll appends to whatever btcBeans already holds rather than replacing
                        // it.
                        btcBeans.addAll(all);
                        bindData();
                    }
                }, 100);
            }
        }).start();
    }

    @Override
    protected void bindData() {
        // An empty result skips both calls, which leaves the loading view in its Loading state.
        if (btcBeans != null && btcBeans.size() > 0) {
            commonAdapter.notifyDataSetChanged();
            loadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
