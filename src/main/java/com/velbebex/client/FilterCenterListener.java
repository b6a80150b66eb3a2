package com.velbebex.client;

import android.view.View;
import android.widget.RelativeLayout;

final class FilterCenterListener implements View.OnClickListener {
    private ApplistActivity activity;

    FilterCenterListener(ApplistActivity applistActivity) {
        this.activity = applistActivity;
    }

    public final void onClick(View view) {
        this.activity.appType = "2";
        this.activity.showLoading();
        this.activity.loadApps();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.indicator.getLayoutParams();
        layoutParams.addRule(14, -1);
        layoutParams.addRule(11, 0);
        this.activity.indicator.setLayoutParams(layoutParams);
    }
}
