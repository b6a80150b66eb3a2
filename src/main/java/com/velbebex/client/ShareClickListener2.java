package com.velbebex.client;

import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ShareClickListener2 implements View.OnClickListener {
    private ContentActivity activity;

    ShareClickListener2(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void onClick(View view) {
        if (this.activity.appInfo != null) {
            String string = this.activity.getString(R.string.shareAbout);
            String str = "#" + string + "#" + this.activity.appInfo.getName();
            String string2 = this.activity.getString(R.string.remote);
            try {
                com.handmark.pulltorefresh.library.b_2.a(this.activity, str, string2 + "&name=" + URLEncoder.encode(string, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.activity.self, "\u65e0\u53ef\u5206\u4eab\u5185\u5bb9", 0).show();
        }
    }
}
