package com.velbebex.client;

import android.view.View;

final class NextArticleListener implements View.OnClickListener {
    private ContentActivity activity;

    NextArticleListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void onClick(View view) {
        this.activity.contentLoader.cancelLoading();
        this.activity.fetchPending = true;
        this.activity.position = this.activity.position + 1;
        this.activity.progressDialog.setMessage("0%");
        this.activity.progressDialog.show();
        this.activity.prevButton.setClickable(false);
        this.activity.nextButton.setClickable(false);
        this.activity.favButton.setClickable(false);
        this.activity.webView.clearHistory();
        this.activity.webView.clearCache(true);
        this.activity.loadContent();
        this.activity.loadRelated();
    }
}
