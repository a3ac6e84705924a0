/*
 * Checks that MiAdTracker reports nothing before init and throws on an empty channel. After a
 * successful init, the four calls must be recorded by StandIns in call order, and four log entries
 * must appear under the MiAdTracker tag.
 */
package com.mi.adtracker;

import static org.junit.Assert.*;

import com.renronix.coin.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import standin.StandIns;

public class MiAdTrackerTest extends AppTest {

    @Test
    public void readmeExampleReportsEventsOnlyAfterInit() throws Exception {
        // Each track call must return false before init; || stops at the first true, and the
        // assertion then fails.
        assertFalse(MiAdTracker.trackRequestAd() || MiAdTracker.trackFetchedAd() || MiAdTracker.trackShowAd());
        MiAdTracker.setDebug(true);
        try {
            MiAdTracker.trackInit(RuntimeEnvironment.getApplication(), "");
            fail();
        } catch (Exception expected) {
        }
        assertTrue(MiAdTracker.trackInit(RuntimeEnvironment.getApplication(), "test_channel"));
        assertTrue(MiAdTracker.trackRequestAd());
        assertTrue(MiAdTracker.trackFetchedAd());
        assertTrue(MiAdTracker.trackShowAd());
        List<String> ev = StandIns.trackerEvents();
        // Only the last four recorded events are compared, so events left by earlier tests in the
        // same run do not matter.
        assertEquals(Arrays.asList("ini", "req_ad", "fetch_ad", "show_ad"), ev.subList(ev.size() - 4, ev.size()));
        assertEquals(4, ShadowLog.getLogsForTag("MiAdTracker").size());
    }
}
