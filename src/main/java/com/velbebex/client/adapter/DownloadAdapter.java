package com.velbebex.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbebex.client.R;
import com.velbebex.client.model.AppInfo;

import java.util.List;

import lib.image.cache.ImageCacheManager;

// App rows of the downloads and the app list: icon and name
public class DownloadAdapter extends ArrayAdapter<AppInfo> {
	private final ImageCacheManager imageLoader;

	public DownloadAdapter(Context context, List apps, ImageCacheManager imageLoader) {
		super(context, R.layout.list_row, R.id.rowText, apps);
		this.imageLoader = imageLoader;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		AppInfo app = getItem(position);
		((TextView) row.findViewById(R.id.rowText)).setText(app.getName());
		imageLoader.displayImage(app.getIconUrl(), (ImageView) row.findViewById(R.id.rowIcon));
		return row;
	}
}
