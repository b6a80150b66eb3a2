package com.velbebex.client;

import android.view.ViewTreeObserver;

final class LoadingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private ApplistActivity activity;

    LoadingPreDrawListener(ApplistActivity applistActivity) {
        this.activity = applistActivity;
    }

    public final boolean onPreDraw() {
        this.activity.loadingAnimation.start();
        return true;
    }
}
