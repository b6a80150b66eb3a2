package com.velbebex.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import app.cache.disk.DiskCache;
import com.velbebex.client.db.AdConfig;
import com.velbebex.client.download.DownloadServiceManager;
import com.velbebex.client.net.RemoteDataFetcher;
import com.velbebex.client.util.AppLogger;
import com.velbebex.client.util.AppUtil;
import com.velbebex.client.widget.DismissCallback;
import com.velbebex.client.widget.PromptDialog;

public class SplashActivity extends Activity {
    AdConfig appConfig;
    SplashActivity context = this;
    String deviceId;
    Handler handler = new Handler();
    boolean firstLaunch;
    PromptDialog networkDialog;
    DiskCache preferences;
    private ImageView adImage;
    private boolean adAvailable = false;
    private View.OnClickListener dialogClickListener = new DialogButtonClickListener(this);
    Runnable finishRunnable = new FinishRunnable(this);
    private DismissCallback dialogCallback = new ExitDialogCallback(this);
    boolean skipEnabled = false;

    static void access$000(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    static boolean access$100(SplashActivity activity, boolean enabled) {
        activity.skipEnabled = true;
        return true;
    }

    final void showAdAndLaunch() {
        if (this.networkDialog != null) {
            this.networkDialog.dismiss();
        }
        if (this.adAvailable) {
            this.adImage.setClickable(true);
            this.adImage.setOnClickListener(new FirstContentClickListener(this));
        }
        new Handler().postDelayed(new SplashStartTask(this), 3000);
    }

    // Opens the system network settings; older releases get the wireless settings screen directly
    static void access$400(SplashActivity activity) {
        if (Build.VERSION.SDK_INT > 10) {
            Intent intent = new Intent("android.settings.SETTINGS");
            new Handler().postDelayed(new EnableSkipRunnable(activity), 1000);
            activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent();
            intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
            intent2.setAction("android.intent.action.VIEW");
            activity.startActivityForResult(intent2, 2);
        }
    }

    public final void checkNetwork() {
        if (AppUtil.isOnline(this.context)) {
            showAdAndLaunch();
            AppLogger.log("--------isOnline:true-------");
            return;
        }
        new Handler().postDelayed(new NetworkCheckRunnable(this), 3000);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_splash);
        DownloadServiceManager.start(this.context);
        this.appConfig = new AdConfig(this.context);
        this.preferences = DiskCache.get(this);
        this.deviceId = ((TelephonyManager) getSystemService("phone")).getDeviceId();
        if (com.handmark.pulltorefresh.library.b_2.a(this.context)) {
            com.handmark.pulltorefresh.library.b_2.a(this.context, (Boolean) false);
            if (!AppUtil.getChannel(this.context).equals("channel1") && !AppUtil.hasShortcut(this.context)) {
                AppUtil.removeShortcut(this.context);
                AppUtil.createShortcut(this.context, R.drawable.qrcode);
            }
            this.firstLaunch = true;
        } else {
            this.firstLaunch = false;
        }
        if (!AppUtil.isOnline(this.context)) {
            this.networkDialog = new PromptDialog(this.context);
            this.networkDialog.setTitleText("\u6e29\u99a8\u63d0\u793a");
            this.networkDialog.setMessageText("\u7f51\u7edc\u4e0d\u7ed9\u529b\u54e6\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u60a8\u7684\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6253\u5f00");
            this.networkDialog.setConfirmText("\u8bbe\u7f6e");
            this.networkDialog.setConfirmListener(this.dialogClickListener);
            if (this.firstLaunch) {
                this.networkDialog.setCancelText("\u9000\u51fa");
            } else {
                this.networkDialog.setCancelText("\u8df3\u8fc7");
            }
            this.networkDialog.setCancelListener(this.dialogClickListener);
            this.networkDialog.setDismissCallback(this.dialogCallback);
            this.networkDialog.setBackDismissible(false);
            this.networkDialog.show();
        }
        RemoteDataFetcher fetcher = new RemoteDataFetcher();
        this.adImage = (ImageView) findViewById(R.id.adImage);
        this.adAvailable = fetcher.getFlag(this.context, this.deviceId, "1");
        Bitmap bitmap = this.preferences.getAsBitmap("firstadimage");
        if (bitmap == null || !this.adAvailable) {
            this.adImage.setClickable(false);
        } else {
            this.adImage.setImageBitmap(bitmap);
            this.adImage.setClickable(true);
        }
        checkNetwork();
        this.preferences.remove("APPLIST");
    }

    protected void onDestroy() {
        super.onDestroy();
        DownloadServiceManager.stop(this.context);
    }
}
