package com.renronix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renronix.coin.activity.common.SplashActivity;
import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.bean.UserBean;
import com.zalnolia.uilibrary.cache.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsAgreementAndConfirmLeadsToLogin() {
        cache().remove("argee");
        cache().remove("user");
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

    @Test
    public void agreementLinksShowTextsAndCancelCloses() throws Exception {
        cache().remove("argee");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View d = dialog().getWindow().getDecorView();
        TextView msg = d.findViewById(R.id.tv_msg);
        Spanned s = (Spanned) msg.getText();
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        JSONObject conf = JSON.parseObject(new String(splash.getAssets().open("sys_conf.json").readAllBytes(), "UTF-8"));
        String[][] want = {{"《服务协议》", "用户协议", "agree"}, {"《隐私政策》", "隐私政策", "yinsi"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(want[i][0], s.subSequence(s.getSpanStart(links[i]), s.getSpanEnd(links[i])).toString());
            links[i].onClick(msg);
            AppCompatActivity a = (AppCompatActivity) next();
            assertEquals(want[i][1], a.getSupportActionBar().getTitle());
            assertEquals(conf.getString(want[i][2]), text(a.getWindow().getDecorView(), R.id.tv_detail));
        }
        click(d, R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        assertNull(cache().getAsString("argee"));
        assertNull(nextScreen());
    }

    @Test
    public void laterStartSkipsAgreementAndOpensMainForStoredUser() {
        cache().put("argee", "x");
        cache().put("user", new UserBean());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(dialog());
        waitUntil(() -> nextScreen() != null);
        assertEquals(".MainActivity", nextScreen());
        assertTrue(splash.isFinishing());
        cache().remove("user");
    }

    @Test
    public void status1OpensWebPageAndBadConfigGoesToSpiderManThenLogin() {
        String url = "https://www.ibtctrade.com/news/2.html";
        cache().put("argee", "x");
        cache().remove("user");
        try {
            StandIns.putAppConfig("YOUR_APP_ID", 1, url);
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> nextScreen() != null);
            assertEquals(url, cache().getAsString("web_url"));
            WebView web = next().findViewById(R.id.web_view);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            StandIns.putAppConfig("YOUR_APP_ID", 1, null);
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> toast() != null);
            assertTrue(toast().contains("Exception"));
            waitUntil(() -> nextScreen() != null);
            assertEquals(".activity.common.LoginActivity", nextScreen());
        } finally {
            StandIns.putAppConfig("YOUR_APP_ID", 0, "https://www.ibtctrade.com/news/1.html");
        }
    }

    private static ACache cache() {
        return ACache.get(RuntimeEnvironment.getApplication());
    }
}
