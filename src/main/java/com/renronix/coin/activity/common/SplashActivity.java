/*
 * Runs the launch screen: it shows a splash image and, until the user accepts the agreement dialog
 * once, asks for consent with links to the agreement and privacy screens. Cancelling closes the
 * app, and accepting stores a flag and continues. startApp fetches a JSON app config on a worker
 * thread and turns the returned status into a delayed message to mHideHandler, so every screen
 * change happens on the main thread. Status 0, or any failure, opens MainActivity when a user is
 * cached and LoginActivity otherwise. Status 1 stores a web URL and opens WebviewActivity.
 */
package com.renronix.coin.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalnolia.uilibrary.activity.AgreeActivity;
import com.zalnolia.uilibrary.activity.YinsiActivity;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.bean.AppStateBean;
import com.zalnolia.uilibrary.utils.ActivityUtils;
import com.zalnolia.uilibrary.utils.JsoupUtils;
import com.zalnolia.uilibrary.utils.LogUtils;
import com.zalnolia.uilibrary.widget.Toast.SecurityDialog;
import com.zalnolia.uilibrary.widget.Toast.T;
import com.renronix.coin.Const;
import com.renronix.coin.MainActivity;
import com.renronix.coin.R;
import com.simple.spiderman.SpiderMan;

public class SplashActivity extends BaseActivity{
    @BindView(R.id.splash_bg)
    ConstraintLayout splashBg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_splash);
        ButterKnife.bind(this);
        splashBg.setBackgroundResource(R.drawable.start);
        // Only whether the key exists matters, since the stored value is never read, so after one
        // confirmation later launches skip the dialog and go straight to startApp.
        if (aCache.getAsString("argee")==null){
            T.showSecurityDialog(this, new SecurityDialog.OnClickBottomListener() {
                @Override
                public void OnClickBottomCancelListener() {
                    finish();

                }

                @Override
                public void OnClickBottomComfirmListener() {
                    aCache.put("argee", "asdf");
                    startApp();
                }

                @Override
                public void OnClickUserTextableListener() {
                    ActivityUtils.getInstance().showActivity(SplashActivity.this, AgreeActivity.class);
                }

                @Override
                public void OnClickYinsiTextableListener() {
                    ActivityUtils.getInstance().showActivity(SplashActivity.this, YinsiActivity.class);
                }
            });
        }else {
            startApp();
        }
    }

    /**
     * The request runs off the main thread because Android forbids network calls there, and the
     * thread only posts messages rather than touching views.
     */
    private void startApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    String result = JsoupUtils.execApi("http://203.0.113.24/api/appConfig/get?app_id=" + Const.APPID);
                    LogUtils.d(result);
                    AppStateBean stateBean = JSON.parseObject(result).getObject("result", AppStateBean.class);
                    // Only statuses 0 and 1 are acted on: 0 waits one second before routing and 1
                    // waits 300 ms.
                    if (stateBean.getStatus()==0){
                        mHideHandler.sendEmptyMessageDelayed(0,1000);
                    }else if (stateBean.getStatus()==1){
                        // The URL goes into the cache before the message is sent, so it is stored
                        // by the time the handler opens WebviewActivity.
                        aCache.put("web_url", stateBean.getWeb_url());
                        mHideHandler.sendEmptyMessageDelayed(1,300);
                    }
                }catch (Exception e){
                    SpiderMan.show(e);
                    mHideHandler.sendEmptyMessageDelayed(0,1000);
                }
            }
        }).start();
    }

    /**
     * A Handler built without a Looper binds to the constructing thread, which is the main thread
     * because the activity's field initialisers run there.
     */
    private final Handler mHideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                if (aCache.getAsObject(Const.USER)!=null) {
                    ActivityUtils.getInstance().showActivity(SplashActivity.this, MainActivity.class);
                }else {
                    ActivityUtils.getInstance().showActivity(SplashActivity.this, LoginActivity.class);
                }
                // Finishing removes the splash, so pressing back from Main or Login does not
                // return to it.
                finish();
            }else if (msg.what==1){
                // Unlike branch 0, this branch does not call finish, so the splash stays under
                // WebviewActivity on the back stack.
                ActivityUtils.getInstance().showActivity(SplashActivity.this, WebviewActivity.class);
            }
        }
    };
}
