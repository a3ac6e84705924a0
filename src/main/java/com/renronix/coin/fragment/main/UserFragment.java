/*
 * Runs the "mine" tab: it reads the cached user once when the view is created and either fills in
 * the name and app version or shows a dialog offering login or registration. Every click goes
 * through onViewClicked, which checks the same snapshot and shows the same dialog while no user is
 * cached. Otherwise it opens settings, messages, policy and feedback screens. The clear-cache
 * confirmation shows a loading indicator for three seconds and then a completion toast. Logout
 * removes the cached user and history, opens LoginActivity and finishes the host activity.
 */
package com.renronix.coin.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnolia.uilibrary.activity.AgreeActivity;
import com.zalnolia.uilibrary.activity.YinsiActivity;
import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.base.BaseFragment;
import com.zalnolia.uilibrary.bean.UserBean;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.widget.Toast.DialogLight;
import com.zalnolia.uilibrary.widget.Toast.T;
import com.renronix.coin.Const;
import com.renronix.coin.R;
import com.renronix.coin.activity.common.FeedbackActivity;
import com.renronix.coin.activity.common.LoginActivity;
import com.renronix.coin.activity.common.MsgActivity;
import com.renronix.coin.activity.common.RegisterActivity;
import com.renronix.coin.activity.common.SettingActivity;

public class UserFragment extends BaseFragment {
    @BindView(R.id.iv_user_img)
    ImageView ivUserImg;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ly_set)
    LinearLayout lySet;
    @BindView(R.id.ly_msg)
    LinearLayout lyMsg;
    @BindView(R.id.ly_update)
    LinearLayout lyUpdate;
    @BindView(R.id.ly_cache)
    LinearLayout lyCache;
    @BindView(R.id.ly_yinsi)
    LinearLayout lyYinsi;
    @BindView(R.id.ly_agree)
    LinearLayout lyAgree;
    @BindView(R.id.ly_feedback)
    LinearLayout lyFeedback;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    private Unbinder unbinder;
    /**
     * This is a snapshot taken in onCreateView. Logging in elsewhere does not update it until this
     * view is created again.
     */
    private UserBean userBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_user, container, false);
        setTitle(view, "我的");
        // The cache is cast to UserBean, so whatever is stored under Const.USER must be a UserBean
        // or null.
        userBean = (UserBean) aCache.getAsObject(Const.USER);
        unbinder = ButterKnife.bind(this, view);
        if (userBean == null) {
            // In this dialog the cancel button is labelled register and leads to RegisterActivity,
            // and the confirm button is labelled login and leads to LoginActivity.
            T.showComfirmDialog(getContext(), new DialogLight.OnClickBottomListener() {
                @Override
                public void OnClickBottomCancelListener() {
                    ActivityUtils.getInstance().showActivity(getActivity(), RegisterActivity.class);
                }

                @Override
                public void OnClickBottomComfirmListener() {
                    ActivityUtils.getInstance().showActivity(getActivity(), LoginActivity.class);
                }
            }, "您还没有登录,请先登录/注册?", "注册", "登录");
        } else {
            // initView reads userBean, so it is only reached when a user is cached. With no user,
            // the name and version views keep their layout defaults.
            initView();
        }
        return view;
    }

    @Override
    public void initView() {
        tvUsername.setText(userBean.getName());
        // versionCode is an int, so version code 7 shows as "V7" rather than a version name.
        tvBanben.setText("V" + BaseApplication.packageInfo.versionCode);
    }

    @OnClick({R.id.ly_msg, R.id.ly_set, R.id.ly_profile, R.id.ly_his, R.id.ly_feedback, R.id.ly_update, R.id.ly_agree, R.id.ly_yinsi,
            R.id.ly_cache, R.id.btn_logout})
    public void onViewClicked(View view) {
        // Every listed view, logout included, is guarded by this check, so with no cached user a
        // tap only shows the login/register dialog again.
        if (userBean == null) {
            T.showComfirmDialog(getContext(), new DialogLight.OnClickBottomListener() {
                @Override
                public void OnClickBottomCancelListener() {
                    ActivityUtils.getInstance().showActivity(getActivity(), RegisterActivity.class);
                }

                @Override
                public void OnClickBottomComfirmListener() {
                    ActivityUtils.getInstance().showActivity(getActivity(), LoginActivity.class);
                }
            }, "您还没有登录,请先登录/注册?", "注册", "登录");
        } else {
            switch (view.getId()) {
                case R.id.ly_set:
                    ActivityUtils.getInstance().showActivity(getActivity(), SettingActivity.class);
                    break;
                case R.id.ly_msg:
                    ActivityUtils.getInstance().showActivity(getActivity(), MsgActivity.class);
                    break;
                case R.id.ly_cache:

                    // Confirming shows the loading indicator straight away, and the delayed task
                    // later hides it and shows the completion toast.
                    T.showComfirmDialog(getActivity(), new DialogLight.OnClickBottomListener() {
                        @Override
                        public void OnClickBottomComfirmListener() {
                            T.showLoading(getContext());
                            // mHandler drops this when the view goes, so it never runs detached.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    T.showShortToast(getActivity(), "清理完成");
                                    T.hideLoading(getContext());
                                }
                            }, 3000);
                        }

                        @Override
                        public void OnClickBottomCancelListener() {

                        }
                    }, "确定要清理缓存吗?");
                    break;
                case R.id.ly_yinsi:
                    ActivityUtils.getInstance().showActivity(getActivity(), YinsiActivity.class);
                    break;
                case R.id.ly_agree:
                    ActivityUtils.getInstance().showActivity(getActivity(), AgreeActivity.class);
                    break;
                case R.id.ly_feedback:
                    ActivityUtils.getInstance().showActivity(getActivity(), FeedbackActivity.class);
                    break;
                case R.id.ly_update:
                    // The update entry always answers with this fixed toast and makes no request.
                    T.showShortToast(getActivity(), "当前已经是最新版本");
                    break;
                case R.id.btn_logout:
                    T.showComfirmDialog(getContext(), new DialogLight.OnClickBottomListener() {
                        @Override
                        public void OnClickBottomCancelListener() {

                        }

                        @Override
                        public void OnClickBottomComfirmListener() {
                            // History is removed together with the user, so the next account does
                            // not see the previous one's history.
                            aCache.remove(Const.USER);
                            aCache.remove(Const.HISTORY);
                            ActivityUtils.getInstance().showActivity(getActivity(), LoginActivity.class);
                            // Finishing the host activity after opening login means that pressing
                            // back cannot return to the logged-out main screen.
                            getActivity().finish();
                        }
                    }, "确定要退出当前登录帐号吗?");
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the views bound in onCreateView, matching the pattern of the other tabs.
        unbinder.unbind();
    }
}
