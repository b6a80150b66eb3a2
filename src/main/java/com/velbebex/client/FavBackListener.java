package com.velbebex.client;

import android.view.View;

final class FavBackListener implements View.OnClickListener {
    private FavlistActivity activity;

    FavBackListener(FavlistActivity favlistActivity) {
        this.activity = favlistActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
