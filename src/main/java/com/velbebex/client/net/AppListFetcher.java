package com.velbebex.client.net;

import android.content.Context;

import app.cache.disk.DiskCache;
import com.velbebex.client.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListFetcher {

	// The apps of type, kept by type in the cache under "APPLIST" until the next start
	public JSONArray fetchAppList(Context context, String deviceId, String type) {
		DiskCache cache = DiskCache.get(context);
		JSONObject lists = cache.getAsJSONObject("APPLIST");
		if (lists == null) {
			lists = new JSONObject();
		}
		JSONArray list = lists.optJSONArray(type);
		if (list == null) {
			try {
				list = new JSONArray(RemoteDataFetcher.get(context, "apps", "device", deviceId, "type", type));
				cache.put("APPLIST", lists.put(type, list));
			} catch (Exception e) {
				list = new JSONArray();
			}
		}
		return list;
	}

	public List parseAppList(Context context, JSONArray array) {
		List<AppInfo> apps = new ArrayList<AppInfo>();
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject app = array.getJSONObject(i);
				apps.add(new AppInfo(app.getString("id"), app.getString("name"), app.getString("fileName"),
						app.getString("icon"), app.getString("link")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return apps;
	}
}
