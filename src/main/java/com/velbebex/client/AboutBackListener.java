package com.velbebex.client;

import android.view.View;

final class AboutBackListener implements View.OnClickListener {
    private AboutActivity activity;

    AboutBackListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
