package com.velbebex.client;

import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
    private SplashActivity activity;

    DialogButtonClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialogLeftActionLayout /*2131099676*/:
                this.activity.networkDialog.dismiss();
                if (this.activity.firstLaunch) {
                    this.activity.handler.post(this.activity.finishRunnable);
                    this.activity.moveTaskToBack(true);
                    return;
                }
                SplashActivity.access$000(this.activity);
                return;
            case R.id.dialogRightActionLayout /*2131099679*/:
                SplashActivity.access$400(this.activity);
                if (this.activity.skipEnabled) {
                    this.activity.networkDialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
