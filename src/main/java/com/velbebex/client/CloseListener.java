package com.velbebex.client;

import android.view.View;

final class CloseListener implements View.OnClickListener {
    private ContentActivity activity;

    CloseListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void onClick(View view) {
        this.activity.contentLoader.cancelLoading();
        this.activity.finish();
    }
}
