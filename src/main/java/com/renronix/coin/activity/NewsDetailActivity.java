/*
 * Shows one news article passed as a NewsBean under the "news" extra, reusing the college detail
 * layout. onCreate sets the title and the loading state, then fetches the bean's URL. The reply is
 * parsed as HTML, and the first element with class content has its links stripped. The result is
 * rendered into tvDetail, with HTMLImgGetter handling images.
 */
package com.renronix.coin.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.utils.HTMLImgGetter;
import com.zalnolia.uilibrary.utils.JsoupUtils;
import com.renronix.coin.R;
import com.renronix.coin.bean.NewsBean;
import com.weavey.loading.lib.LoadingLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_college_detail);
        ButterKnife.bind(this);
        setTitle("详情");
        setBack();

        NewsBean bean = (NewsBean) getIntent().getSerializableExtra("news");
        tvTitle.setText(bean.getTitle());
        loadingLayout.setStatus(LoadingLayout.Loading);
        // The layout stays in the Loading state until onSuccess or onError sets Success or Error.
        x.http().get(new RequestParams(bean.getUrl()), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only the first .content element is used, and the anchor pattern keeps just
                    // the link text, as in CollegeDetailActivity. Any exception from parsing,
                    // selecting or rendering is caught and switches the layout to Error.
                    String content = JsoupUtils.parseHtml(result).selectFirst(".content").html()
                            .replaceAll("<a[^>]*>([^<]*)</a>", "$1");
                    tvDetail.setText(Html.fromHtml(content, new HTMLImgGetter(NewsDetailActivity.this, tvDetail), null));
                    loadingLayout.setStatus(LoadingLayout.Success);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingLayout.setStatus(LoadingLayout.Error);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure reaches the same Error state as a parse failure.
                loadingLayout.setStatus(LoadingLayout.Error);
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
