package com.velbebex.client;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
    private MainActivity activity;

    MenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        this.activity.slidingMenu.toggle();
    }
}
