/*
 * Shows one coin's detail screen from a BtcBean passed in the intent under "btc". onCreate binds
 * the views, reads the bean and calls initView. initView first fills the header from the bean,
 * then passes a URL built from the bean's project and a callback to XH.get. The callback fills the
 * statistics fields from the "data" object of the JSON reply. The two buttons forward the same
 * bean to the chart and description screens.
 */
package com.renronix.coin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.utils.DFT;
import com.zalnolia.uilibrary.utils.DateUtils;
import com.zalnolia.uilibrary.utils.IV;
import com.zalnolia.uilibrary.utils.XH;
import com.renronix.coin.R;
import com.renronix.coin.bean.BtcBean;

import org.xutils.common.Callback;

public class BtcDetailActivity extends BaseActivity {
    @BindView(R.id.iv_item_logo)
    ImageView ivItemLogo;
    @BindView(R.id.tv_item_ename)
    TextView tvItemEname;
    @BindView(R.id.tv_item_fname)
    TextView tvItemFname;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_translate)
    TextView tvItemTranslate;
    @BindView(R.id.tv_zuidi)
    TextView tvZuidi;
    @BindView(R.id.tv_zuigao)
    TextView tvZuigao;
    @BindView(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @BindView(R.id.tv_shizhi)
    TextView tvShizhi;
    @BindView(R.id.tv_faxing)
    TextView tvFaxing;
    @BindView(R.id.tv_zuigaoh)
    TextView tvZuigaoh;
    @BindView(R.id.tv_liutong)
    TextView tvLiutong;
    @BindView(R.id.tv_faxingz)
    TextView tvFaxingz;
    @BindView(R.id.tv_faxingd)
    TextView tvFaxingd;

    /**
     * The starting intent must carry a BtcBean under "btc". This one object is then read by
     * onCreate, initView, the reply callback and onViewClicked.
     */
    BtcBean btcBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_btc_detail);
        ButterKnife.bind(this);
        btcBean = (BtcBean) getIntent().getSerializableExtra("btc");
        setTitle(btcBean.getProject() + "详情");
        setBack();
        // initView runs after ButterKnife.bind and after btcBean is set, because it writes to
        // bound views and reads the bean.
        initView();
    }

    @Override
    protected void initView() {

        tvItemEname.setText(btcBean.getProject() + btcBean.getFullName());
        tvItemFname.setText(btcBean.getProject() + "今日行情价格");
        IV.loadImgForUri(this, btcBean.getIcon(), ivItemLogo);
        tvItemPrice.setText("$" + btcBean.getLast());
        tvItemTranslate.setText(btcBean.getChangePercentage());

        // Green is the default. Any '-' anywhere in the change text turns both price and change
        // red, e.g. "-2.5%" is red and "3.1%" stays green.
        int color = getResources().getColor(R.color.index_green);
        if (btcBean.getChangePercentage().indexOf("-") != -1) {
            color = getResources().getColor(R.color.index_red);
        }
        tvItemPrice.setTextColor(color);
        tvItemTranslate.setTextColor(color);

        // The loading dialog opened here is closed only in onFinished.
        showDialogLoading();
        // The URL carries the project name and the current time in milliseconds as t, so no two
        // requests share the same URL.
        XH.get("https://www.okexcn.com/v2/support/info/announce/coinDataInfo?projectName=" + btcBean.getProject() + "&t=" + System.currentTimeMillis(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // Volume, market cap and the issue figures come from this parsed reply. The
                    // two lines below take day low and day high from the intent's bean instead.
                    BtcBean coinInfo = jsonObject.getObject("data", BtcBean.class);
                    tvZuidi.setText("$"+btcBean.getDayLow());
                    tvZuigao.setText("$"+btcBean.getDayHigh());
                    // Volume and market cap go through DFT.formatNum and get a "$" prefix. The
                    // remaining reply fields are shown as returned.
                    tvChengjiao.setText("$"+DFT.formatNum(coinInfo.getVol()));
                    tvShizhi.setText("$"+DFT.formatNum(coinInfo.getMarketCap()));
                    tvLiutong.setText(coinInfo.getFlowTotal());
                    tvFaxingz.setText(coinInfo.getIssueTotal());
                    tvFaxing.setText(coinInfo.getIssuePrice());
                    tvZuigaoh.setText(coinInfo.getHigh_price());
                    // Any exception in parsing or in setting text is only printed, and every field
                    // after the failing line stays unset.
                    tvFaxingd.setText(DateUtils.formatDateYMDOfLong(coinInfo.getIssueTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideDialogLoading();
            }
        });
    }

    /**
     * Both buttons pass the same bean under the "btc" key, which is the key this screen and
     * BtcDetailDescActivity read back.
     */
    @OnClick({R.id.btn_chart, R.id.btn_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chart:
                ActivityUtils.getInstance().showActivity(this, BtcChartActivity.class, "btc", btcBean);
                break;
            case R.id.btn_detail:
                ActivityUtils.getInstance().showActivity(this, BtcDetailDescActivity.class, "btc", btcBean);

                break;
        }
    }
}
