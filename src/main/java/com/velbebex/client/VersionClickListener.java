package com.velbebex.client;

import android.view.View;
import android.widget.Toast;

final class VersionClickListener implements View.OnClickListener {
    private AboutActivity activity;

    VersionClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public final void onClick(View view) {
        Toast.makeText(this.activity, "\u5f53\u524d\u8f6f\u4ef6\u7248\u672c\u662f\uff1a" + this.activity.getString(R.string.version), 0).show();
    }
}
