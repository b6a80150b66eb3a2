package com.velbebex.client.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velbebex.client.model.AppInfo;
import com.velbebex.client.model.TaskInfo;
import com.velbebex.client.table.TableName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// The local store: the article list, article bodies, favourites and the download log
public class AdConfig extends SQLiteOpenHelper {

	public AdConfig(Context context) {
		super(context, "velbebex.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TableName.ARTICLES + " (id TEXT PRIMARY KEY, number INTEGER, title TEXT, image TEXT, read TEXT)");
		db.execSQL("CREATE TABLE " + TableName.ARTICLEDETAIL + " (id TEXT PRIMARY KEY, title TEXT, body TEXT)");
		db.execSQL("CREATE TABLE " + TableName.FAVORITES + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT UNIQUE, title TEXT)");
		db.execSQL("CREATE TABLE " + TableName.DOWNLOADLOG + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, icon TEXT, path TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Deletes the downloaded files that the log lists
	public void clear() {
		for (AppInfo download : getDownloads()) {
			new File(download.getPackageName()).delete();
		}
	}

	public void clearTable(String table) {
		getWritableDatabase().delete(table, null, null);
	}

	public List<TaskInfo> getArticles() {
		return tasks("SELECT id, number, title, image, read FROM " + TableName.ARTICLES + " ORDER BY number DESC");
	}

	public List<TaskInfo> getFavorites() {
		return tasks("SELECT id, NULL, title, NULL, NULL FROM " + TableName.FAVORITES + " ORDER BY seq");
	}

	private List<TaskInfo> tasks(String sql) {
		List<TaskInfo> tasks = new ArrayList<TaskInfo>();
		Cursor c = getReadableDatabase().rawQuery(sql, null);
		while (c.moveToNext()) {
			tasks.add(new TaskInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
		}
		c.close();
		return tasks;
	}

	// flag "0": the main list, "1": the favourites
	private List<TaskInfo> list(String flag) {
		return flag.equals("1") ? getFavorites() : getArticles();
	}

	public TaskInfo findTask(String id, String flag) {
		for (TaskInfo task : list(flag)) {
			if (task.getFilePath().equals(id)) {
				return task;
			}
		}
		return null;
	}

	// The id after task in the list of flag, or null after the last
	public String findNextId(TaskInfo task, String flag) {
		List<TaskInfo> tasks = list(flag);
		for (int i = 0; i < tasks.size() - 1; i++) {
			if (tasks.get(i).getFilePath().equals(task.getFilePath())) {
				return tasks.get(i + 1).getFilePath();
			}
		}
		return null;
	}

	public AppInfo getArticle(String id) {
		Cursor c = getReadableDatabase().rawQuery("SELECT title, body FROM " + TableName.ARTICLEDETAIL + " WHERE id = ?",
				new String[] { id });
		AppInfo article = c.moveToFirst() ? new AppInfo(id, c.getString(0), c.getString(1), null, null) : null;
		c.close();
		return article;
	}

	public void saveArticle(AppInfo article) {
		ContentValues values = new ContentValues();
		values.put("id", article.getAppId());
		values.put("title", article.getName());
		values.put("body", article.getPackageName());
		getWritableDatabase().insertWithOnConflict(TableName.ARTICLEDETAIL, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void deleteArticle(String id) {
		getWritableDatabase().delete(TableName.ARTICLEDETAIL, "id = ?", new String[] { id });
	}

	public void markRead(String id) {
		ContentValues values = new ContentValues();
		values.put("read", "1");
		getWritableDatabase().update(TableName.ARTICLES, values, "id = ?", new String[] { id });
	}

	public boolean isFavorite(String id) {
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), TableName.FAVORITES, "id = ?", new String[] { id }) > 0;
	}

	// The article must be saved first: the favourite keeps its title
	public void addFavorite(String id) {
		getWritableDatabase().execSQL("INSERT OR IGNORE INTO " + TableName.FAVORITES + " (id, title) SELECT id, title FROM "
				+ TableName.ARTICLEDETAIL + " WHERE id = ?", new Object[] { id });
	}

	public void removeFavorite(String id) {
		getWritableDatabase().delete(TableName.FAVORITES, "id = ?", new String[] { id });
	}

	// Rows the list does not have yet; the ones it has keep their read mark
	public void addArticles(List<TaskInfo> articles) {
		SQLiteDatabase db = getWritableDatabase();
		for (TaskInfo article : articles) {
			ContentValues values = new ContentValues();
			values.put("id", article.getFilePath());
			values.put("number", Integer.valueOf(article.getTitle()));
			values.put("title", article.getName());
			values.put("image", article.getImageUrl());
			db.insertWithOnConflict(TableName.ARTICLES, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}
	}

	public void removeArticles(JSONArray numbers) {
		for (int i = 0; i < numbers.length(); i++) {
			getWritableDatabase().delete(TableName.ARTICLES, "number = ?", new String[] { numbers.optString(i) });
		}
	}

	public void removeOlderThan(String number) {
		getWritableDatabase().delete(TableName.ARTICLES, "number < ?", new String[] { number });
	}

	public void logDownload(String name, String icon, String path) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("icon", icon);
		values.put("path", path);
		getWritableDatabase().insert(TableName.DOWNLOADLOG, null, values);
	}

	public List<AppInfo> getDownloads() {
		List<AppInfo> downloads = new ArrayList<AppInfo>();
		Cursor c = getReadableDatabase().rawQuery("SELECT seq, name, path, icon FROM " + TableName.DOWNLOADLOG + " ORDER BY seq DESC", null);
		while (c.moveToNext()) {
			downloads.add(new AppInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null));
		}
		c.close();
		return downloads;
	}
}
