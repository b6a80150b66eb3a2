package com.velbebex.client;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ContentMessageHandler extends Handler {
    private ContentActivity activity;

    ContentMessageHandler(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Log.v("msg", message.obj.toString());
        this.activity.progressDialog.setMessage(message.obj.toString());
        this.activity.loadingText.setText(" " + message.obj.toString());
    }
}
