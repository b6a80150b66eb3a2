package com.velbebex.client;

import android.view.View;

final class ContentActionListener implements View.OnClickListener {
    private ContentActivity activity;

    ContentActionListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void onClick(View view) {
        ContentActivity.openSource(this.activity);
    }
}
