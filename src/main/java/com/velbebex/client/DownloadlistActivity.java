package com.velbebex.client;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.velbebex.client.adapter.DownloadAdapter;
import com.velbebex.client.db.AdConfig;

import java.util.ArrayList;
import java.util.List;

import lib.image.cache.ImageCacheManager;

public class DownloadlistActivity extends Activity implements
		AdapterView.OnItemClickListener

{

	private AdConfig dbHelper;
	private ImageCacheManager imageLoader;
	private DownloadlistActivity self;

	private List downloads() {
		List downloadList = new ArrayList();
		try {
			downloadList = dbHelper.getDownloads();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return downloadList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);
		setContentView(2130903043);

		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		tm.getDeviceId();

		self = this;
		imageLoader = ImageCacheManager.getInstance(this);
		dbHelper = new AdConfig(self);
		ListView downloadListView = (ListView) findViewById(2131099690);
		downloadListView.setOnItemClickListener(this);

		List downloadList = downloads();

		downloadListView.setAdapter(new DownloadAdapter(this, downloadList,
				imageLoader));

		ImageView downloadBackButton = (ImageView) findViewById(R.id.downloadBackButton);
		downloadBackButton.setOnClickListener(new DownloadBackListener(this));
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
	}
}
