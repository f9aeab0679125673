package com.example.carson_ho.webview.util;

import android.app.Activity;
import android.view.View;

public class SDKDemoUtils {

    /**
     * 隐藏底部虚拟按键: hides the navigation bar; immersive-sticky, so a swipe shows it only for a
     * moment.
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
