package com.zalnolia.uilibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnolia.uilibrary.R;
import com.zalnolia.uilibrary.cache.ACache;
import com.zalnolia.uilibrary.widget.Toast.DialogLoading;

/**
 * Base fragment with the same helpers as BaseActivity: a cache handle, a loading dialog that is
 * reused, and a bindData() hook that mHandler calls for any message. Pending messages are cleared
 * when the view is destroyed, not only when the fragment is destroyed, so bindData() never runs
 * while the fragment has no view. setTitle needs the fragment's root view passed in.
 */
public abstract class BaseFragment extends Fragment {
    protected DialogLoading dialogLoading;

    protected static final int LOAD_DATA_COMPLETE = 1;
    protected static final int LOAD_DATA_MORE = 2;

    /**
     * Ignores msg.what, so any message sent leads to the same bindData() call.
     */
    protected final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindData();
        }
    };

    protected ACache aCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is not null here, because onCreate runs after the fragment is attached.
        aCache = ACache.get(getContext());
    }

    protected void showLoading(Context context) {
        // The dialog keeps the context from the first call. Later contexts are ignored.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(context);
        }
        dialogLoading.show();
    }

    protected void hideLoading(Context context) {
        // hide() keeps the dialog for showLoading() to show again. The context argument is unused.
        // Throws NullPointerException if showLoading() was never called.
        dialogLoading.hide();
    }


    protected void initView() {
    }

    protected void bindData() {
    }

    protected void setTitle(View view,String title){
        // Looks up the header inside the given view, so pass the fragment's inflated root.
        TextView tvHeader=view.findViewById(R.id.tv_header_title);
        tvHeader.setText(title);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
    }

}
