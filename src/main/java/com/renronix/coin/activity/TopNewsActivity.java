/*
 * Shows a paged list of news items for the category in the intent's "type" extra. Each page is
 * fetched over HTTP and appended to one list that also backs the adapter. The first page loads
 * from initView, a refresh goes back to page 1 with an empty list, and load-more moves to the next
 * page. Every fetch goes through loadData, so page must already hold the wanted number when it
 * runs.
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

/**
 * 每日热点
 */
public class TopNewsActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    /**
     * Read from the intent in onCreate and passed, together with page, to build every request URL.
     */
    String type;

    /**
     * The adapter is given this same list, so the screen changes only when the list is changed and
     * notifyDataSetChanged is called.
     */
    List<NewsBean> newsBeans = new ArrayList<>();
    CommonAdapter<NewsBean> commonAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based number of the page to request next; a refresh sets it back to 1.
     */
    int page =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_news);
        ButterKnife.bind(this);
        setTitle("每日热点");
        setBack();
        type= getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        commonAdapter=new CommonAdapter<NewsBean>(BaseApplication.context, R.layout.listview_item_news, newsBeans) {
            @Override
            protected void convert(ViewHolder viewHolder, NewsBean item, int position) {
                viewHolder.setText(R.id.tv_item_title,item.getTitle());
                // created holds seconds, and appending "000" as text turns it into milliseconds
                // before formatting, e.g. 42 becomes "42000".
                viewHolder.setText(R.id.tv_item_time, DateUtils.formatDateYMDOfLong(item.getCreated()+"000"));
                IV.loadImgForUri(BaseApplication.context,item.getImg(),viewHolder.getView(R.id.iv_item_img));
            }
        };
        listview.setAdapter(commonAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into newsBeans, which lines up with the rows because
                // the adapter draws from that list.
                ActivityUtils.getInstance().showActivity(TopNewsActivity.this,NewsDetailActivity.class,"news",newsBeans.get(position));
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page =1;
                newsBeans.clear();
                // Notifying right after clear empties the visible rows before the reload answers.
                commonAdapter.notifyDataSetChanged();
                loadData();
                // This runs right away, without waiting for the reply to loadData.
                refreshlayout.finishRefresh();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }
        });

        loadingLayout.setStatus(LoadingLayout.Loading);
        loadData();
    }


    public void loadData(){
        RequestParams params = new RequestParams(VsUtils.getNewsUrl(type,page));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                // The reply is expected to be an object with a data object that holds a news array
                // of NewsBean items.
                JSONObject data = json.getJSONObject("data");
                List<NewsBean> pageNews = JSON.parseArray(data.getString("news"), NewsBean.class);
                // An absent or empty news array ends loading with no more data, on page 1 as well
                // as on later pages.
                if (pageNews!=null&&pageNews.size()>0){
                    newsBeans.addAll(pageNews);
                    commonAdapter.notifyDataSetChanged();
                    loadingLayout.setStatus(LoadingLayout.Success);
                    // On page 1 the overlay only switches to success; later pages also close the
                    // load-more footer.
                    if (page!=1)
                    refreshLayout.finishLoadMore();
                }else refreshLayout.finishRefreshWithNoMoreData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load-more gives its page back; a failed first page shows the error.
                if (page > 1) {
                    // Example: a load-more for page 3 fails, page drops back to 2, and the next
                    // load-more asks for page 3 again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
