/*
 * Exercises the main screen's four tabs. It covers tab titles and tint, the home page's hot-coin
 * list and news shortcuts, the market list, use of a cached coin list, and the me page with and
 * without a cached user. Coin expectations are read from stubs/servers/data/coins.json rather than
 * written into the tests. Tests share BaseApplication.aCache with the app and remove the keys they
 * put.
 */
package com.renronix.coin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.renronix.coin.activity.BtcDetailActivity;
import com.renronix.coin.activity.DailyNewsActivity;
import com.renronix.coin.activity.TopNewsActivity;
import com.renronix.coin.activity.common.*;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.fragment.main.*;
import com.zalnolia.uilibrary.activity.AgreeActivity;
import com.zalnolia.uilibrary.activity.YinsiActivity;
import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.bean.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTest {

    /**
     * Built lazily by page. JUnit creates a new test instance for each test, so each test gets its
     * own MainActivity.
     */
    private MainActivity main;

    private View page(Class<? extends Fragment> c) {
        // A page is found by fragment type among those the manager holds; a type not among them
        // fails with its class.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c);
    }

    private static Intent started(Class<?> c) {
        // Consumes the next started intent, checks its target class and returns it so its extras
        // can be read.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static JSONArray coins() throws Exception {
        // Lines that start with // after optional spaces are removed before parsing; comments
        // placed after a value on the same line are kept.
        return JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/servers/data/coins.json")), "UTF-8").replaceAll("(?m)^\\s*//.*$", ""));
    }

    private static int color(int id) {
        // Resolves the resource to the ARGB int that getCurrentTextColor and
        // ColorDrawable.getColor return.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void tabsSwitchPagesAndTint() {
        page(HomeFragment.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] titles = {"首页", "行情", "新手学院", "我的"};
        // At first only the first tab uses the theme colour; the others use the text colour.
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView tv = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_textview);
            assertEquals(titles[i], tv.getText().toString());
            assertEquals(color(i == 0 ? R.color.colorTheme : R.color.textColor), tv.getCurrentTextColor());
        }
        // Clicking the tab view selects that tab; idle then lets the pager switch and the tint
        // move.
        tabs.getTabAt(2).view.performClick();
        idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(color(R.color.colorTheme), ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_item_textview)).getCurrentTextColor());
        assertEquals(color(R.color.textColor), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_textview)).getCurrentTextColor());
    }

    @Test
    public void homeTabShowsHotCoinsAndOpensDetailAndNews() throws Exception {
        BaseApplication.aCache.remove("btc_data");
        View home = page(HomeFragment.class);
        // The banner indicator starts at the first of three.
        assertEquals("1/3", text(home, R.id.tv_banner_indicator));
        List<JSONObject> hot = new ArrayList<>();
        // The hot list is every coin classified decentralized_storage, in file order, which the
        // rows must match one for one.
        for (Object o : coins()) if ("decentralized_storage".equals(((JSONObject) o).getString("classification"))) hot.add((JSONObject) o);
        RecyclerView rv = home.findViewById(R.id.recyclerview);
        // The list loads off the main thread, so the test polls until exactly one row per hot coin
        // is laid out.
        waitUntil(() -> rv.getChildCount() == hot.size());
        // Each name cell is project and fullName joined with no separator.
        for (int i = 0; i < hot.size(); i++) assertEquals(hot.get(i).getString("project") + hot.get(i).getString("fullName"), text(rv.getChildAt(i), R.id.tv_item_ename));
        // Loading the list must also store it under btc_data.
        assertNotNull(BaseApplication.aCache.getAsString("btc_data"));
        click(rv.getChildAt(0), R.id.list_item);
        assertEquals(hot.get(0).getString("project"), ((BtcBean) started(BtcDetailActivity.class).getSerializableExtra("btc")).getProject());
        click(home, R.id.iv_top_news);
        // Each news shortcut passes its own "type" string to its screen.
        assertEquals("101", started(TopNewsActivity.class).getStringExtra("type"));
        click(home, R.id.iv_daily_news);
        assertEquals("102", started(DailyNewsActivity.class).getStringExtra("type"));
    }

    @Test
    public void homeRefreshChangesTheShownListOnlyOnTheMainThread() throws Exception {
        View home = page(HomeFragment.class);
        RecyclerView rv = home.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getChildCount() > 1);
        int shown = rv.getAdapter().getItemCount();
        // Puts a one-coin list in the cache, then reloads. The adapter must not change until the
        // main looper runs, because only that thread may update the list.
        BaseApplication.aCache.put("btc_data", "[{\"project\":\"ZZZ\",\"fullName\":\"Zed\",\"last\":\"1\",\"changePercentage\":\"-1%\",\"classification\":\"decentralized_storage\"}]");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) ((HomeFragment) f).loadData();
        // A real sleep without pumping the looper, so any change seen here would come from the
        // loading thread itself.
        Thread.sleep(1000);
        assertEquals(shown, rv.getAdapter().getItemCount());
        // Once the looper runs, the single cached coin replaces the shown rows.
        waitUntil(() -> rv.getChildCount() == 1);
        // Removed so that later tests do not see this one-coin list.
        BaseApplication.aCache.remove("btc_data");
    }

    @Test
    public void marketTabListsEveryCoinWithColouredChange() throws Exception {
        BaseApplication.aCache.remove("btc_data");
        JSONArray coins = coins();
        ListView lv = page(DataFragment.class).findViewById(R.id.listview);
        // Every coin in the file appears, unfiltered and in file order.
        waitUntil(() -> lv.getAdapter().getCount() == coins.size());
        for (int i = 0; i < coins.size(); i++) {
            JSONObject c = coins.getJSONObject(i);
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(c.getString("project"), text(row, R.id.tv_item_ename));
            // The price is the raw "last" value after a "$".
            assertEquals("$" + c.getString("last"), text(row, R.id.tv_item_price));
            int bg = ((ColorDrawable) row.findViewById(R.id.tv_item_translate).getBackground()).getColor();
            // A change starting with "-" gives a red background; any other value gives green.
            assertEquals(color(c.getString("changePercentage").startsWith("-") ? R.color.index_red : R.color.index_green), bg);
        }
        // Position 1 is the second coin in the file, which must be ETH.
        lv.performItemClick(null, 1, 1);
        assertEquals("ETH", ((BtcBean) started(BtcDetailActivity.class).getSerializableExtra("btc")).getProject());
    }

    @Test
    public void cachedCoinListIsUsedWithoutNetwork() {
        BaseApplication.aCache.put("btc_data", "[{\"project\":\"ZZZ\",\"fullName\":\"Zed\",\"last\":\"1\",\"changePercentage\":\"-1%\",\"classification\":\"decentralized_storage\"}]");
        ListView lv = page(DataFragment.class).findViewById(R.id.listview);
        RecyclerView rv = page(HomeFragment.class).findViewById(R.id.recyclerview);
        // With btc_data present, both pages must show only the one cached coin.
        waitUntil(() -> lv.getAdapter().getCount() == 1 && rv.getChildCount() == 1);
        assertEquals("ZZZZed", text(rv.getChildAt(0), R.id.tv_item_ename));
        BaseApplication.aCache.remove("btc_data");
    }

    @Test
    public void meTabWithoutUserAsksToLogIn() {
        // With no cached user, opening the me page shows a dialog whose confirm button opens
        // login.
        BaseApplication.aCache.remove("user");
        page(UserFragment.class);
        View d = dialog().getWindow().getDecorView();
        assertEquals("您还没有登录,请先登录/注册?", text(d, R.id.tv_dialog_title));
        assertEquals("登录", text(d, R.id.tv_confirm));
        click(d, R.id.tv_confirm);
        started(LoginActivity.class);
    }

    @Test
    public void meTabWithUserOpensItsItemsAndLogsOut() {
        // Only the name is set; the page is expected to show it as the username.
        UserBean u = new UserBean();
        u.setName("Tester");
        BaseApplication.aCache.put("user", u);
        View me = page(UserFragment.class);
        assertEquals("Tester", text(me, R.id.tv_username));
        assertEquals("V1", text(me, R.id.tv_banben));
        int[] ids = {R.id.ly_set, R.id.ly_msg, R.id.ly_yinsi, R.id.ly_agree, R.id.ly_feedback};
        Class<?>[] screens = {SettingActivity.class, MsgActivity.class, YinsiActivity.class, AgreeActivity.class, FeedbackActivity.class};
        // Item ids and screens are matched by index, so the two arrays must stay in the same
        // order.
        for (int i = 0; i < ids.length; i++) {
            click(me, ids[i]);
            started(screens[i]);
        }
        click(me, R.id.ly_update);
        assertEquals("当前已经是最新版本", toast());
        click(me, R.id.ly_cache);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        // Clearing reports completion asynchronously, so the toast is polled for.
        waitUntil(() -> "清理完成".equals(toast()));
        click(me, R.id.btn_logout);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        // Logging out must remove the cached user, open login and finish the main screen.
        assertNull(BaseApplication.aCache.getAsObject("user"));
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void clearingCacheThenLeavingTheScreenDoesNotCrash() {
        BaseApplication.aCache.put("user", new UserBean());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        click(page(UserFragment.class), R.id.ly_cache);
        // Confirms without idling, then destroys the screen, so any clearing result arrives after
        // the screen is gone.
        dialog().getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        c.destroy();
        // Two 2-second idles let pending clearing work post back to the destroyed screen; the test
        // passes if nothing throws.
        idle();
        idle();
        BaseApplication.aCache.remove("user");
    }
}
