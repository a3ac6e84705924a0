/*
 * Shows a coin's introduction and its member list. onCreate reads the BtcBean from the "btc" extra
 * and passes a URL containing the project name to XH.get. The callback parses the reply's "data"
 * object into a second BtcBean and sets the introduction text. If there are members, it builds an
 * adapter that fills one row per MemberBean.
 */
package com.renronix.coin.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.utils.CommonUtils;
import com.zalnolia.uilibrary.utils.IV;
import com.zalnolia.uilibrary.utils.XH;
import com.zalnolia.uilibrary.widget.NoScrollListView;
import com.renronix.coin.R;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.bean.MemberBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.xutils.common.Callback;

public class BtcDetailDescActivity extends BaseActivity {
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.listview)
    NoScrollListView listview;
    BtcBean btcBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_btc_detail_desc);
        ButterKnife.bind(this);
        btcBean = (BtcBean) getIntent().getSerializableExtra("btc");
        setTitle(btcBean.getProject() + "简介");
        setBack();


        showDialogLoading();
        // The current time in milliseconds goes in t, so each request URL differs.
        XH.get("https://www.okexcn.com/v2/support/info/announce/detail?t=" + System.currentTimeMillis() + "&projectName=" + btcBean.getProject(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BtcBean detail = jsonObject.getObject("data", BtcBean.class);
                    tvDetail.setText(detail.getIntroduce());
                    // The adapter is set only when CommonUtils.isNotNullOfList accepts the member
                    // list. Otherwise the list view gets no adapter and only the introduction
                    // shows.
                    if (CommonUtils.isNotNullOfList(detail.getMembers())) {
                        // convert is called for each row with that position's member. It fills
                        // name, position and introduction, and passes the head image URI to
                        // IV.loadImgCirclForUri.
                        listview.setAdapter(new CommonAdapter<MemberBean>(mContext, R.layout.listview_item_member, detail.getMembers()) {
                            @Override
                            protected void convert(ViewHolder holder, MemberBean bean, int i) {
                                holder.setText(R.id.tv_item_name, bean.getName());
                                holder.setText(R.id.tv_item_position, bean.getPosition());
                                holder.setText(R.id.tv_item_introduce, bean.getIntroduce());
                                IV.loadImgCirclForUri(mContext, bean.getHeadImage(), holder.getView(R.id.iv_headimage));
                            }
                        });
                    }
                } catch (Exception e) {
                    // A parse or view failure is only printed, and the screen keeps whatever was
                    // set before the failing line.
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
                // The loading dialog shown before the request is closed only here.
                hideDialogLoading();
            }
        });
    }
}
