package com.renronix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.renronix.coin.activity.common.SplashActivity;
import com.zalnolia.uilibrary.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsAgreementAndConfirmLeadsToLogin() {
        assertTrue(BaseApplication.context instanceof MyApp);
        assertEquals("default", BaseApplication.getMetaData("UMENG_CHANNEL"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        assertTrue(text(agreement.getWindow().getDecorView(), com.zalnolia.uilibrary.R.id.tv_msg).contains("《服务协议》"));
        click(agreement.getWindow().getDecorView(), com.zalnolia.uilibrary.R.id.tv_confirm);
        assertNotNull(BaseApplication.aCache.getAsString("argee"));
        waitUntil(() -> nextScreen() != null);
        assertEquals(".activity.common.LoginActivity", nextScreen());
        assertTrue(splash.isFinishing());
    }
}
