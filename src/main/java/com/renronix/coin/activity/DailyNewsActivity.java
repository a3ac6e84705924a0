/*
 * Shows a paged news list for the category in the "type" extra. initView builds an adapter over
 * the shared newsBeans list, wires item clicks to NewsDetailActivity, and sets pull-to-refresh and
 * load-more handlers. Both handlers end in loadData, which fetches the URL from
 * VsUtils.getNewsUrl(type, page) and appends the parsed page to newsBeans. page is the only paging
 * state: refresh resets it to 1 and clears the list, and load-more increments it before fetching.
 */
package com.renronix.coin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.utils.DateUtils;
import com.zalnolia.uilibrary.utils.IV;
import com.renronix.coin.R;
import com.renronix.coin.bean.NewsBean;
import com.renronix.coin.utils.VsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DailyNewsActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    String type;
    /**
     * The adapter wraps this same list, so every change to it must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    List<NewsBean> newsBeans = new ArrayList<>();
    CommonAdapter<NewsBean> commonAdapter;
    /**
     * The page number of the current request, starting at 1. onError steps it back after a failed
     * load-more.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_daily_news);
        ButterKnife.bind(this);
        setTitle("行情早报");
        setBack();
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        commonAdapter = new CommonAdapter<NewsBean>(BaseApplication.context, R.layout.listview_item_news, newsBeans) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int i) {
                holder.setText(R.id.tv_item_title, bean.getTitle());
                // Appending three zeros multiplies created by 1000 as text before formatting, e.g.
                // 1600000000 becomes 1600000000000.
                holder.setText(R.id.tv_item_time, DateUtils.formatDateYMDOfLong(bean.getCreated() + "000"));
                IV.loadImgForUri(BaseApplication.context, bean.getImg(), holder.getView(R.id.iv_item_img));
            }
        };
        listview.setAdapter(commonAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked NewsBean goes under the "news" key, which NewsDetailActivity reads.
                ActivityUtils.getInstance().showActivity(DailyNewsActivity.this, NewsDetailActivity.class, "news", newsBeans.get(position));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset and clear happen before loadData, so the first page replaces the old rows
                // instead of being appended to them.
                page = 1;
                newsBeans.clear();
                commonAdapter.notifyDataSetChanged();

                loadData();
                // finishRefresh is called as soon as the request starts, not when the reply
                // arrives, so the refresh header closes before the new rows appear.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and a failure hands it back in onError.
                page++;
                loadData();
            }
        });
        loadingLayout.setStatus(LoadingLayout.Loading);
        loadData();
    }

    public void loadData() {
        x.http().get(new RequestParams(VsUtils.getNewsUrl(type, page)), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                String newsStr = jsonObject.getJSONObject("data").getString("news");
                List<NewsBean> pageNews = JSON.parseArray(newsStr, NewsBean.class);
                // A null or empty page is treated as the end: no rows are added and the layout is
                // told there is no more data. Load-more is finished only for pages after the
                // first, since page 1 comes from the initial load or from a refresh that has
                // already finished.
                if (pageNews != null && pageNews.size() > 0) {
                    newsBeans.addAll(pageNews);
                    commonAdapter.notifyDataSetChanged();
                    loadingLayout.setStatus(LoadingLayout.Success);
                    if(page!=1){
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            }

            // A failed load-more gives its page back; a failed first page shows the error.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // E.g. if the request for page 3 fails, page goes back to 2, so the next load-more
                // asks for page 3 again.
                if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
