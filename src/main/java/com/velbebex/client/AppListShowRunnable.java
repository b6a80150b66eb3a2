package com.velbebex.client;

final class AppListShowRunnable implements Runnable {
    private ApplistActivity activity;

    AppListShowRunnable(ApplistActivity applistActivity) {
        this.activity = applistActivity;
    }

    public final void run() {
        ApplistActivity.access$900(this.activity);
        this.activity.loadingView.setVisibility(8);
        this.activity.contentList.setVisibility(0);
    }
}
