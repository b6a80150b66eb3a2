package com.velbebex.client;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

final class ImageLongClickListener implements View.OnLongClickListener {
    final ContentActivity activity;

    ImageLongClickListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final boolean onLongClick(View view) {
        WebView.HitTestResult hitTestResult = this.activity.webView.getHitTestResult();
        switch (hitTestResult.getType()) {
            case 5:
                String extra = hitTestResult.getExtra();
                CharSequence[] charSequenceArr = {"\u4e0b\u8f7d", "\u5206\u4eab"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.self);
                builder.setItems(charSequenceArr, new ImageMenuClickListener(this, charSequenceArr, extra));
                builder.create().show();
                break;
        }
        return true;
    }
}
