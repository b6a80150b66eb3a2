package com.velbebex.client;

import com.velbebex.client.util.AppExitHelper;

final class FinishRunnable implements Runnable {
    private SplashActivity activity;

    FinishRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void run() {
        this.activity.finish();
        AppExitHelper.exitApp();
    }
}
