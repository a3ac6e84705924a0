package com.renronix.coin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.renronix.coin.activity.DailyNewsActivity;
import com.renronix.coin.activity.TopNewsActivity;
import com.renronix.coin.fragment.main.CollegeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandIns;

public class NewsTest extends AppTest {

    static String title(ListView lv, int i) {
        return text(lv.getAdapter().getView(i, null, lv), R.id.tv_item_title);
    }

    static int status(Activity a) {
        return ((LoadingLayout) a.findViewById(R.id.loading_layout)).getStatus();
    }

    static Activity news(Class<? extends Activity> c, String type) {
        return Robolectric.buildActivity(c, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void topNewsPagesRefreshesAndOpensArticle() {
        Activity a = news(TopNewsActivity.class, "101");
        ListView lv = a.findViewById(R.id.listview);
        SmartRefreshLayout rl = a.findViewById(R.id.refreshLayout);
        waitUntil(() -> lv.getCount() == 5);
        assertEquals("比特币站稳四万三千美元关口", title(lv, 0));
        assertEquals(LoadingLayout.Success, status(a));
        assertTrue(rl.autoLoadMore());
        waitUntil(() -> lv.getCount() == 10);
        assertEquals("链上数据：长期持有地址数量增加", title(lv, 5));
        idle();
        assertTrue(rl.autoRefresh());
        waitUntil(() -> lv.getCount() == 5);
        idle();
        assertEquals(5, lv.getCount());
        lv.performItemClick(null, 0, 0);
        assertEquals(".activity.NewsDetailActivity", nextScreen());
        Activity d = next();
        waitUntil(() -> status(d) == LoadingLayout.Success);
        assertEquals("比特币站稳四万三千美元关口", text(d.getWindow().getDecorView(), R.id.tv_title));
        CharSequence body = ((TextView) d.findViewById(R.id.tv_detail)).getText();
        assertTrue(body.toString().contains("更多数据请参阅相关报道"));
        assertEquals(0, ((Spanned) body).getSpans(0, body.length(), URLSpan.class).length);
    }

    @Test
    public void dailyNewsEndsOnEmptyPageAndArticleWithoutContentShowsError() {
        Activity a = news(DailyNewsActivity.class, "102");
        ListView lv = a.findViewById(R.id.listview);
        SmartRefreshLayout rl = a.findViewById(R.id.refreshLayout);
        waitUntil(() -> lv.getCount() == 5);
        assertTrue(rl.autoLoadMore());
        waitUntil(() -> lv.getCount() == 7);
        idle();
        assertTrue(rl.autoLoadMore());
        idle();
        waitUntil(() -> rl.getState() == RefreshState.None);
        assertEquals(7, lv.getCount());
        assertFalse(rl.autoLoadMore());
        lv.performItemClick(null, 6, 6);
        Activity d = next();
        waitUntil(() -> status(d) == LoadingLayout.Error);
    }

    @Test
    public void failedRequestsEndLoadingAndKeepThePage() {
        Object[][] screens = {{TopNewsActivity.class, "101", "链上数据：长期持有地址数量增加"}, {DailyNewsActivity.class, "102", "行情早报：山寨币分化明显"}};
        for (Object[] s : screens) {
            Activity a = news((Class<? extends Activity>) s[0], (String) s[1]);
            ListView lv = a.findViewById(R.id.listview);
            SmartRefreshLayout rl = a.findViewById(R.id.refreshLayout);
            waitUntil(() -> lv.getCount() == 5);
            StandIns.stop();
            try {
                assertTrue(rl.autoLoadMore());
                waitUntil(() -> rl.getState() == RefreshState.None);
                StandIns.start();
                assertTrue(rl.autoLoadMore());
                waitUntil(() -> lv.getCount() > 5);
                assertEquals(s[2], title(lv, 5));
                idle();
                StandIns.stop();
                assertTrue(rl.autoRefresh());
                waitUntil(() -> lv.getCount() == 0);
                waitUntil(() -> status(a) == LoadingLayout.Error);
            } finally {
                StandIns.start();
            }
        }
    }

    @Test
    public void collegeTabListsArticlesAndOpensDetail() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        Fragment f = null;
        for (Fragment x : main.getSupportFragmentManager().getFragments()) if (x instanceof CollegeFragment) f = x;
        ListView lv = f.getView().findViewById(R.id.listview);
        assertEquals(4, lv.getCount());
        assertEquals("如何看懂行情页面", title(lv, 1));
        lv.performItemClick(null, 1, 1);
        Activity d = next();
        assertEquals("如何看懂行情页面", text(d.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(d.getWindow().getDecorView(), R.id.tv_detail).startsWith("行情页面通常会显示币种名称"));
        assertEquals(LoadingLayout.Success, status(d));
    }
}
