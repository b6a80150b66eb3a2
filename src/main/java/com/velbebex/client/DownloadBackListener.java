package com.velbebex.client;

import android.view.View;

final class DownloadBackListener implements View.OnClickListener {
    private DownloadlistActivity activity;

    DownloadBackListener(DownloadlistActivity downloadlistActivity) {
        this.activity = downloadlistActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
