/*
 * Shows one college article from the list returned by VsUtils.getCollege, chosen by the index in
 * the "i" extra. The article's HTML description has its links stripped and is rendered into
 * tvDetail, with images going through HTMLImgGetter. loadingLayout reports success or error.
 */
package com.renronix.coin.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.utils.HTMLImgGetter;
import com.renronix.coin.R;
import com.renronix.coin.bean.NewsBean;
import com.renronix.coin.utils.VsUtils;
import com.weavey.loading.lib.LoadingLayout;

public class CollegeDetailActivity extends BaseActivity {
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

        // With no "i" extra the index defaults to 0, which is the first article.
        int i = getIntent().getIntExtra("i", 0);
        NewsBean bean = VsUtils.getCollege().get(i);
        tvTitle.setText(bean.getTitle());
        loadingLayout.setStatus(LoadingLayout.Loading);
        try {
            // Replaces each anchor with its text, e.g. <a href="x">more</a> becomes more. An
            // anchor whose text contains another tag does not match and stays as it is.
            String content = bean.getDescription().replaceAll("<a[^>]*>([^<]*)</a>", "$1");
            tvDetail.setText(Html.fromHtml(content, new HTMLImgGetter(this, tvDetail), null));
            loadingLayout.setStatus(LoadingLayout.Success);
        } catch (Exception e) {
            e.printStackTrace();
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }
}
