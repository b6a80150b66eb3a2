package com.velbebex.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbebex.client.R;
import com.velbebex.client.model.TaskInfo;

import java.util.List;

import lib.image.cache.ImageCacheManager;

// Article rows: thumbnail and title, read ones greyed
public class ArticleAdapter extends ArrayAdapter<TaskInfo> {
	private final ImageCacheManager imageLoader;

	public ArticleAdapter(Context context, List articles, ImageCacheManager imageLoader) {
		super(context, R.layout.list_row, R.id.rowText, articles);
		this.imageLoader = imageLoader;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		TaskInfo article = getItem(position);
		TextView title = (TextView) row.findViewById(R.id.rowText);
		title.setText(article.getName());
		title.setTextColor(getContext().getResources().getColor(
				"1".equals(article.getStatus()) ? R.color.readText : R.color.text));
		imageLoader.displayImage(article.getImageUrl(), (ImageView) row.findViewById(R.id.rowIcon));
		return row;
	}
}
