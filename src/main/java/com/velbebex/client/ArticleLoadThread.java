package com.velbebex.client;

import android.content.Intent;

import com.velbebex.client.html.HtmlImageProcessor;
import com.velbebex.client.model.AppInfo;
import com.velbebex.client.model.TaskInfo;
import com.velbebex.client.net.RemoteDataFetcher;

final class ArticleLoadThread extends Thread {
    private ContentActivity activity;

    ArticleLoadThread(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void run() {
        if (this.activity.fetchPending) {
            this.activity.fetchPending = false;
            try {
                TaskInfo task = this.activity.dbHelper.findTask(this.activity.articleId, this.activity.flag);
                this.activity.nextArticleId = this.activity.dbHelper.findNextId(task, this.activity.flag);
                if (this.activity.nextArticleId == null) {
                    this.activity.handler.post(this.activity.loadContentTask);
                    return;
                }
                this.activity.articleId = this.activity.nextArticleId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RemoteDataFetcher fetcher = new RemoteDataFetcher();
        AppInfo appInfo = null;
        try {
            appInfo = this.activity.dbHelper.getArticle(this.activity.articleId);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (appInfo == null) {
            this.activity.appInfo = fetcher.fetchArticle(this.activity.self, this.activity.deviceId, this.activity.articleId);
            try {
                this.activity.dbHelper.saveArticle(this.activity.appInfo);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            if (this.activity.appInfo == null) {
                this.activity.appInfo = new AppInfo();
            }
            this.activity.appInfo = appInfo;
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (this.activity.appInfo != null) {
            stringBuffer.append("<h2 style='color:#8B0000;'>" + this.activity.appInfo.getName() + "</h2><br/>");
            stringBuffer.append("<br/>");
            stringBuffer.append(this.activity.appInfo.getPackageName());
            if (this.activity.showContent) {
                stringBuffer.append("<br/><br/><br/><br/><br/><br/>");
            }
            if (!this.activity.flag.equals("1")) {
                try {
                    this.activity.dbHelper.markRead(this.activity.articleId);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                Intent intent = new Intent("com.velbebex.client.ContentActivity");
                intent.putExtra("position", this.activity.position);
                this.activity.self.sendBroadcast(intent);
            }
        } else {
            stringBuffer.append("\u62b1\u6b49\uff0c\u6682\u672a\u83b7\u53d6\u5230\u6587\u7ae0\u5185\u5bb9\uff0c\u8bf7\u8c05\u89e3!");
        }
        this.activity.htmlContent = stringBuffer.toString();
        String path = this.activity.getApplicationContext().getDir("imgcache", 0).getPath();
        this.activity.contentLoader = new HtmlImageProcessor();
        this.activity.htmlContent = this.activity.contentLoader.process(this.activity.handler, this.activity.htmlContent, path);
        this.activity.handler.post(this.activity.loadContentTask);
    }
}
