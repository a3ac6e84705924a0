/*
 * Binds UserFragment's views by resource id when constructed and releases them in unbind, in the
 * ButterKnife pattern. The constructor looks up each required view, stores typed references in the
 * fragment's fields, and attaches a debouncing click listener that forwards to the single
 * target.onViewClicked, so that method must tell the ten clickable views apart by id. The private
 * View fields keep the clicked views so unbind can detach their listeners, and unbind may run only
 * once per instance.
 */
package com.renronix.coin.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renronix.coin.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at construction if the id is absent from source or the view
        // is not an ImageView; the description string only feeds that error message.
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        // One local is reused for every clickable view, so each is copied into its own field right
        // after lookup, before the next lookup overwrites it.
        View view;
        // Views that are both a field and a click target are looked up untyped first, then cast,
        // so the same View object gets the listener.
        view = Utils.findRequiredView(source, R.id.ly_feedback, "field 'lyFeedback' and method 'onViewClicked'");
        target.lyFeedback = Utils.castView(view, R.id.ly_feedback, "field 'lyFeedback'", LinearLayout.class);
        feedbackView = view;
        // The debouncing listener ignores clicks that follow an accepted click too quickly, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_update, "field 'lyUpdate' and method 'onViewClicked'");
        target.lyUpdate = Utils.castView(view, R.id.ly_update, "field 'lyUpdate'", LinearLayout.class);
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_agree, "field 'lyAgree' and method 'onViewClicked'");
        target.lyAgree = Utils.castView(view, R.id.ly_agree, "field 'lyAgree'", LinearLayout.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_yinsi, "field 'lyYinsi' and method 'onViewClicked'");
        target.lyYinsi = Utils.castView(view, R.id.ly_yinsi, "field 'lyYinsi'", LinearLayout.class);
        yinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_cache, "field 'lyCache' and method 'onViewClicked'");
        target.lyCache = Utils.castView(view, R.id.ly_cache, "field 'lyCache'", LinearLayout.class);
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_msg, "field 'lyMsg' and method 'onViewClicked'");
        target.lyMsg = Utils.castView(view, R.id.ly_msg, "field 'lyMsg'", LinearLayout.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_set, "field 'lySet' and method 'onViewClicked'");
        target.lySet = Utils.castView(view, R.id.ly_set, "field 'lySet'", LinearLayout.class);
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBanben is a field only and gets no listener.
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        // ly_profile, ly_his and btn_logout have no fragment field; they are bound only for
        // clicks, so their references live solely in this class.
        view = Utils.findRequiredView(source, R.id.ly_profile, "method 'onViewClicked'");
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_his, "method 'onViewClicked'");
        hisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind throws rather than passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so the fragment no longer references the destroyed view
        // tree.
        target.ivUserImg = null;
        target.tvUsername = null;
        target.lyFeedback = null;
        target.lyUpdate = null;
        target.lyAgree = null;
        target.lyYinsi = null;
        target.lyCache = null;
        target.lyMsg = null;
        target.lySet = null;
        target.tvBanben = null;

        // Listeners are removed before each reference is dropped, since the anonymous listeners
        // capture target and would otherwise keep the fragment reachable through the views.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        yinsiView.setOnClickListener(null);
        yinsiView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        setView.setOnClickListener(null);
        setView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        hisView.setOnClickListener(null);
        hisView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }

    /**
     * One field per clickable view, including the three without a fragment field. Each is set in
     * the constructor and must still be non-null when unbind runs.
     */
    private View feedbackView;
    private View updateView;
    private View agreeView;
    private View yinsiView;
    private View cacheView;
    private View msgView;
    private View setView;
    private View profileView;
    private View hisView;
    private View logoutView;
}
