package com.velbebex.client;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.f;
import com.handmark.pulltorefresh.library.l;

final class PullRefreshListener implements l {
    private MainActivity activity;

    PullRefreshListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final f refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.h().a(label);

        new ArticleLoadTask(activity).execute(new String[] { activity.listView.g().toString() });
    }
}
