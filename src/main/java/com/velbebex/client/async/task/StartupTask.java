package com.velbebex.client.async.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.cache.disk.DiskCache;
import com.velbebex.client.net.RemoteDataFetcher;

import lib.image.cache.ImageCacheManager;

import org.json.JSONObject;

// Fetches the splash ad and keeps it for the next launch: "firstContent" and "firstadimage"
public class StartupTask extends AsyncTask<String, Void, Void> {
	private final Context context;
	private final String deviceId;
	private final ImageCacheManager imageLoader;

	public StartupTask(Context context, String deviceId, ImageCacheManager imageLoader) {
		this.context = context;
		this.deviceId = deviceId;
		this.imageLoader = imageLoader;
	}

	@Override
	protected Void doInBackground(String... params) {
		JSONObject ad = new RemoteDataFetcher().fetchAd(context, deviceId, "0");
		Bitmap image = ad == null ? null : imageLoader.getBitmap(ad.optString("imgUrl"));
		if (image != null) {
			DiskCache cache = DiskCache.get(context);
			cache.put("firstContent", ad);
			cache.put("firstadimage", image);
		}
		return null;
	}
}
