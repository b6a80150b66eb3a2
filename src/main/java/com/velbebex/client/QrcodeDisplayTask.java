package com.velbebex.client;

import com.handmark.pulltorefresh.library.b_2;

final class QrcodeDisplayTask implements Runnable {

    private QrcodeActivity activity;

    QrcodeDisplayTask(final QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String qrcodeUrl = this.activity.cache.get("qrcodeUrl");
        if (qrcodeUrl == null || !qrcodeUrl.equals(this.activity.content)) {
            if (this.activity.content != null) {
                this.activity.cache.put("qrcodeUrl", this.activity.content);
                qrcodeUrl = this.activity.content;
            }
        }
        b_2.a(this.activity.cache, this.activity.loadingImage, "qrcodeImg", qrcodeUrl);
    }
}
