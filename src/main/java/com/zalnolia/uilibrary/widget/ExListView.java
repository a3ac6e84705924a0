/*
 * A ListView that drives paged loading through footer rows. When scrolling stops on the last row
 * it waits 1500 ms and calls loadMore, and it shows a loading, all-loaded or empty footer
 * depending on state. mIsLoadingOrComplete blocks further loads from the moment one is scheduled
 * until setLoadCompleted(false, ...) reports more data. onScroll keeps mIsAllVisible current, so
 * no load starts when every row already fits. In lazy image mode, Glide pauses during a fling and
 * resumes when idle.
 */
package com.zalnolia.uilibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.zalnolia.uilibrary.R;

public class ExListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * 正在加载或者加载完成标识
     */
    private boolean mIsLoadingOrComplete;

    /**
     * 是否一屏显示全部数据标识
     */
    private boolean mIsAllVisible;
    /**
     * 加载更多时提示View
     */
    private View mLoadMoreView;
    /**
     * 加载完成时提示View
     */
    private View mLoadCompleteView;
    /**
     * 数据为空时提示View
     */
    private View mLoadCompleteNullView;
    /**
     * 监听接口对象
     */
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * xml数据加载完成后是否显示更多或者加载完成标识
     */
    private boolean mIsShowMoreOrComplete = true;
    /**
     * 是否是图片懒加载
     */
    private boolean mIsLazyImg = false;


    public ExListView(Context context) {
        super(context);
        init(context);
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // The three footers are inflated once and reused, so removeAllFooterView can remove them
        // by identity.
        mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
        mLoadCompleteView = LayoutInflater.from(context).inflate(R.layout.load_complete, null);
        mLoadCompleteNullView = LayoutInflater.from(context).inflate(R.layout.load_complete_null, null);
        setOnScrollListener(this);
    }

    /**
     * Each state change runs three independent steps: schedule a load at the bottom, add a footer
     * if none is shown, and pause or resume Glide. The bottom test uses getAdapter, which wraps
     * the data adapter once footers exist, so with a footer attached the last position is the
     * footer row.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //如果是自动加载，可以在这里放置异步加载数据的代码
        if (view.getLastVisiblePosition() == getAdapter().getCount() - 1) {
            if (scrollState == SCROLL_STATE_IDLE) {
                //未在加载或者加载完成时才加载更多
                if (!mIsLoadingOrComplete && !mIsAllVisible && mOnLoadMoreListener != null) {
                    //显示可以加载更多
                    mIsLoadingOrComplete = true;
                    //如果是拉到ExListView的底部,显示正在加载更多...,同时调用监听器的加载更多方法
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mOnLoadMoreListener.loadMore();
                        }
                    }, 1500);
                }
            }
        }

        //滑动时判断数据加载是否完成
        if (mIsShowMoreOrComplete && getFooterViewsCount() == 0 && !mIsAllVisible && !mIsLoadingOrComplete) {
            //如果监听接口存在,显示加载更多
            if (mOnLoadMoreListener != null) {
                // A footer is added only when none exists, nothing is loading or complete and the
                // rows overflow the screen; without a listener the complete footer is shown instead.
                removeAllFooterView();
                //显示加载更多
                addFooterView(mLoadMoreView, null, false);
            } else {//不显示加载更多
                // Without a listener no load can ever happen, so the complete footer is shown.
                removeAllFooterView();
                //加载完成(无)
                addFooterView(mLoadCompleteView, null, false);
            }
        }

        //若为图片懒加载
        if (mIsLazyImg) {
            // Only idle and fling are handled; a touch scroll leaves requests as the last idle or
            // fling set them.
            switch (scrollState) {
                case SCROLL_STATE_IDLE: {//恢复加载图片
                    Glide.with(getContext()).resumeRequests();
                    break;
                }
                case SCROLL_STATE_FLING: {//暂停所有加载
                    Glide.with(getContext()).pauseRequests();
                    break;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The counts include footer rows. For example, 6 total with 6 visible sets the flag and
        // stops loads, while 20 total with 8 visible clears it.
        mIsAllVisible = totalItemCount == visibleItemCount;
    }


    /**
     * 设置监听器
     *
     * @param onLoadMoreListener 监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }


    /**
     * 设置加载完成数据标识
     *
     * @param isAllComplete      数据是否格式化完毕标识
     * @param isNeetShowLoadMore 数据为空时是否需要显示更多或者加载完成
     */
    public void setLoadCompleted(final boolean isAllComplete, final boolean isNeetShowLoadMore) {
        // Every footer is cleared first, so at most one is shown. With isAllComplete true the
        // loading flag stays set, blocking further loads. A footer is then added only if
        // isNeetShowLoadMore is true and an adapter exists: the empty footer for a count of 0,
        // otherwise the complete footer. With false the flag is reset, so the next idle stop at
        // the bottom loads again.
        removeAllFooterView();
        //需要显示提示时才进行操作
        if (mIsShowMoreOrComplete) {
            //如果数据加载完成
            if (isAllComplete) {
                //如果加载完成并且需要显示
                if (isNeetShowLoadMore && getAdapter() != null) {
                    //如果数据为空
                    if (getAdapter().getCount() == 0) {
                        //加载完成(无)
                        addFooterView(mLoadCompleteNullView, null, false);
                    } else {
                        //加载完成
                        addFooterView(mLoadCompleteView, null, false);
                    }
                }
            } else {
                //加载完成标识
                mIsLoadingOrComplete = false;
                addFooterView(mLoadMoreView, null, false);
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is ignored, so the previous adapter stays in place and is still checked
        // below.
        if (adapter != null) {
            super.setAdapter(adapter);
        }
        //需要显示提示时才进行操作
        if (mIsShowMoreOrComplete && getAdapter() != null) {
            //如果数据为空
            if (getAdapter().getCount() == 0) {
                // Only the empty case adds a footer here; non-empty data gets its footer on the
                // next scroll state change.
                removeAllFooterView();
                //加载完成(无)
                addFooterView(mLoadCompleteNullView, null, false);
            }
        }
    }

    /**
     * 移除FooterView所有View
     */
    public void removeAllFooterView() {
        // Each footer is removed separately, so calling this with some or none attached leaves the
        // list otherwise unchanged.
        removeFooterView(mLoadMoreView);
        removeFooterView(mLoadCompleteView);
        removeFooterView(mLoadCompleteNullView);
    }

    /**
     * 回顶部
     */
    public void backTop() {
        setSelection(0);
    }

    /**
     * 设置是否需要设置数据加载完毕提示
     *
     * @param mIsShowMoreOrComplete true-显示， 默认true
     */
    public void setmIsShowMoreOrComplete(boolean mIsShowMoreOrComplete) {
        // With false, no footer is added by scrolling, setLoadCompleted or setAdapter, but
        // loadMore is still scheduled at the bottom.
        this.mIsShowMoreOrComplete = mIsShowMoreOrComplete;
    }

    /**
     * 设置是否需要图片懒加载
     *
     * @param mIsLazyImg true-懒加载， 默认false
     */
    public void setmIsLazyImg(boolean mIsLazyImg) {
        // Takes effect at the next scroll state change; turning it off during a fling leaves Glide
        // paused.
        this.mIsLazyImg = mIsLazyImg;
    }

    /**
     * 加载更多接口
     */
    public interface OnLoadMoreListener {
        /**
         * 加载更多方法
         */
        public void loadMore();
    }
}
