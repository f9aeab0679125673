package com.example.carson_ho.webview;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

/** Starts the app the way the device does, and turns System.exit into an exception a test checks. */
final class Host {
    private Host() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** The activity the manifest names MAIN/LAUNCHER, built with the launcher's intent, not yet created. */
    static ActivityController<? extends Activity> launcher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> entry =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(entry, intent);
    }

    /** Waits for the thread that startGameActivity starts, then returns the intent it started. */
    static Intent awaitGame(Activity first) throws InterruptedException {
        for (int i = 0; i < 100 && !first.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue("FirstActivity finishes once the game starts", first.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The game page as the app reaches it: agreement stored, launched, entered from FirstActivity. */
    static SplashAdActivitu enterGame() throws Exception {
        FirstActivity.putInt("yinsi", 1, RuntimeEnvironment.getApplication());
        Intent game = awaitGame(launcher().setup().get());
        idle();
        return Robolectric.buildActivity(SplashAdActivitu.class, game).setup().get();
    }

    static final class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            this.status = status;
        }
    }

    /** Runs the action with System.exit trapped; returns the status it exited with. */
    static int exitStatus(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited(status);
            }
        });
        try {
            action.run();
        } catch (Exited e) {
            return e.status;
        } finally {
            System.setSecurityManager(before);
        }
        fail("the process did not exit");
        return -1;
    }
}
