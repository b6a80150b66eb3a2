package com.velbebex.client;

import android.view.ViewTreeObserver;

final class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private ContentActivity activity;

    ContentPreDrawListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final boolean onPreDraw() {
        this.activity.loadingAnimation.start();
        return true;
    }
}
