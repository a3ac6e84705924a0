/*
 * Shows the beginner-academy tab: a fixed list of article titles from VsUtils.getCollege(), where
 * tapping a row opens CollegeDetailActivity with that row's index under the key "i". The list is
 * built synchronously inside initView, so the loading view moves to its success state in the same
 * call. Pull-to-refresh only closes its animation after 500 ms and reloads nothing, and load-more
 * is turned off.
 */
package com.renronix.coin.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.base.BaseFragment;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.renronix.coin.R;
import com.renronix.coin.activity.CollegeDetailActivity;
import com.renronix.coin.bean.NewsBean;
import com.renronix.coin.utils.VsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

public class CollegeFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_college, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views when this view is
        // torn down.
        unbinder = ButterKnife.bind(this, view);
        setTitle(view, "新手学院");
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Loading and Success are both set within this one method, so the loading state is never
        // visible for long. The data needs no wait.
        loadingLayout.setStatus(LoadingLayout.Loading);
        listview.setAdapter(new CommonAdapter<NewsBean>(BaseApplication.context, R.layout.listview_item_college, VsUtils.getCollege()) {
            @Override
            protected void convert(ViewHolder viewHolder, NewsBean newsBean, int position) {
                viewHolder.setText(R.id.tv_item_title, newsBean.getTitle());
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the row position is passed, not the NewsBean, so the detail screen receives
                // an index rather than the item.
                ActivityUtils.getInstance().showActivity(getActivity(), CollegeDetailActivity.class, "i", position);
            }
        });
        loadingLayout.setStatus(LoadingLayout.Success);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh callback fetches nothing and just ends the spinner after a 500 ms
                // delay.
                refreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here balances the bind in onCreateView, one for each created view.
        unbinder.unbind();
    }
}
