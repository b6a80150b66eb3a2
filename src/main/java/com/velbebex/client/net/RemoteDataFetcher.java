package com.velbebex.client.net;

import android.content.Context;

import com.velbebex.client.R;
import com.velbebex.client.model.AppInfo;
import com.velbebex.client.model.TaskInfo;
import com.velbebex.client.util.AppLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteDataFetcher {

	// GETs path with the name/value pairs of params from the server; null when it can't be had
	static String get(Context context, String path, String... params) {
		StringBuilder url = new StringBuilder(context.getString(R.string.server)).append(path).append('?');
		try {
			for (int i = 0; i < params.length; i += 2) {
				url.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "utf-8")).append('&');
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != 200) {
				return null;
			}
			return new String(connection.getInputStream().readAllBytes(), "utf-8");
		} catch (IOException e) {
			AppLogger.log("request failed: " + url + " " + e);
			return null;
		}
	}

	// "articlesList": count articles newer (or older) than the number from; "deleteList": the numbers
	// of held (a JSON array) that the server no longer has
	public Map fetchArticles(Context context, String deviceId, String count, String from, String held, boolean newer) {
		List<TaskInfo> articles = new ArrayList<TaskInfo>();
		JSONArray deleted = new JSONArray();
		try {
			JSONObject page = new JSONObject(get(context, "articles", "device", deviceId, "count", count, "from", from,
					"held", held, "newer", String.valueOf(newer)));
			JSONArray rows = page.getJSONArray("articles");
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				articles.add(new TaskInfo(row.getString("id"), row.getString("number"), row.getString("title"),
						row.optString("image"), "0"));
			}
			deleted = page.getJSONArray("deleted");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map result = new HashMap();
		result.put("articlesList", articles);
		result.put("deleteList", deleted);
		return result;
	}

	public AppInfo fetchArticle(Context context, String deviceId, String id) {
		try {
			JSONObject article = new JSONObject(get(context, "article", "device", deviceId, "id", id));
			return new AppInfo(id, article.getString("title"), article.getString("body"), null, null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// The server's switch at position: "1" splash ad, "2" the ad under articles, "3" extras
	public boolean getFlag(Context context, String deviceId, String position) {
		return "1".equals(get(context, "flag", "device", deviceId, "position", position));
	}

	// imgUrl, stype, title, fileName, flowId and link of the ad at position, or null
	public JSONObject fetchAd(Context context, String deviceId, String position) {
		try {
			return new JSONObject(get(context, "ad", "device", deviceId, "position", position));
		} catch (Exception e) {
			return null;
		}
	}
}
