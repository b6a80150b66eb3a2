package com.velbebex.client;

import android.os.AsyncTask;

import com.handmark.pulltorefresh.library.j;
import com.velbebex.client.async.task.ArticleSyncTask;
import com.velbebex.client.model.TaskInfo;
import com.velbebex.client.net.RemoteDataFetcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

final class ArticleLoadTask extends AsyncTask {

    private MainActivity activity;

    ArticleLoadTask(final MainActivity activity) {
        this.activity = activity;
    }

    private static String passThrough(final String... result) {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            // Ignore
        }

        return result[0];
    }

    @Override
    protected final Object doInBackground(final Object... result) {
        return passThrough((String[]) result);
    }

    @Override
    protected final void onPostExecute(final Object result) {
        String direction = (String) result;
        RemoteDataFetcher remoteDataFetcher = new RemoteDataFetcher();
        List<TaskInfo> articles = new ArrayList<TaskInfo>();

        try {
            articles = activity.dbHelper.getArticles();
        } catch (Exception e) {
            e.printStackTrace();
            articles = null;
        }

        JSONArray articleTitles = new JSONArray();

        for (TaskInfo info : articles) {
            articleTitles.put(Integer.valueOf(info.getTitle()));
        }

        if (direction.equals(String.valueOf(j.PULL_FROM_START))) {
            String latest = "0";

            if (articles != null && articles.size() > 0) {
                latest = articles.get(0).getTitle();
            }

            Map rawArticles = remoteDataFetcher.fetchArticles(activity.self, activity.deviceId,
                    activity.getString(R.string.newArticleCount), latest,
                    articleTitles.toString(), true);

            List<TaskInfo> incomingArticles = (List<TaskInfo>) rawArticles.get("articlesList");
            JSONArray deleteTitles = (JSONArray) rawArticles.get("deleteList");

            for (int i = 0; i < deleteTitles.length(); i++) {
                Iterator articleIterator = activity.articleList.iterator();

                while (articleIterator.hasNext()) {
                    try {
                        if (((TaskInfo) articleIterator.next()).getTitle().equals(
                                String.valueOf(deleteTitles.get(i)))) {
                            articleIterator.remove();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            Integer maxStoreArticles = Integer
                    .valueOf(activity.getString(R.string.maxStoreArticles));

            int initialCount;
            if (incomingArticles.size() == Integer
                    .valueOf(activity.getString(R.string.newArticleCount))) {
                activity.articleList.clear();
                activity.articleList.addAll(incomingArticles);
            } else {
                activity.articleList.addAll(0, incomingArticles);

                if (activity.articleList.size() > maxStoreArticles) {
                    Iterator loop = activity.articleList.iterator();
                    for (initialCount = maxStoreArticles; loop.hasNext(); initialCount--) {
                        ((TaskInfo) loop.next()).getStatus();
                        if (initialCount <= 0) {
                            loop.remove();
                        }
                    }
                }
            }

            ArticleSyncTask articleSyncTask = new ArticleSyncTask(activity.self, incomingArticles,
                    deleteTitles);

            latest = "0";
            if (activity.articleList.size() >= maxStoreArticles) {
                latest = ((TaskInfo) activity.articleList.get(activity.articleList.size() - 1)).getTitle();
            }

            articleSyncTask.execute(new String[] { "1", activity.getString(R.string.newArticleCount), latest });
        } else {
            String startTitle = "0";
            if (articles != null && articles.size() > 0) {
                startTitle = articles.get(articles.size() - 1).getTitle();
            }

            Map rawArticles = remoteDataFetcher.fetchArticles(activity.self, activity.deviceId,
                    activity.getString(R.string.oldArticleCount), startTitle,
                    articleTitles.toString(), false);

            List<TaskInfo> newArticles = (List<TaskInfo>) rawArticles.get("articlesList");
            JSONArray deleteTitles = (JSONArray) rawArticles.get("deleteList");

            for (int i = 0; i < deleteTitles.length(); i++) {
                Iterator articleIterator = activity.articleList.iterator();

                while (articleIterator.hasNext()) {
                    try {
                        if (((TaskInfo) articleIterator.next()).getTitle().equals(
                                String.valueOf(deleteTitles.get(i)))) {
                            articleIterator.remove();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            activity.articleList.addAll(newArticles);
            new ArticleSyncTask(activity.self, newArticles, deleteTitles).execute(new String[] { "2" });
        }
        activity.adapter.notifyDataSetChanged();
        activity.listView.o();
        super.onPostExecute(result);
    }
}
