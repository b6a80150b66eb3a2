package com.velbebex.client;

import android.webkit.WebSettings;
import android.widget.Toast;

final class ContentDisplayRunnable implements Runnable {
    private ContentActivity activity;

    ContentDisplayRunnable(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void run() {
        if (this.activity.nextArticleId == null) {
            Toast.makeText(this.activity.self, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u6761\uff01", 0).show();
            this.activity.loadingImage.setVisibility(8);
            this.activity.loadingText.setVisibility(8);
            this.activity.prevButton.setClickable(true);
            this.activity.nextButton.setClickable(true);
            this.activity.favButton.setClickable(true);
            this.activity.progressDialog.cancel();
            return;
        }
        ContentActivity.setupScrollListener(this.activity);
        ContentActivity.setupLongClickListener(this.activity);
        WebSettings settings = this.activity.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(false);
        settings.setLightTouchEnabled(true);
        settings.setCacheMode(2);
        this.activity.webView.setHapticFeedbackEnabled(false);
        this.activity.webView.setHorizontalScrollBarEnabled(false);
        this.activity.webView.setWebViewClient(new ContentWebViewClient(this.activity, (byte) 0));
        this.activity.webView.setScrollBarStyle(33554432);
        this.activity.webView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.webView.loadDataWithBaseURL((String) null, this.activity.htmlContent, "text/html", "utf-8", (String) null);
        this.activity.webView.scrollTo(0, 0);
        try {
            if (this.activity.dbHelper.isFavorite(this.activity.articleId)) {
                this.activity.favButton.setImageResource(R.drawable.favd);
            } else {
                this.activity.favButton.setImageResource(R.drawable.favdnot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.loadingImage.setVisibility(8);
        this.activity.loadingText.setVisibility(8);
        this.activity.webView.setVisibility(0);
        this.activity.prevButton.setClickable(true);
        this.activity.nextButton.setClickable(true);
        this.activity.favButton.setClickable(true);
        this.activity.progressDialog.cancel();
    }
}
