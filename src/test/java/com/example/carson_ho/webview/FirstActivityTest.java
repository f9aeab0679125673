/*
 * Runs the launcher activity through start-up under Robolectric and checks what each path leaves
 * behind: the logo and privacy dialog, the stored yinsi flag, the ad SDK's init, the game page's
 * intent, a process exit, an early finish, and the result with request code 1024. The game page
 * can start after setup returns, so Host.awaitGame polls until FirstActivity finishes before
 * reading the started intent. Robolectric resets the yinsi preference and the latest-dialog record
 * for each test.
 */
package com.example.carson_ho.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.example.carson_ho.webview.Host.click;
import static com.example.carson_ho.webview.Host.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasavex.xsfyzz.vivo.R;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Any AsyncTask started during a test runs its background work at once on the calling
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The start command: the app from its launcher entry shows the logo and the privacy dialog. */
    @Test
    public void launcherShowsLogoThenPrivacyDialog() throws Exception {
        // launcher() builds whatever activity the manifest marks as the launcher entry, using the
        // launch intent, so the cast fails if that is not FirstActivity.
        FirstActivity first = (FirstActivity) Host.launcher().setup().get();
        // The logo is expected as the first child of the content frame.
        ImageView logo = (ImageView) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.mipmap.jk, shadowOf(logo.getBackground()).getCreatedFromResId());
        assertTrue(first.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Only the hide-navigation bit is checked, so other flags set with it do not affect the
        // result.
        assertTrue((first.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The notice is reached through the custom panel, its first child group and that group's
        // first child, so any change to the nesting breaks these casts.
        TextView notice = (TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom))
                .getChildAt(0)).getChildAt(0);
        // Prints a summary to the test output and asserts nothing.
        System.out.println("screen: " + first.getClass().getSimpleName() + ", logo "
                + app.getResources().getResourceName(R.mipmap.jk) + "; dialog \""
                + shadowOf(dialog).getTitle() + "\" [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()
                + "] [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]\n" + notice.getText());
        assertEquals("隐私协议", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.yinsi_text), notice.getText().toString());

        dialog.onBackPressed();
        // Back must leave the dialog showing, so the user can leave only through one of its
        // buttons.
        assertTrue("back does not dismiss the agreement", dialog.isShowing());
        // Setting up the page takes some of the clock, so the logo time is checked with a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(first.logosEnd);
        // The flag is still false after 2500 ms and true after 500 ms more, so the logo phase must
        // end between 2500 and 3000 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(first.logosEnd);
    }

    @Test
    public void agreeingStoresTheFlagAndEntersTheGame() throws Exception {
        FirstActivity first = (FirstActivity) Host.launcher().setup().get();
        // click also idles the main looper, so callbacks posted there by agreeing have run before
        // the checks.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        // A missing key reads as the default 0, so 1 means agreeing wrote the flag.
        assertEquals(1, app.getSharedPreferences("yinsi", 0).getInt("yinsi", 0));
        // This holds only if the manifest names Applition as the application, so that its onCreate
        // ran.
        assertSame(app, Applition.application);
        // isInitialised compares the stored application with this one, so an init from an earlier
        // test does not count.
        assertTrue(VivoAdManager.getInstance().isInitialised(app));
        // The message must be the literal suceess, spelled as VInitCallback's method is.
        assertTrue(ShadowLog.getLogsForTag("VIVOADSDK").stream().anyMatch(l -> l.msg.equals("suceess")));
        // awaitGame polls up to 100 times at 50 ms, about 5 s.
        Intent game = Host.awaitGame(first);
        assertEquals(SplashAdActivitu.class.getName(), game.getComponent().getClassName());
    }

    @Test
    public void laterLaunchWithTheFlagSkipsTheDialog() throws Exception {
        FirstActivity.putInt("yinsi", 1, app);
        FirstActivity first = (FirstActivity) Host.launcher().setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SplashAdActivitu.class.getName(), Host.awaitGame(first).getComponent().getClassName());
    }

    @Test
    public void decliningFinishesAndEndsTheProcess() throws Exception {
        FirstActivity first = (FirstActivity) Host.launcher().setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // exitStatus turns System.exit into an exception and returns its status. On JDK 18 and
        // later, setSecurityManager throws unless the JVM runs with java.security.manager=allow.
        assertEquals(0, Host.exitStatus(() -> click(dialog, DialogInterface.BUTTON_NEGATIVE)));
        assertTrue(first.isFinishing());
        assertEquals(0, app.getSharedPreferences("yinsi", 0).getInt("yinsi", 0));
    }

    @Test
    public void secondLauncherTapFinishesAtOnce() throws Exception {
        ActivityController<?> controller = Host.launcher();
        // Making the activity not the task root before setup mimics a launcher tap into an
        // existing task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertTrue(controller.get().isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backFromSettingsWithPermissionsGrantedEntersTheGame() throws Exception {
        FirstActivity first = (FirstActivity) Host.launcher().setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The handler is called directly with result code 0 and no data while the privacy dialog
        // is still up.
        first.onActivityResult(1024, 0, null);
        idle();
        assertEquals(SplashAdActivitu.class.getName(), Host.awaitGame(first).getComponent().getClassName());
    }

    @Test
    public void backFromSettingsWithoutPermissionsAsksThenCancelEntersTheGame() throws Exception {
        FirstActivity first = (FirstActivity) Host.launcher().setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_PHONE_STATE, true);
        first.onActivityResult(1024, 0, null);
        idle();

        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        // The identity check shows the latest dialog is new, not the privacy dialog recorded at
        // setup.
        assertTrue(rationale != privacy && rationale.isShowing());
        assertEquals("为保证游戏正常运行请授权", shadowOf(rationale).getMessage().toString());
        click(rationale, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(SplashAdActivitu.class.getName(), Host.awaitGame(first).getComponent().getClassName());
    }
}
