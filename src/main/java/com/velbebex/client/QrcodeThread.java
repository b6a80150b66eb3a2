package com.velbebex.client;

import com.velbebex.client.net.QrcodeFetcher;

final class QrcodeThread extends Thread {

    private QrcodeActivity activity;

    QrcodeThread(final QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        QrcodeFetcher qrcodeFetcher = new QrcodeFetcher();
        this.activity.content = qrcodeFetcher.generate(this.activity.activity, this.activity.deviceId);

        this.activity.handler.post(this.activity.loadRunnable);
    }
}
