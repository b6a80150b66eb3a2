package com.velbebex.client;

import com.velbebex.client.widget.LoadCallback;

final class ContentReadyCallback implements LoadCallback {
    private ContentActivity activity;

    ContentReadyCallback(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    @Override
    public final void onLoad() {
        ContentActivity.checkScrollButton(this.activity, true);
    }
}
