// The app's host for the start command (README): Robolectric stands in for the device. It creates MyApp from the
// manifest, launches SplashActivity, runs the main looper and prints what each screen shows, against the
// stand-in servers of stubs/servers. The host's part only: it starts the screens the app asks for and taps nothing.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renronix.coin.activity.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private String shown = "";

    @Test
    public void run() throws Exception {
        StandIns.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            StringBuilder now = new StringBuilder("[" + screen.getClass().getSimpleName() + "] ");
            texts(screen.getWindow().getDecorView(), now);
            if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), now.append("\n  [dialog] "));
            if (ShadowToast.getTextOfLatestToast() != null) now.append("\n  [toast] ").append(ShadowToast.getTextOfLatestToast());
            if (!now.toString().equals(shown)) {
                System.out.println(shown = now.toString());
                quietUntil = System.currentTimeMillis() + 5000;
            }
        }
        StandIns.stop();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
