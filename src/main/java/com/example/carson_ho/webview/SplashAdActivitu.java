package com.example.carson_ho.webview;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.example.carson_ho.webview.util.SDKDemoUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * The game page FirstActivity enters: sets vivoSDK up on itself and shows the splash ad over the
 * page; once the ad ends or fails the page stays as the game's screen.
 */
public class SplashAdActivitu extends Activity {
    private String TAG = "SplashAdActivitu";

    private UnifiedVivoSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SDKDemoUtils.hideBottomUIMenu(this);

        vivoSDK.getInstance().vivoInit(this);
        // The user agreed to the privacy notice in FirstActivity before reaching this page.
        vivoSDK.getInstance().yinsi();

        AdParams adParams = new AdParams.Builder(vivoSDK.splashId).build();
        splashAd = new UnifiedVivoSplashAd(this, adParams, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                addContentView(view, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.w(TAG, "splash failed: " + error);
                splashAd.destroy();
            }

            @Override
            public void onAdTimeOver() {
                splashAd.destroy();
            }
        });
        splashAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        vivoSDK.getInstance().exit();
    }
}
