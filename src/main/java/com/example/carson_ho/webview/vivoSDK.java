/*
 * Wraps the union and ad SDKs behind one shared instance from getInstance. vivoInit must run
 * first, because it stores the Activity that every later call uses and creates the static overlay
 * containers that banner and native ads are placed into. Banner ads fill view_root_banner at the
 * bottom, native express ads fill the full-screen container, and interstitial and reward ads are
 * shown by the SDK as soon as they finish loading. Each show method builds a new ad object from a
 * fixed position id and loads it, so the ad callbacks decide when anything appears. A failed
 * native ad falls back to an interstitial, and reward outcomes go to the caller's callback.
 */
package com.example.carson_ho.webview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class vivoSDK {
    private static String TAG = "vivoSDK";

    /**
     * Fixed ids: appId goes to VivoUnionSDK.initSdk, and the position ids go to AdParams.Builder.
     * meiti is public static because FirstActivity reads it as the media id.
     */
    private final String appId = "YOUR_VIVO_APP_ID";
    private final String appName = "王者来飙车";
    private final String bannerId = "YOUR_BANNER_POSITION_ID";
    private final String interstitialId = "YOUR_INTERSTITIAL_POSITION_ID";
    private final String rewardId = "YOUR_REWARD_POSITION_ID";
    private final String mobanId = "YOUR_NATIVE_EXPRESS_POSITION_ID";
    public static final String meiti = "YOUR_VIVO_MEDIA_ID";
    public static String splashId = "YOUR_SPLASH_POSITION_ID";

    /**
     * Each ad field holds the most recent ad object of its kind. The show methods overwrite it,
     * and the listeners read it back to show the ad once it has loaded.
     */
    private UnifiedVivoNativeExpressAd vivoNativeExpressAd;
    private static vivoSDK mVivoSDKAd;
    /**
     * Set by vivoInit and used by every ad constructor and by exit and yinsi, so all of these
     * require vivoInit to have run.
     */
    private Activity activity;
    /**
     * Bottom strip as wide as the screen and one eighth of its height, created in vivoInit; on a
     * 1080×2400 screen it is 1080×300 pixels.
     */
    FrameLayout frameLayout = null;
    private UnifiedVivoBannerAd vivoBannerAd;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Static and created in vivoInit; showNativeExpressAd places its views here, so vivoInit must
     * run before it.
     */
    public static FrameLayout container;
    private static final int REQUEST_PERMISSIONS_CODE = 0xc9;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static vivoSDK getInstance() {

        if (mVivoSDKAd == null) {
            mVivoSDKAd = new vivoSDK();
        }
        return mVivoSDKAd;
    }

    public vivoSDK() {

    }

    public boolean permissionOK = false;


    public void vivoInit(Activity activity) {
        this.activity = activity;
        System.out.println("-------vivoSDK初始化------------");
        Log.v(TAG, "-----vivoInit---------");
        VivoConfigInfo vivoConfig = new VivoConfigInfo();
        vivoConfig.setPassPrivacy(true);
        VivoUnionSDK.initSdk(this.activity, appId, false, vivoConfig);

        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        //将与dm相关的设置成activity的屏幕宽高
        ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Pixel size of the default display, used to size the bottom strip below.
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // 下面banner广告
        frameLayout = new FrameLayout(this.activity);
        // height / 8 is integer division, so the remainder is dropped; for example, 2401 / 8 =
        // 300.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width, height / 8);
        // Keeps the strip at the bottom centre.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // addContentView puts each view over the existing content, so this order sets the
        // stacking: the strip first, then the banner host, then the native container on top.
        this.activity.addContentView(frameLayout, params);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view_root_banner = new FrameLayout(activity);
        view_root_banner.bringToFront();
        activity.addContentView(view_root_banner, layoutParams);

        // 原生模板广告容器
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container = new FrameLayout(activity);
        containerParams.gravity = Gravity.CENTER;
        container.bringToFront();
        activity.addContentView(container, containerParams);


        // getLayoutParams returns the parameters given to addContentView above. OR-ing BOTTOM with
        // CENTER keeps the vertical bits of BOTTOM and adds horizontal centring, so the banner
        // host sits at the bottom middle with no margin.
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
        bannerParams.bottomMargin = 0;
        bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        view_root_banner.setLayoutParams(bannerParams);
    }

    /**
     * Host for banner views: assigned in vivoInit, emptied before each new banner is added and
     * when banners are hidden.
     */
    public static FrameLayout view_root_banner;

    //    隐私协议
    public void yinsi() {
        // Reports the user's agreement to VivoUnionSDK, using the Activity stored by vivoInit.
        VivoUnionSDK.onPrivacyAgreed(activity);
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // The SDK shows its own exit prompt. On confirm, the activity is finished and
        // System.exit(1) ends the process; on cancel the game keeps running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 用户选择退出游戏
                activity.finish();
                System.exit(1);
                android.os.Process.killProcess(android.os.Process.myPid());


            }

            @Override
            public void onExitCancel() {
                // 用户选择不退出游戏
            }
        });
    }

    //    BannerAd
    public void initBannerAd(boolean show) {
        // Sets a 30-second refresh interval on the banner parameters.
        AdParams adParams = new AdParams.Builder(bannerId)
                .setRefreshIntervalSeconds(30)
                .build();
        // Any earlier banner is destroyed before the new one is created, so repeated calls keep a
        // single live banner object.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(View view) {
                // Old banner views are removed before the new one is added, so the host never
                // holds two banners; a null view leaves it empty.
                view_root_banner.removeAllViews();
                if (view != null) {
                    view_root_banner.addView(view);
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.w("VivoBannerAdLianYun", error.getMsg());
            }

            @Override
            public void onAdClose() {
            }
        });
        vivoBannerAd.loadAd();
    }

    //显示banner广告。
    public void showBannerAd() {
        // Each call builds and loads a fresh banner through initBannerAd, replacing any banner
        // already shown.
        initBannerAd(true);

    }

    //    关闭banner广告
    public void hideBannerAd() {
        // Both null checks let this run before vivoInit or before any banner has been loaded.
        if (view_root_banner != null) {
            view_root_banner.removeAllViews();
        }
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    // 显示插屏广告。
    public void showInterstitialAd() {

        System.out.println(" showInterstitialAd==  this.pos：");

        // A new interstitial object with a BackUrlInfo built from two fixed strings is made on
        // every call.
        AdParams adParams = new AdParams.Builder(interstitialId)
                .setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"))
                .build();
        // The listener shows the ad as soon as it reports ready, so one call both loads and
        // displays it; load failures are only logged.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
//                广告加载成功，立即展示
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdShow() {
//                广告已展示
                System.out.println(" showInterstitialAd== onAdShow：");

            }

            @Override
            public void onAdClick() {
//                广告点击回调
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
//                广告加载失败
                System.out.println(" showInterstitialAd== vivoAdError：" + vivoAdError.getMsg());
                Log.w("VivoLianYun", vivoAdError.getMsg());
            }

            @Override
            public void onAdClose() {
//                广告已关闭
            }
        });
        // Receives playback events of a video interstitial; only start, play and error are logged.
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                //                播放开始回调
                System.out.println(" showInterstitialAd== onVideoStart：");

            }

            @Override
            public void onVideoPause() {
//                播放暂停回调
            }

            @Override
            public void onVideoPlay() {
//                播放继续回调
                System.out.println(" showInterstitialAd== onVideoPlay：");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                //                播放错误回调
                System.out.println(" showInterstitialAd== vivoAdError：");
            }

            @Override
            public void onVideoCompletion() {
//                视频播放完成
            }

            @Override
            public void onVideoCached() {
//                本地缓存下来
            }
        });
        // Starts loading; nothing appears until onAdReady fires.
        vivoInterstitialAd.loadVideoAd();
    }

    private callback call_back;

    /**
     * Static and shared by all reward ads; it only logs playback events under TAG.
     */
    public static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    //    显示激励广告回调
    public void showRewardAd(callback call_back) {
        // The listener below uses the call_back parameter directly; the field keeps the same
        // reference on the instance.
        this.call_back = call_back;
        System.out.println(" vivoSDK showRewardAd== ");
        AdParams adParams = new AdParams.Builder(rewardId)
                .setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"))
                .build();
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
//                广告加载完成，展示广告
                Log.d(TAG, "onAdReady");

                System.out.println(" vivoSDK showRewardAd==onAdReady ");
                // Shows the ad on the Activity stored by vivoInit as soon as loading completes.
                vivoRewardVideoAd.showAd(activity);

            }

            @Override
            public void onAdShow() {
//                广告已展示
            }

            @Override
            public void onAdClick() {
//                广告点击
            }

            @Override
            public void onAdClose() {
//                广告播放完成或点击关闭
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "vivoAdErrorshowRewardAd:" + vivoAdError.getMsg());

                System.out.println(" vivoSDK showRewardAd==onAdFailed " + vivoAdError.getMsg());
                // The caller hears fail on a load failure and success on reward verification;
                // closing the ad without verification calls neither.
                call_back.fail();
            }

            @Override
            public void onRewardVerify() {
//                视频播放完成，通知应用发放奖励
                call_back.success();
            }
        });
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    //扩展广告
    public void showNativeExpressAd() {
        System.out.println("---------showNativeExpressAd---------------");
        AdParams.Builder builder = new AdParams.Builder(mobanId);
        // 视频播放策略
        builder.setVideoPolicy(1);
        vivoNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {

            @Override
            public void onAdReady(VivoNativeExpressView view) {
                System.out.println("---------showNativeExpressAd------222---------");
                // Attaches a playback listener that only logs, before the view is placed.
                view.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoStart() {
                        System.out.println("---------showNativeExpressAd-----onVideoStart--------");

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoPlay() {
                        System.out.println("---------showNativeExpressAd-----onVideoPlay--------");
                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        System.out.println("---------showNativeExpressAd---------------" + vivoAdError.toString());
                        System.out.println("---------showNativeExpressAd---------------" + vivoAdError.getCode());
                        Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + " " + vivoAdError.toString());

                    }

                    @Override
                    public void onVideoCompletion() {
                        System.out.println("---------showNativeExpressAd-----onVideoCompletion--------");
                    }

                    @Override
                    public void onVideoCached() {
                        System.out.println("---------showNativeExpressAd-----onVideoCached--------");
                    }
                });
                // Clears any earlier native view so only the newest one shows, centred at its own
                // size inside the full-screen container.
                container.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(view, layoutParams);
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // Empties the container and destroys the closed view when one is passed.
                container.removeAllViews();
                if (vivoNativeExpressView != null) {
                    vivoNativeExpressView.destroy();
                }

            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed................" + vivoAdError);
                System.out.println("---------showNativeExpressAd----vivoAdError-----------" + vivoAdError);
                // A failed native ad falls back to an interstitial, which loads and then shows
                // itself.
                showInterstitialAd();
            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {
            }
        });

        // Starts loading; the view is placed only in onAdReady.
        vivoNativeExpressAd.loadAd();
    }

}
