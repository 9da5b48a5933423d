package com.utils;

import static org.junit.Assert.*;

import android.app.Activity;

import com.vungle.publisher.VunglePub;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.*;

// The SDK lives on through the run: tests go in name order, before init first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VungleTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Vungle vungle = Vungle.getInstance();
    /**
     * VunglePub is a static singleton, so a listener or cached ad set in one test is still there
     * in the next.
     */
    private final VunglePub sdk = VunglePub.getInstance();

    private static String logs(String tag) {
        // Joins every message for the tag, each ending in a newline, so an assertion can check the
        // whole sequence.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").reduce("", String::concat);
    }

    @Test
    public void beforeInitPauseAndResumeOnlyLog() {
        vungle.onPause();
        vungle.onResume();
        // (?s) lets .* cross newlines, so both messages must appear, in this order.
        assertTrue(logs("game").matches("(?s).*onPause - exception.*onResume - exception.*"));
        vungle.init(activity, "app");
        vungle.onPause();
        vungle.onResume();
        assertEquals("paused - app\nresumed - app\n", logs("VunglePub"));
    }

    @Test
    public void hasCachedRewardedVideoAdOnceCached() {
        vungle.init(activity, "app");
        sdk.cacheAd(30000, 30000);
        assertTrue(vungle.hasCachedRewardedVideoAd());
        vungle.showRewardedVideoAd();
        assertFalse(vungle.hasCachedRewardedVideoAd());
    }

    @Test
    public void initRegistersTheListenerAndOnlyLogsAFailure() {
        // The stub's init calls getApplicationContext on the null activity and throws, and the
        // test expects only a game log line.
        vungle.init(null, "app");
        assertTrue(logs("game").contains("init - exception"));
        vungle.init(activity, "app");
        sdk.cacheAd(30000, 30000);
        assertTrue(logs("game").contains("onCachedAdAvailable"));
    }

    @Test
    public void resultReachesNativeCodeOnTheGlThread() throws Exception {
        vungle.init(activity, "app");
        sdk.cacheAd(30000, 30000);
        vungle.showRewardedVideoAd();
        // 15500 of 30000 ms is under the duration, so this view is not completed, and the expected
        // log shows 15 and 30.
        sdk.cacheAd(30000, 15500);
        vungle.showRewardedVideoAd();
        CountDownLatch glRan = new CountDownLatch(1);
        // The GL executor runs events in order, so once this marker runs, results queued earlier
        // have run too.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(glRan::countDown);
        assertTrue(glRan.await(5, TimeUnit.SECONDS));
        assertTrue(logs("game").contains("onVideoView - false 15 30"));
        // The full view gives 1, the partial one 0.
        assertTrue(logs("native").contains("1 on GLThread\n0 on GLThread\n"));
    }

    @Test
    public void showRewardedVideoAdPlaysOnlyACachedAd() {
        vungle.init(activity, "app");
        sdk.cacheAd(30000, 30000);
        vungle.showRewardedVideoAd();
        // The first play cleared the cache, so this call must add no VunglePub line.
        vungle.showRewardedVideoAd();
        assertEquals("plays ad - incentivized true sound true - app\n", logs("VunglePub"));
    }
}
