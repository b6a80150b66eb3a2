package com.velbebex.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbebex.client.model.TaskInfo;

final class ArticleReadReceiver extends BroadcastReceiver {
    private MainActivity activity;

    ArticleReadReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        int position = intent.getIntExtra("position", -1);

        Object o = activity.articles.get(position - 1);
        if (o != null) {
            ((TaskInfo) o).setIconUrl("1");
            activity.adapter.notifyDataSetChanged();
        }
    }
}
