package com.velbebex.client;

import android.content.Intent;
import android.view.View;

final class MenuSwitchListener implements View.OnClickListener {
    private MainActivity activity;

    MenuSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ApplistActivity.class));
    }
}
