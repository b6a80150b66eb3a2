package com.velbebex.client;

import android.view.ViewTreeObserver;

final class AnimationStartListener implements ViewTreeObserver.OnPreDrawListener {
    private QrcodeActivity activity;

    AnimationStartListener(final QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        activity.loadingAnimation.start();
        return true;
    }
}
