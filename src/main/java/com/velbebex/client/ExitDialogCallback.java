package com.velbebex.client;

import com.velbebex.client.widget.DismissCallback;

final class ExitDialogCallback implements DismissCallback {
    private SplashActivity activity;

    ExitDialogCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.networkDialog.dismiss();
        this.activity.handler.post(this.activity.finishRunnable);
        this.activity.moveTaskToBack(true);
    }
}
