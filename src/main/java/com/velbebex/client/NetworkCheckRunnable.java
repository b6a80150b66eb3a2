package com.velbebex.client;

import com.velbebex.client.util.AppLogger;
import com.velbebex.client.util.AppUtil;

final class NetworkCheckRunnable implements Runnable {
    private SplashActivity activity;

    NetworkCheckRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void run() {
        if (AppUtil.isOnline(this.activity.context)) {
            this.activity.showAdAndLaunch();
            AppLogger.log("--------isOnline:true-------");
            return;
        }
        AppLogger.log("--------isOnline:false-------");
        this.activity.checkNetwork();
    }
}
