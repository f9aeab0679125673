// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** What every ad shares: loading on the main thread, its placeholder view and destroy. */
public abstract class BaseAd {
    protected final Activity activity;
    protected final AdParams adParams;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected View adView;

    protected BaseAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    /** Reports, on the main thread, failure before the SDK's init or for an empty position id, else readiness. */
    protected void load() {
        final VivoAdError error;
        if (!VivoAdManager.getInstance().isInitialised(activity)) {
            error = new VivoAdError(40001, "ad SDK not initialised");
        } else if (TextUtils.isEmpty(adParams.getPositionId())) {
            error = new VivoAdError(40002, "empty position id");
        } else {
            error = null;
        }
        handler.post(() -> {
            if (error != null) {
                onFailed(error);
            } else {
                onLoaded();
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(VivoAdError error);

    /** A plain placeholder ad: one solid colour. */
    protected View placeholder(int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }

    protected static void playVideo(MediaListener mediaListener) {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
    }

    /** Stops what is pending and takes the ad's view off its parent. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
