package com.velbebex.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps the article's links in the view; once a page is shown, a short one may already show the ad
final class ContentWebViewClient extends WebViewClient {
    private ContentActivity activity;

    ContentWebViewClient(ContentActivity contentActivity, byte unused) {
        this.activity = contentActivity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ContentActivity.checkScrollButton(this.activity, false);
    }
}
