package com.velbebex.client;

import com.velbebex.client.net.AppListFetcher;

import java.util.ArrayList;

import org.json.JSONArray;

final class AppListLoadThread extends Thread {
    private ApplistActivity activity;

    AppListLoadThread(ApplistActivity applistActivity) {
        this.activity = applistActivity;
    }

    public final void run() {
        this.activity.appList = new ArrayList();
        AppListFetcher fetcher = new AppListFetcher();
        JSONArray firstArray = fetcher.fetchAppList(this.activity.context, this.activity.deviceId, "1");
        JSONArray secondArray = fetcher.fetchAppList(this.activity.context, this.activity.deviceId, "2");
        JSONArray thirdArray = fetcher.fetchAppList(this.activity.context, this.activity.deviceId, "3");
        if (this.activity.appType.equals("1")) {
            this.activity.appList = fetcher.parseAppList(this.activity.context, firstArray);
        } else if (this.activity.appType.equals("2")) {
            this.activity.appList = fetcher.parseAppList(this.activity.context, secondArray);
        } else if (this.activity.appType.equals("3")) {
            this.activity.appList = fetcher.parseAppList(this.activity.context, thirdArray);
        }
        this.activity.handler.post(this.activity.showListRunnable);
    }
}
