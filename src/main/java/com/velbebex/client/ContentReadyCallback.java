package com.velbebex.client;

import com.velbebex.client.widget.LoadCallback;

final class ContentReadyCallback implements LoadCallback {
    private ContentActivity activity;

    ContentReadyCallback(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    @Override
    public final void onLoad() {
        ContentActivity.access$1100(this.activity, true);
    }
}
