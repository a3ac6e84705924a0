/*
 * Lets the user pick a feedback category from a fixed three-item picker and type feedback text. On
 * submit it checks only that the text is not empty, then shows a toast and closes the screen a
 * second later. The picker is built in initOptionPicker, which onCreate calls before the click
 * listener that shows it can fire.
 */
package com.renronix.coin.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.widget.Toast.T;
import com.renronix.coin.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_opv)
    TextView tvOpv;
    @BindView(R.id.ly_opv)
    LinearLayout lyOpv;
    @BindView(R.id.et_cnt)
    EditText etCnt;

    /**
     * Stays null until initOptionPicker stores the built picker; the lyOpv click listener shows
     * it.
     */
    private OptionsPickerView pvOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_feedback);
        ButterKnife.bind(this);
        setTitle("意见反馈");
        setBack();
        initOptionPicker();
        lyOpv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });
    }

    private void initOptionPicker() {
        // Declared final so the selection callback can read it; options1 is an index into this
        // list.
        final List<String> options1Items = new ArrayList<>();
        options1Items.add("其他问题");
        options1Items.add("投诉建议");
        options1Items.add("优化问题");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                // The picker has one level only, so options2 and options3 are ignored.
                tvOpv.setText(tx);
            }
        })
                .build();

        pvOptions.setPicker(options1Items);//一级选择器
        this.pvOptions = pvOptions;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // isEmpty accepts the Editable directly and is true only for null or zero length, so text
        // made only of spaces passes.
        if (TextUtils.isEmpty(etCnt.getText())){
            T.showShortToast(this,"请填写您的建议");
        }else {
            T.showShortToast(this,"您的建议已反馈");
            // finish runs 1000 ms after the confirmation toast is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }
    }
}
