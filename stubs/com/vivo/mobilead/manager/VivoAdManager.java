// Stand-in for the vivo ad SDK, which no registry serves: a plain replacement that lets the app run.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static VivoAdManager instance;

    /** The application init ran for; ads of any other application are not served. */
    private Application initialised;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    /**
     * Records that the SDK is ready for this application, then reports success on the main thread;
     * without an application or a media id it reports failure.
     */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (application == null || TextUtils.isEmpty(config.getMediaId())) {
            handler.post(() -> callback.failed(new VivoAdError(40000, "no application or media id")));
            return;
        }
        initialised = application;
        handler.post(callback::suceess);
    }

    public boolean isInitialised(Context context) {
        return initialised != null && initialised == context.getApplicationContext();
    }
}
