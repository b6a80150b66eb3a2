package com.velbebex.client;

final class EnableSkipRunnable implements Runnable {
    private SplashActivity activity;

    EnableSkipRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void run() {
        SplashActivity.access$100(this.activity, true);
    }
}
