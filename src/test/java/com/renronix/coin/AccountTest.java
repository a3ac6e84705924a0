/*
 * Drives the login and register screens through Robolectric. Each test starts at the splash screen
 * with "argee" set and no cached user, fills the form, and clicks. It then checks the toast, the
 * screen that was asked for next, and whether a UserBean was cached. The successful cases rely on
 * the account server started by AppTest knowing the fixed login phone and not the generated one.
 */
package com.renronix.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.renronix.coin.activity.common.LoginActivity;
import com.renronix.coin.activity.common.RegisterActivity;
import com.renronix.coin.activity.common.SplashActivity;
import com.zalnolia.uilibrary.bean.UserBean;
import com.zalnolia.uilibrary.cache.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTest {
    /**
     * Short class name as nextScreen reports it, relative to the app package.
     */
    private static final String LOGIN = ".activity.common.LoginActivity";

    @Test
    public void loginWithKnownAccountStoresUserAndOpensMain() {
        Activity a = login();
        fill(a, new int[]{R.id.et_username, R.id.et_pwd}, "13800000000", "123456");
        click(a.getWindow().getDecorView(), R.id.btn_login);
        // The login answer comes back from a worker thread, so the looper is pumped until a new
        // screen is requested.
        waitUntil(() -> nextScreen() != null);
        assertEquals(".MainActivity", nextScreen());
        assertEquals("13800000000", ((UserBean) cache().getAsObject("user")).getPhone());
        // A successful login must finish the login screen after it opens the main screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerNewPhoneStoresUserAndOpensLogin() {
        View login = login().getWindow().getDecorView();
        click(login, R.id.tv_reg);
        // Consumes the register intent that the click produced and builds that screen.
        Activity a = next();
        assertTrue(a instanceof RegisterActivity);
        View v = a.getWindow().getDecorView();
        click(v, R.id.tv_send);
        // Sending fills the code field with four digits, which the register step then submits
        // unchanged.
        assertTrue(text(v, R.id.et_code).matches("\\d{4}"));
        // The last eight digits of nanoTime give a phone number the server is unlikely to know;
        // for example, nanoTime ending in 12345678 gives 13912345678.
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        fill(a, new int[]{R.id.et_username, R.id.et_pwd, R.id.et_repwd}, phone, "pw", "pw");
        click(v, R.id.btn_reg);
        waitUntil(() -> nextScreen() != null);
        assertEquals(LOGIN, nextScreen());
        assertEquals(phone, ((UserBean) cache().getAsObject("user")).getPhone());
        // Consumes the login intent queued by registering, so the next check sees only the one
        // that tv_login requests.
        next();
        click(v, R.id.tv_login);
        assertEquals(LOGIN, nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginRejectsBadFieldsAndServerRefusals() {
        // Each row lists the field values and then the expected toast; rows run top to bottom on
        // the same screen.
        check(login(), R.id.btn_login, new int[]{R.id.et_username, R.id.et_pwd}, new String[][]{
                {"", "", "请填写手机号"}, {"123", "", "手机号不正确"}, {"13800000000", "", "请填写密码"},
                {"10000000000", "1", "登录失败!账号不存在."}, {"13800000000", "bad", "登录失败!帐号密码错误."}});
        // No refused attempt may leave a cached user.
        assertNull(cache().getAsObject("user"));
    }

    @Test
    public void registerRejectsBadFieldsAndExistingPhone() {
        View login = login().getWindow().getDecorView();
        click(login, R.id.tv_reg);
        String p = "13800000000";
        Activity r = next();
        click(r.getWindow().getDecorView(), R.id.tv_send);
        String code = text(r.getWindow().getDecorView(), R.id.et_code);
        // Every row but the last fails a local check. The last row uses the real code, so it
        // reaches the server and is refused because the phone already exists.
        check(r, R.id.btn_reg, new int[]{R.id.et_username, R.id.et_pwd, R.id.et_repwd, R.id.et_code}, new String[][]{
                {"", "", "", "", "请填写手机号"}, {"123", "", "", "", "手机号不正确"}, {p, "", "", "", "请填写密码"},
                {p, "1", "", "", "请填写确认密码"}, {p, "1", "2", "", "两次密码不一致"}, {p, "1", "1", "", "请填写验证码"},
                {p, "1", "1", "0000", "验证码不正确"}, {p, "1", "1", code, "注册失败!该账号已存在."}});
        assertNull(cache().getAsObject("user"));
    }

    /**
     * After all rows, no screen may have been requested, so none of the refusals navigated away.
     */
    private static void check(Activity a, int button, int[] ids, String[][] rows) {
        for (String[] row : rows) {
            fill(a, ids, row);
            click(a.getWindow().getDecorView(), button);
            // Server refusals arrive asynchronously, so the latest toast is polled until it equals
            // the row's last entry.
            waitUntil(() -> row[ids.length].equals(toast()));
        }
        assertNull(nextScreen());
    }

    private static void fill(Activity a, int[] ids, String... values) {
        // values needs at least ids.length entries; extra entries, such as a row's toast, are
        // ignored.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    private static Activity login() {
        // With "argee" present and "user" absent, the splash screen is expected to open login, as
        // the check below asserts.
        cache().put("argee", "x");
        cache().remove("user");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> nextScreen() != null);
        Activity a = next();
        assertTrue(a instanceof LoginActivity);
        return a;
    }

    /**
     * This is the same store the app uses, because ACache.get returns one instance per cache
     * directory.
     */
    private static ACache cache() {
        return ACache.get(RuntimeEnvironment.getApplication());
    }
}
