// Stand-in replacement for the outside library LoadingLayout (com.weavey.loading.lib), written from the project's callers.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0, Empty = 1, Error = 2, No_Network = 3, Loading = 4;
    private static final String[] TEXTS = {"", "暂无数据", "加载失败", "网络异常", "加载中..."};

    private TextView statusView;
    private int status = Success;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status) {
        this.status = status;
        boolean ok = status == Success;
        if (statusView == null && !ok) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView) child.setVisibility(ok ? VISIBLE : GONE);
        }
        if (statusView != null) {
            statusView.setText(TEXTS[status]);
            statusView.setVisibility(ok ? GONE : VISIBLE);
        }
    }

    public int getStatus() {
        return status;
    }
}
