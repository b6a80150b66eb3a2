package com.velbebex.client;

import android.view.View;

import com.handmark.pulltorefresh.library.b_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ShareClickListener implements View.OnClickListener {
    private QrcodeActivity activity;

    ShareClickListener(final QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View menuButton) {
        String appName = this.activity.getString(R.string.appName);
        String appUrl = this.activity.getString(R.string.appUrl);
        String shareText = this.activity.getString(R.string.shareText);

        try {
            b_2.a(this.activity.activity, String.format(shareText, appName, appName), appUrl
                    + "&name=" + URLEncoder.encode(appName, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
