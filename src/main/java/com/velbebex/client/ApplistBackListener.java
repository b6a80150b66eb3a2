package com.velbebex.client;

import android.view.View;

final class ApplistBackListener implements View.OnClickListener {
    private ApplistActivity activity;

    ApplistBackListener(ApplistActivity applistActivity) {
        this.activity = applistActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
