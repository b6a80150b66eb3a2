package com.velbebex.client;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import app.cache.disk.DiskCache;

public class QrcodeActivity extends Activity {
    QrcodeActivity activity;
    AnimationDrawable loadingAnimation;
    ImageView loadingImage;
    String content;
    String deviceId;
    private Button actionButton;
    DiskCache cache;
    Handler handler;
    Runnable loadRunnable = new QrcodeDisplayTask(this);
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new AnimationStartListener(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        this.deviceId = ((TelephonyManager) getSystemService("phone")).getDeviceId();
        this.activity = this;
        this.cache = DiskCache.get(this);
        this.loadingImage = (ImageView) findViewById(R.id.qrcodeImage);
        this.handler = new Handler();
        ((ImageView) findViewById(R.id.backButton)).setOnClickListener(new FinishClickListener(this));
        this.loadingImage.setVisibility(0);
        this.loadingImage.setImageResource(R.drawable.loading);
        this.loadingAnimation = (AnimationDrawable) this.loadingImage.getDrawable();
        this.loadingImage.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        new QrcodeThread(this).start();
        this.actionButton = (Button) findViewById(R.id.actionButton);
        this.actionButton.setOnClickListener(new ShareClickListener(this));
    }
}
