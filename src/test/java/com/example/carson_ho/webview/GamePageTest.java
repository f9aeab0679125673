/*
 * Tests the game page and the vivoSDK helper it sets up: where the helper's views sit, the
 * splash's life, and the banner, interstitial, reward, native and exit paths. A page comes either
 * through Host.enterGame, along the launcher path with the ad SDK initialised, or through
 * pageWithoutAdSdk, where every ad load fails. printed captures vivoSDK's output so tests can
 * check order. The helper's views and splashId are static and outlive a test, so a test that
 * changes one restores it.
 */
package com.example.carson_ho.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.example.carson_ho.webview.Host.click;
import static com.example.carson_ho.webview.Host.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    private static ViewGroup content(SplashAdActivitu page) {
        return page.findViewById(android.R.id.content);
    }

    /** The game page entered without the launcher, so the ad SDK was never initialised. */
    private static SplashAdActivitu pageWithoutAdSdk() {
        // VivoAdManager's singleton outlives tests but compares against this test's application,
        // so BaseAd.load reports error 40001 for every ad on this page.
        SplashAdActivitu page = Robolectric.buildActivity(SplashAdActivitu.class).setup().get();
        // Idles so that the posted failure reaches the splash listener before the page is
        // returned.
        idle();
        return page;
    }

    /** What vivoSDK prints while the action runs and the main thread idles. */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush sends each println to the buffer at once, and the finally block restores
        // System.out even if the action throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
            idle();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void gamePageSetsUpVivoSdkShowsTheSplashThenStays() throws Exception {
        SplashAdActivitu page = Host.enterGame();
        ViewGroup content = content(page);
        assertSame(content, vivoSDK.getInstance().frameLayout.getParent());
        assertSame(content, vivoSDK.view_root_banner.getParent());
        assertSame(content, vivoSDK.container.getParent());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) vivoSDK.container.getLayoutParams()).gravity);
        // The container must be built with the page as its context.
        assertSame(page, vivoSDK.container.getContext());
        List<String> union = new ArrayList<>();
        ShadowLog.getLogsForTag("VivoUnionSDK").forEach(l -> union.add(l.msg));
        // The log must show initSdk before onPrivacyAgreed, matching onCreate, which calls
        // vivoInit before yinsi.
        assertTrue(union.get(0).startsWith("initSdk"));
        assertEquals("onPrivacyAgreed", union.get(1));

        // Children 0 to 2 are vivoSDK's views, so the splash that onAdReady adds through
        // addContentView is child 3.
        View splash = content.getChildAt(3);
        assertTrue("the splash covers the page", splash != null && splash.isShown());
        // After 3 s of looper time the splash must have destroyed itself: its view is detached,
        // three children are left and the page is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(splash.getParent());
        assertEquals(3, content.getChildCount());
        assertFalse(page.isFinishing());

        // The key pair reaches onBackPressed, which calls vivoSDK.exit, whose dialog must carry
        // this title.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void failedSplashLeavesThePageRunning() {
        String splashId = vivoSDK.splashId;
        // The old value is restored in finally because later tests read the same static field.
        vivoSDK.splashId = "";
        try {
            SplashAdActivitu page = pageWithoutAdSdk();
            assertEquals(3, content(page).getChildCount());
            assertFalse(page.isFinishing());
            // The first log under the page's TAG comes from onAdFailed.
            assertTrue(ShadowLog.getLogsForTag("SplashAdActivitu").get(0).msg.startsWith("splash failed"));
        } finally {
            vivoSDK.splashId = splashId;
        }
    }

    @Test
    public void bannerFillsItsSlotReplacesTheOldOneAndHides() throws Exception {
        Host.enterGame();
        vivoSDK.getInstance().showBannerAd();
        idle();
        assertEquals(1, vivoSDK.view_root_banner.getChildCount());
        View first = vivoSDK.view_root_banner.getChildAt(0);
        vivoSDK.getInstance().showBannerAd();
        idle();
        assertEquals(1, vivoSDK.view_root_banner.getChildCount());
        // A second showBannerAd must replace the first banner instead of stacking a second one
        // beside it.
        assertNotSame(first, vivoSDK.view_root_banner.getChildAt(0));
        vivoSDK.getInstance().hideBannerAd();
        assertEquals(0, vivoSDK.view_root_banner.getChildCount());
    }

    @Test
    public void interstitialShowsOnceReady() throws Exception {
        Host.enterGame();
        String out = printed(() -> vivoSDK.getInstance().showInterstitialAd());
        // printed idles, so the load completes. The interstitial's showAd reports onAdShow before
        // playVideo calls onVideoStart, and the test requires that order.
        assertTrue(out, out.contains("onAdShow") && out.contains("onVideoStart"));
        assertTrue(out, out.indexOf("onAdShow") < out.indexOf("onVideoStart"));
    }

    /**
     * Counts each callback so a test can require exactly one success or exactly one failure.
     */
    private static final class Reward implements callback {
        int successes;
        int failures;

        @Override
        public void success() {
            successes++;
        }

        @Override
        public void fail() {
            failures++;
        }
    }

    @Test
    public void rewardSucceedsWhenVerified() throws Exception {
        Host.enterGame();
        Reward reward = new Reward();
        vivoSDK.getInstance().showRewardAd(reward);
        idle();
        assertEquals(1, reward.successes);
        assertEquals(0, reward.failures);
    }

    @Test
    public void rewardFailsWithoutTheAdSdk() {
        pageWithoutAdSdk();
        Reward reward = new Reward();
        vivoSDK.getInstance().showRewardAd(reward);
        idle();
        assertEquals(0, reward.successes);
        assertEquals(1, reward.failures);
    }

    @Test
    public void nativeAdSitsCentredInContainerAndCloses() throws Exception {
        SplashAdActivitu page = Host.enterGame();
        // A leftover view is put in the container first, and the native ad must end up as the only
        // child.
        vivoSDK.container.addView(new View(page));
        vivoSDK.getInstance().showNativeExpressAd();
        idle();
        assertEquals(1, vivoSDK.container.getChildCount());
        VivoNativeExpressView ad = (VivoNativeExpressView) vivoSDK.container.getChildAt(0);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);

        ((ViewGroup) ad).getChildAt(0).performClick();
        assertEquals(0, vivoSDK.container.getChildCount());
        assertNull(ad.getParent());
    }

    @Test
    public void failedNativeAdFallsBackToAnInterstitial() {
        pageWithoutAdSdk();
        String out = printed(() -> vivoSDK.getInstance().showNativeExpressAd());
        // The native failure must be followed by the fallback interstitial's own failure, which
        // also fails for want of init.
        assertTrue(out, out.contains("showNativeExpressAd----vivoAdError"));
        assertTrue(out, out.contains("showInterstitialAd== vivoAdError"));
        assertEquals(0, vivoSDK.container.getChildCount());
    }

    @Test
    public void exitAsksCancelKeepsPlayingConfirmEndsTheProcess() {
        SplashAdActivitu page = pageWithoutAdSdk();
        vivoSDK.getInstance().exit();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(page.isFinishing());

        vivoSDK.getInstance().exit();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming exits with status 1, unlike declining the privacy notice, which exits with 0.
        assertEquals(1, Host.exitStatus(() -> click(again, DialogInterface.BUTTON_POSITIVE)));
        assertTrue(page.isFinishing());
    }
}
