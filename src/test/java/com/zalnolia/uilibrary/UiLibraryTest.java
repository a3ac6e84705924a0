package com.zalnolia.uilibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.renronix.coin.AppTest;
import com.zalnolia.uilibrary.base.BaseActivity;
import com.zalnolia.uilibrary.base.BaseApplication;
import com.zalnolia.uilibrary.utils.IV;
import com.zalnolia.uilibrary.widget.ExListView;
import com.zalnolia.uilibrary.widget.Toast.T;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

public class UiLibraryTest extends AppTest {

    static String footer(ExListView lv) {
        ListAdapter a = lv.getAdapter();
        View v = a.getView(a.getCount() - 1, null, lv);
        return ((TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(1))).getText().toString();
    }

    static void idleMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void exListViewLoadsMoreAtBottomAndShowsFooters() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ExListView lv = new ExListView(a);
        lv.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, Collections.nCopies(40, "row")));
        int[] loads = {0};
        lv.setOnLoadMoreListener(() -> loads[0]++);
        a.setContentView(lv);
        idle();
        assertEquals(0, lv.getFooterViewsCount());
        lv.smoothScrollBy(100000, 100);
        idleMs(1000);
        assertEquals("正在加载更多...", footer(lv));
        assertEquals(lv.getAdapter().getCount() - 1, lv.getLastVisiblePosition());
        assertEquals(0, loads[0]);
        idleMs(1000);
        assertEquals(1, loads[0]);
        lv.setLoadCompleted(true, true);
        assertEquals(1, lv.getFooterViewsCount());
        assertEquals("已经全部加载完毕", footer(lv));
        lv.setLoadCompleted(true, false);
        lv.smoothScrollBy(-300, 100);
        idleMs(1000);
        assertEquals(0, lv.getFooterViewsCount());
        ExListView empty = new ExListView(a);
        empty.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        assertEquals("暂无数据", footer(empty));
    }

    public static class Screen extends BaseActivity {
        void loadTwiceThenHide() {
            showDialogLoading();
            showDialogLoading();
            hideDialogLoading();
        }
    }

    @Test
    public void loadingDialogsCloseAndFollowTheirScreen() {
        Screen s = Robolectric.buildActivity(Screen.class).setup().get();
        s.loadTwiceThenHide();
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        T.showLoading(s);
        T.hideLoading(s);
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        T.showLoading(next);
        assertSame(next, ((ContextWrapper) dialog().getContext()).getBaseContext());
        T.hideLoading(next);
    }

    @Test
    public void cacheFallsBackToInternalWithoutExternalDir() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Context noExternal = new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertEquals(app.getCacheDir().getPath(), app.getCachePath(noExternal));
    }

    @Test
    public void toastsAndImageLoading() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        T.showLongToast(a, "长提示");
        assertEquals("长提示", toast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        T.showMomentToast(a, a, "瞬间提示");
        assertEquals("瞬间提示", toast());
        ImageView iv = new ImageView(a);
        iv.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        IV.loadImgForResource(RuntimeEnvironment.getApplication(), R.drawable.b1, iv);
        waitUntil(() -> iv.getDrawable() != null && iv.getDrawable().getIntrinsicWidth() == 2 * iv.getDrawable().getIntrinsicHeight());
    }
}
