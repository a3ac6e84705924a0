package com.renronix.coin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renronix.coin.activity.common.FeedbackActivity;
import com.renronix.coin.activity.common.MsgActivity;
import com.renronix.coin.activity.common.SettingActivity;
import com.zalnolia.uilibrary.bean.UserBean;
import com.zalnolia.uilibrary.cache.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppTest {

    @Test
    public void settingsShowPhoneAndLogoutRemovesUser() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        UserBean u = new UserBean();
        u.setPhone("13900000017");
        cache.put("user", u);
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("13900000017", text(root, R.id.tv_account));
        click(root, R.id.btn_unlogin);
        click(dialog().getWindow().getDecorView(), com.zalnolia.uilibrary.R.id.tv_confirm);
        assertNull(cache.getAsObject("user"));
        assertEquals(".activity.common.LoginActivity", nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackPicksCategoryAndChecksText() {
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        click(root, R.id.ly_opv);
        ListView items = ((AlertDialog) dialog()).getListView();
        assertEquals(3, items.getCount());
        items.performItemClick(null, 1, 1);
        assertEquals("投诉建议", text(root, R.id.tv_opv));
        click(root, R.id.btn_submit);
        assertEquals("请填写您的建议", toast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_cnt)).setText("好用");
        root.findViewById(R.id.btn_submit).performClick();
        assertEquals("您的建议已反馈", toast());
        assertFalse(a.isFinishing());
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void messagesScreenOpens() {
        Activity a = Robolectric.buildActivity(MsgActivity.class).setup().get();
        assertEquals("消息", text(a.getWindow().getDecorView(), R.id.tv_header_title));
    }
}
