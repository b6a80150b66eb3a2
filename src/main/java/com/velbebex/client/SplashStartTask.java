package com.velbebex.client;

final class SplashStartTask implements Runnable {
    private SplashActivity activity;

    SplashStartTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.access$000(this.activity);
    }
}
