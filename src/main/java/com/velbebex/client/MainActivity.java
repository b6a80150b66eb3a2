package com.velbebex.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.a.i;
import com.handmark.pulltorefresh.library.b_2;
import com.handmark.pulltorefresh.library.j;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.velbebex.client.adapter.ArticleAdapter;
import com.velbebex.client.adapter.MenuAdapter;
import com.velbebex.client.async.task.ArticleSyncTask;
import com.velbebex.client.async.task.StartupTask;
import com.velbebex.client.db.AdConfig;
import com.velbebex.client.model.TaskInfo;
import com.velbebex.client.net.RemoteDataFetcher;
import com.velbebex.client.table.TableName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.image.cache.ImageCacheManager;

import org.json.JSONArray;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

	MainActivity self;
	PullToRefreshListView listView;
	ImageCacheManager imageLoader;
	List articles;
	List articleList;
	ArticleAdapter adapter;
	List menuItems;

	AdConfig dbHelper;

	String deviceId;

	SlidingMenu slidingMenu;

	private boolean showExtra = true;
	private boolean showContent = true;

	final void initList() {
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		articles = loadArticles();
		adapter = new ArticleAdapter(this, articles, imageLoader);
		listView.a(adapter);
		listView.a(this);
		listView.a(j.BOTH);
		listView.setBackgroundResource(2131165336);
		listView.a(new PullRefreshListener(this));
	}

	// Wipes all local data and cached images, then rebuilds the list
	static void resetData(MainActivity activity) {
		try {
			activity.dbHelper.clear();
			activity.dbHelper.clearTable(TableName.DOWNLOADLOG);
			activity.dbHelper.clearTable(TableName.ARTICLEDETAIL);
			activity.dbHelper.clearTable(TableName.FAVORITES);
			activity.dbHelper.clearTable(TableName.ARTICLES);
			activity.imageLoader.clearCache();
			b_2.b(activity.getApplicationContext().getDir("imgcache", 0).getPath());
			activity.skipLoad = true;
			b_2.a(activity, Boolean.valueOf(true));
			activity.initList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean skipLoad = false;

	private List loadArticles() {
		articleList = new ArrayList();
		if (skipLoad) {
			skipLoad = false;
			return articleList;
		}

		try {
			articleList = dbHelper.getArticles();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (articleList.size() > 0) {
			return articleList;
		}

		RemoteDataFetcher remoteDataFetcher = new RemoteDataFetcher();

		Map rawArticles = remoteDataFetcher.fetchArticles(self, deviceId,
				getString(R.string.newArticleCount), "0", "[]", true);

		articleList = (List) rawArticles.get("articlesList");

		new ArticleSyncTask(self, articleList, new JSONArray())
				.execute(new String[] { "0" });

		return articleList;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() != KeyEvent.ACTION_UP) {
			if (slidingMenu.e()) {
				slidingMenu.d();
			} else {
				long currentTime = System.currentTimeMillis();
				if (currentTime - lastBackTime < 5000L) {
					finish();
				} else if (slidingMenu.e()) {
					slidingMenu.d();
				} else {
					Toast.makeText(this, getString(R.string.backToast), 0)
							.show();
					lastBackTime = currentTime;
				}
			}
			return true;
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return false;
		} else {
			try {
				return super.dispatchKeyEvent(event);
			} catch (Exception e) {
			}
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		imageLoader = ImageCacheManager.getInstance(this);

		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();

		getString(R.string.storagePath);

		self = this;

		dbHelper = new AdConfig(self);

		initList();
		new StartupTask(self, deviceId, imageLoader)
				.execute(new String[0]);
		RemoteDataFetcher remoteDataFetcher = new RemoteDataFetcher();
		showExtra = remoteDataFetcher.getFlag(self, deviceId, "3");
		showContent = remoteDataFetcher.getFlag(self, deviceId, "2");

		ViewGroup menuContainer = (ViewGroup) getLayoutInflater().inflate(
				R.layout.menu_list, null);

		ListView menuListView = (ListView) menuContainer
				.findViewById(R.id.menuListView);

		List menuItems = new ArrayList();

		menuItems.add(new i(getString(R.string.menuFavorites), new int[] { R.drawable.ic_menu_star }));
		menuItems.add(new i(getString(R.string.menuDownloads), new int[] { R.drawable.ic_menu_source }));
		menuItems.add(new i(getString(R.string.menuFeedback), new int[] { 2130837558 }));
		menuItems.add(new i(getString(R.string.menuAbout), new int[] { 2130837559 }));
		menuItems.add(new i(getString(R.string.menuRate), new int[] { 2130837557 }));

		if (showExtra)
			menuItems.add(new i(getString(R.string.menuShare), new int[] { 2130837556 }));

		menuItems.add(new i(getString(R.string.menuReset), new int[] { 2130837555 }));
		menuItems.add(new i(getString(R.string.menuExit), new int[] { 2130837554 }));
		this.menuItems = menuItems;

		menuListView.setAdapter(new MenuAdapter(this, menuItems));

		slidingMenu = new SlidingMenu(this);
		slidingMenu.a(0);
		slidingMenu.c(1);
		slidingMenu.b(190);
		slidingMenu.a(0.35F);
		slidingMenu.a(this, 1);
		slidingMenu.a(menuContainer);

		menuListView.setOnItemClickListener(new ItemClickListener(this));

		ImageView menuButton = (ImageView) findViewById(R.id.menuButton);
		menuButton.setOnClickListener(new MenuClickListener(this));

		ImageView titleBarLogo = (ImageView) findViewById(R.id.titleBarLogo);

		if (!showExtra) {
			titleBarLogo.setAlpha(0);
			titleBarLogo.setClickable(false);
		} else {
			titleBarLogo.setOnClickListener(new MenuSwitchListener(this));
		}

		self.registerReceiver(
				receiver,
				new IntentFilter("com.velbebex.client.ContentActivity"));
	}

	private BroadcastReceiver receiver = new ArticleReadReceiver(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		self.unregisterReceiver(receiver);
	}

	private long lastBackTime = 0L;

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		Intent detailIntent = new Intent(this, ContentActivity.class);

		TaskInfo listData = (TaskInfo) arg0.getAdapter().getItem(position);

		detailIntent.putExtra("id", listData.getFilePath());
		detailIntent.putExtra("flag", "0");
		detailIntent.putExtra("position", position);
		detailIntent.putExtra("contentShowFlg", showContent);

		startActivity(detailIntent);
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
