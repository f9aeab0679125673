/*
 * Shows a logo screen, gets agreement through a dialog the first time the app runs, and then
 * starts the ad SDK and a splash screen. onCreate shows the logo and schedules postDelay. It then
 * reads the stored flag through getInt and either goes straight to startGameActivity or waits for
 * the dialog, whose agree button stores the flag with putInt first. startGameActivity initialises
 * VivoAdManager and, on a background thread, waits two seconds before opening SplashAdActivitu and
 * finishing. The static activity and context fields are set at the start of onCreate, and the
 * dialog code reads them, so they must be assigned before any of it runs.
 */
package com.example.carson_ho.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import com.example.carson_ho.webview.util.SDKDemoUtils;
import com.brasavex.xsfyzz.vivo.R;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class FirstActivity extends Activity {
    /**
     * Used both as the SharedPreferences file name and as the key of the agreement flag inside it.
     * A stored 1 means agreed; any other value, including the default 0, shows the dialog again.
     */
    private static String IDENTIFY = "yinsi"; //KEY值

    private String TAG = "FirstActivity";
    /**
     * Static references to the most recently created instance, set at the top of onCreate and used
     * by the dialog lambdas and startGameActivity.
     */
    public static Context context;

    public static Activity activity;
    /**
     * Parallel arrays: logos[i] is shown for delays[i] milliseconds. postDelay indexes both with
     * ind, so delays needs at least as many entries as logos.
     */
    int[] logos;
    long[] delays;
    int ind;
    ImageView iv;
    /**
     * Becomes true once the delay of the last logo has elapsed.
     */
    public boolean logosEnd = false;

    private static final int REQUEST_CODE_SETTING = 1024;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 继承自父类的onCreate()方法
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // Must come before setContentView below, because requesting a window feature after content
        // has been added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏

        logos = new int[]{
                R.mipmap.jk,

        };
        delays = new long[]{
                3000,
        };
        iv = new ImageView(this);
        // ind starts at 0, so the first logo is on screen before postDelay schedules the next
        // step.
        iv.setBackgroundResource(logos[ind]);
        this.setContentView(iv);
        postDelay();
        //隐藏底部虚拟按键
        SDKDemoUtils.hideBottomUIMenu(this);

        // A launcher MAIN intent that does not start the task root means this task already holds
        // other activities, so this instance closes instead of running the launch flow a second
        // time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // getInt falls back to 0 when nothing is stored, so a fresh install always takes the
        // dialog branch.
        if (getInt(IDENTIFY, context) == 1) {
            startGameActivity();
        } else {
            // onCreate already runs on the UI thread, so runOnUiThread executes the block at once
            // instead of posting it.
            activity.runOnUiThread(() -> {
                Log.v(TAG, "进来了吗");
                final AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(activity);
                normalDialog.setTitle("隐私协议");
                normalDialog.setView(R.layout.yinsi);
                // Not cancellable, so neither the back key nor a tap outside can dismiss it. The
                // user must pick one of the two buttons, and only the agree button leads on to
                // startGameActivity.
                normalDialog.setCancelable(false);
                normalDialog.setNegativeButton("不同意",
                        (dialog, which) -> {
                            activity.finish();
                            // finish alone would leave the process alive; System.exit ends it
                            // right after the user declines.
                            System.exit(0);
                        });
                normalDialog.setPositiveButton("同意",
                        (dialog, which) -> {
                            // The flag is written before moving on so the next launch skips the
                            // dialog. putInt uses commit, which writes synchronously, so the flag
                            // is stored before startGameActivity begins.
                            putInt(IDENTIFY, 1, context);
                            startGameActivity();
                        });
                // 显示
                normalDialog.create().show();

            });
        }
    }


    /**
     * 保存int值到SharedPreferences里
     */
    public static void putInt(String key, int value, Context ctx) {
        // Always opens the private file named by IDENTIFY, whatever key is passed, so every key
        // written here shares that one file.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(
                IDENTIFY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit blocks until the write finishes and returns a success flag, which is ignored
        // here. If the write fails, getInt keeps returning 0 and the dialog appears again.
        editor.commit();
    }


    /**
     * 读取SharedPreferences里的int值
     */
    public static int getInt(String key, Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(
                IDENTIFY, Context.MODE_PRIVATE);
        // Returns 0 when the key is absent, and callers treat 0 as not yet agreed.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 申请读写权限
     */
    private void requestPermission() {
        // Requests both permissions at runtime through AndPermission and shows RuntimeRationale
        // when the library asks for an explanation. The granted and denied callbacks both call
        // startGameActivity, so the game goes on whatever the user chooses.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Log.e("ryw", "用户授权");
                        startGameActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startGameActivity();
                    }
                }).start();
    }

    private void showSettingDialog(Context context, final List<String> permissions) {
        // transformText turns permission constants into display names, which are joined one per
        // line after the prompt text.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = "请给予以下权限：" + TextUtils.join("\n", permissionNames);
        // The settings button calls setPermission, while the cancel button only closes the dialog
        // and starts nothing further.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> setPermission())
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .show();
    }

    /**
     * Display setting permission.
     */
    private void setPermission() {
        // Opens the system permission settings for the app; when the user comes back,
        // onActivityResult receives REQUEST_CODE_SETTING.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // After returning from settings the permissions are requested again, and that request
            // ends in startGameActivity on both grant and denial.
            case REQUEST_CODE_SETTING: {
                requestPermission();
            }
            break;
        }
    }

    /**
     * Shown before the system prompt. execute lets the pending request continue, and cancel stops
     * it.
     */
    final class RuntimeRationale implements Rationale<List<String>> {

        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
            Permission.transformText(context, permissions);
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMessage("为保证游戏正常运行请授权")
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            executor.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            executor.cancel();
                        }
                    })
                    .show();
        }
    }


    private void vivoADInt() {


    }

    //    权限确定对话框
    private void permission() {
        // Non-cancellable prompt. Its continue button goes to startGameActivity without requesting
        // anything, and its exit button ends the process the same way as declining the agreement.
        activity.runOnUiThread(() -> {
            Log.e(TAG, "进来了吗");
            final AlertDialog.Builder normalDialog =
                    new AlertDialog.Builder(activity);
            normalDialog.setTitle("需要您授予基础权限，才能继续游戏！");
            normalDialog.setCancelable(false);
            normalDialog.setPositiveButton("继续",
                    (dialog, which) -> {
                        startGameActivity();
                    });
            normalDialog.setNegativeButton("退出游戏",
                    (dialog, which) -> {
                        activity.finish();
                        System.exit(0);
                    });
            // 显示
            normalDialog.create().show();
        });
    }

    //    进入游戏页面
    private void startGameActivity() {
        SDKDemoUtils.hideBottomUIMenu(activity);

        // Builds the ad SDK config with the media id from vivoSDK.meiti. The custom controller
        // answers every capability query with true and returns null for IMEI and location.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(vivoSDK.meiti)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                })
                .build();
        // Initialisation reports through a callback that only logs. The hand-off below does not
        // wait for it, so a failed init still leads to the splash screen.
        VivoAdManager.getInstance().init(Applition.application, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("VIVOADSDK", "suceess");
            }

            @Override
            public void failed(VivoAdError error) {
                Log.e("VIVOADSDK", "failed: " + error.toString());
            }
        });

        // A background thread sleeps 2000 ms so the logo stays on screen, then launches
        // SplashAdActivitu and finishes this activity. If the sleep is interrupted, neither step
        // happens and the activity stays on the logo.
        new Thread() {

            @Override
            public void run() {

                super.run();

                try {

                    Thread.sleep(2000);

                    Intent intent = new Intent(FirstActivity.this,SplashAdActivitu.class);

                    startActivity(intent);

                    FirstActivity.this.finish();

                } catch (InterruptedException e) {

                    e.printStackTrace();

                }

            }

        }.start();

    }


    public FirstActivity() {
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Chains one Handler post per logo: each run advances ind, then either sets logosEnd after the
     * last logo or shows the next one and schedules again with its delay. With the single 3000 ms
     * entry, the first post fires after 3000 ms and ind becomes 1, which equals logos.length, so
     * logosEnd is set and nothing more is posted.
     */
    public void postDelay() {
        // new Handler() binds to the Looper of the calling thread, so when called from onCreate
        // the callbacks run on the main thread and may change iv.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                ind++;
                if (ind >= logos.length) {
                    logosEnd = true;
                } else {
                    iv.setBackgroundResource(logos[ind]);
                    postDelay();
                }
            }
        };

        handler.postDelayed(runnable, delays[ind]);

    }
}
