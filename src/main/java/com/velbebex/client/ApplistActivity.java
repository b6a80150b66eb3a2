package com.velbebex.client;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.velbebex.client.adapter.DownloadAdapter;
import com.velbebex.client.db.AdConfig;
import com.velbebex.client.download.DownloadServiceManager;
import com.velbebex.client.helper.ApkDownloader;
import com.velbebex.client.model.AppInfo;

import java.util.List;

import lib.image.cache.ImageCacheManager;

// Recommended apps in three tabs; tapping one downloads it
public class ApplistActivity extends Activity implements AdapterView.OnItemClickListener {
    ApplistActivity context = this;
    String deviceId;
    String appType = "3";
    List appList;
    Handler handler = new Handler();
    Runnable showListRunnable = new AppListShowRunnable(this);
    View loadingView;
    ListView contentList;
    View indicator;
    AnimationDrawable loadingAnimation;
    private AdConfig dbHelper;
    private ImageCacheManager imageLoader;

    static void access$900(ApplistActivity activity) {
        activity.contentList.setAdapter(new DownloadAdapter(activity, activity.appList, activity.imageLoader));
    }

    final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentList.setVisibility(View.GONE);
    }

    final void loadApps() {
        new AppListLoadThread(this).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist);
        deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        dbHelper = new AdConfig(this);
        imageLoader = ImageCacheManager.getInstance(this);
        DownloadServiceManager.start(this);
        ImageView loadingImage = (ImageView) findViewById(R.id.appLoading);
        loadingView = loadingImage;
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingImage.getViewTreeObserver().addOnPreDrawListener(new LoadingPreDrawListener(this));
        contentList = (ListView) findViewById(R.id.appListView);
        contentList.setOnItemClickListener(this);
        indicator = findViewById(R.id.indicator);
        findViewById(R.id.applistBackButton).setOnClickListener(new ApplistBackListener(this));
        findViewById(R.id.tabLeft).setOnClickListener(new FilterAllListener(this));
        findViewById(R.id.tabCenter).setOnClickListener(new FilterCenterListener(this));
        findViewById(R.id.tabRight).setOnClickListener(new FilterRightListener(this));
        showLoading();
        loadApps();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo app = (AppInfo) parent.getItemAtPosition(position);
        ApkDownloader.download(this, null, dbHelper, deviceId, app.getIconUrl(), app.getLink(), app.getName(),
                app.getPackageName() + ".apk", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadServiceManager.stop(this);
    }
}
