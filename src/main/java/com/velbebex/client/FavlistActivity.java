package com.velbebex.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.velbebex.client.adapter.ArticleAdapter;
import com.velbebex.client.db.AdConfig;
import com.velbebex.client.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import lib.image.cache.ImageCacheManager;

public class FavlistActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private ImageCacheManager imageLoader;
	private List favoriteList;
	private AdConfig dbHelper;
	private FavlistActivity self;
	private List favorites;
	private ArticleAdapter adapter;

	private List loadFavorites() {
		favoriteList = new ArrayList();
		try {
			favoriteList = dbHelper.getFavorites();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return favoriteList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favlist);
		imageLoader = ImageCacheManager.getInstance(this);
		self = this;
		dbHelper = new AdConfig(self);
		listView = (ListView) findViewById(R.id.favoriteListView);

		favorites = loadFavorites();
		adapter = new ArticleAdapter(this, favorites, imageLoader);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		ImageView favBackButton = (ImageView) findViewById(2131099666);
		favBackButton.setOnClickListener(new FavBackListener(this));
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {

		Intent detailIntent = new Intent(this, ContentActivity.class);
		TaskInfo listData = (TaskInfo) arg0.getAdapter().getItem(position);
		detailIntent.putExtra("id", listData.getFilePath());
		detailIntent.putExtra("flag", "1");
		startActivity(detailIntent);
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

}
