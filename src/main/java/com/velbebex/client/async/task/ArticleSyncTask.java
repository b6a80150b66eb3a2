package com.velbebex.client.async.task;

import android.content.Context;
import android.os.AsyncTask;

import com.velbebex.client.db.AdConfig;
import com.velbebex.client.model.TaskInfo;
import com.velbebex.client.table.TableName;

import java.util.List;

import org.json.JSONArray;

// Writes fetched articles into the stored list and removes the deleted ones. Params: "0" first load;
// "1", page size, oldest kept number after a pull down (a full page replaces the list, older rows go);
// "2" after a pull up
public class ArticleSyncTask extends AsyncTask<String, Void, Void> {
	private final AdConfig dbHelper;
	private final List<TaskInfo> articles;
	private final JSONArray deleteIds;

	public ArticleSyncTask(Context context, List<TaskInfo> articles, JSONArray deleteIds) {
		this.dbHelper = new AdConfig(context);
		this.articles = articles;
		this.deleteIds = deleteIds;
	}

	@Override
	protected Void doInBackground(String... params) {
		if (params[0].equals("1")) {
			if (articles.size() == Integer.parseInt(params[1])) {
				dbHelper.clearTable(TableName.ARTICLES);
			}
			dbHelper.removeOlderThan(params[2]);
		}
		dbHelper.addArticles(articles);
		dbHelper.removeArticles(deleteIds);
		dbHelper.close();
		return null;
	}
}
