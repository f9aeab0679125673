// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A splash: a red full-screen view that reports its end after {@link #SHOW_MILLIS} on screen. */
public class UnifiedVivoSplashAd extends BaseAd {
    public static final long SHOW_MILLIS = 3000;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, AdParams adParams, UnifiedVivoSplashAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    protected void onLoaded() {
        adView = placeholder(0xFFC62828);
        listener.onAdReady(adView);
        listener.onAdShow();
        handler.postDelayed(listener::onAdTimeOver, SHOW_MILLIS);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
