package com.velbebex.client;

import com.velbebex.client.net.RemoteDataFetcher;

import org.json.JSONException;

final class ImageLoadThread extends Thread {
    private ContentActivity activity;

    ImageLoadThread(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void run() {
        RemoteDataFetcher fetcher = new RemoteDataFetcher();
        if (this.activity.showContent) {
            this.activity.articleJson = fetcher.fetchAd(this.activity.self, this.activity.deviceId, "1");
            try {
                if (this.activity.articleJson != null) {
                    String imgUrl = String.valueOf(this.activity.articleJson.get("imgUrl"));
                    this.activity.bitmap = com.handmark.pulltorefresh.library.b_2.c(imgUrl);
                } else {
                    ContentActivity.clearShowContent(this.activity, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.activity.handler.post(this.activity.loadCommentsTask);
    }
}
