package com.velbebex.client;

import android.view.View;
import android.widget.RelativeLayout;

final class FilterRightListener implements View.OnClickListener {
    private ApplistActivity activity;

    FilterRightListener(ApplistActivity applistActivity) {
        this.activity = applistActivity;
    }

    public final void onClick(View view) {
        this.activity.appType = "1";
        this.activity.showLoading();
        this.activity.loadApps();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.indicator.getLayoutParams();
        layoutParams.addRule(14, 0);
        layoutParams.addRule(11, -1);
        this.activity.indicator.setLayoutParams(layoutParams);
    }
}
