/*
 * Checks the coin detail, chart and intro screens. Each test loads the coin list on a worker
 * thread through VsUtils and picks a coin by project. It then builds the detail screen with that
 * coin as the "btc" extra and waits for the loading dialog to close. From there it checks the
 * shown text or follows a button to the next screen.
 */
package com.renronix.coin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renronix.coin.activity.BtcDetailActivity;
import com.renronix.coin.bean.BtcBean;
import com.renronix.coin.utils.VsUtils;
import com.zalnolia.uilibrary.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;

import lecho.lib.hellocharts.view.LineChartView;

public class CoinTest extends AppTest {

    /**
     * Returns the served coin whose project matches, or fails with the project name.
     */
    private static BtcBean coin(String project) throws Exception {
        // The cached list is cleared first, so the result does not come from a btc_data copy left
        // by another test.
        BaseApplication.aCache.remove("btc_data");
        // The call blocks, so it runs on its own thread; f.get waits for it without pumping the
        // looper.
        FutureTask<List<BtcBean>> f = new FutureTask<>(VsUtils::getBtcDataList);
        new Thread(f).start();
        for (BtcBean b : f.get()) if (b.getProject().equals(project)) return b;
        throw new AssertionError(project);
    }

    private static Activity detail(BtcBean b) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BtcDetailActivity.class).putExtra("btc", b);
        Activity a = Robolectric.buildActivity(BtcDetailActivity.class, i).setup().get();
        // dialog() is the latest dialog shown; the screen counts as ready once that dialog is no
        // longer showing.
        waitUntil(() -> !dialog().isShowing());
        return a;
    }

    private static Activity open(Activity from, int button) {
        click(from.getWindow().getDecorView(), button);
        // next consumes the intent from the click and builds the screen it names.
        Activity a = next();
        waitUntil(() -> !dialog().isShowing());
        return a;
    }

    private static int points(Activity a, int id) {
        LineChartView v = a.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        // The chart must be visible; only the points of its first line are counted.
        return v.getLineChartData().getLines().get(0).getValues().size();
    }

    @Test
    public void detailShowsCoinAndStatsAndOpensChartAndIntro() throws Exception {
        View d = detail(coin("ETH")).getWindow().getDecorView();
        assertEquals("ETH详情", text(d, R.id.tv_header_title));
        assertEquals("ETHEthereum", text(d, R.id.tv_item_ename));
        assertEquals("ETH今日行情价格", text(d, R.id.tv_item_fname));
        assertEquals("$2280.45", text(d, R.id.tv_item_price));
        assertEquals("-1.20%", text(d, R.id.tv_item_translate));
        assertEquals("$2241.10", text(d, R.id.tv_zuidi));
        // Large amounts are expected in the form DFT.formatNum gives for values of 1e8 or more,
        // after a "$".
        assertEquals("$128.00亿", text(d, R.id.tv_chengjiao));
        assertEquals("$2740.00亿", text(d, R.id.tv_shizhi));
        // Supply figures appear as plain integers, not shortened.
        assertEquals("120200000", text(d, R.id.tv_liutong));
        assertEquals("122400000", text(d, R.id.tv_faxingz));
        assertEquals("4878.26", text(d, R.id.tv_zuigaoh));
        // The expected day uses the default time zone of the machine running the test, so the
        // check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1438214400000L)), text(d, R.id.tv_faxingd));
        click(d, R.id.btn_chart);
        assertEquals(".activity.BtcChartActivity", nextScreen());
        // Consumes the chart intent, so the intro check after it sees its own intent.
        assertEquals("ETH", ((BtcBean) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSerializableExtra("btc")).getProject());
        click(d, R.id.btn_detail);
        assertEquals(".activity.BtcDetailDescActivity", nextScreen());
    }

    @Test
    public void chartShowsLastMonthAndWholeYear() throws Exception {
        Activity chart = open(detail(coin("FIL")), R.id.btn_chart);
        assertEquals("FIL走势图", text(chart.getWindow().getDecorView(), R.id.tv_header_title));
        // The exact counts, 30 and 366, follow from the price history served for FIL.
        assertEquals(30, points(chart, R.id.line_chart_month));
        assertEquals(366, points(chart, R.id.line_chart_year));
    }

    @Test
    public void chartOfUnknownSymbolStaysHidden() throws Exception {
        BtcBean b = coin("FIL");
        // A symbol with no served history: both charts must then be GONE rather than shown empty.
        b.setSymbol("nope-usdt");
        Activity chart = open(detail(b), R.id.btn_chart);
        assertEquals(View.GONE, chart.findViewById(R.id.line_chart_month).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.line_chart_year).getVisibility());
    }

    @Test
    public void introShowsTextAndMembers() throws Exception {
        Activity intro = open(detail(coin("FIL")), R.id.btn_detail);
        assertTrue(text(intro.getWindow().getDecorView(), R.id.tv_detail).startsWith("Filecoin是基于IPFS的去中心化存储网络"));
        ListView lv = intro.findViewById(R.id.listview);
        // getView with a null convertView builds each row fresh, so its name can be read without a
        // layout pass.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("David Zhao", text(lv.getAdapter().getView(0, null, lv), R.id.tv_item_name));
        assertEquals("Emma Liu", text(lv.getAdapter().getView(1, null, lv), R.id.tv_item_name));
    }
}
