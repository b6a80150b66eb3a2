package com.velbebex.client;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private QrcodeActivity activity;

    FinishClickListener(final QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View finishButton) {
        this.activity.finish();
    }
}
