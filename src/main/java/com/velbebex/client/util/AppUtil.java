package com.velbebex.client.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.velbebex.client.R;
import com.velbebex.client.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class AppUtil {

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getChannel(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean hasShortcut(Context context) {
		Cursor cursor = context.getContentResolver().query(
				Uri.parse("content://com.android.launcher.settings/favorites?notify=true"), new String[] { "title" },
				"title=?", new String[] { context.getString(R.string.appName) }, null);
		boolean found = cursor != null && cursor.getCount() > 0;
		if (cursor != null) {
			cursor.close();
		}
		return found;
	}

	public static void removeShortcut(Context context) {
		context.sendBroadcast(shortcut(context, "com.android.launcher.action.UNINSTALL_SHORTCUT"));
	}

	public static void createShortcut(Context context, int iconRes) {
		Intent intent = shortcut(context, "com.android.launcher.action.INSTALL_SHORTCUT");
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
		intent.putExtra("duplicate", false);
		context.sendBroadcast(intent);
	}

	private static Intent shortcut(Context context, String action) {
		Intent launch = new Intent(context, SplashActivity.class).setAction(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER);
		return new Intent(action).putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.appName))
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
	}

	// Copies what url points at (http or file) into out, and closes it
	public static void save(String url, OutputStream out) throws IOException {
		try (out; InputStream in = new URL(url).openStream()) {
			in.transferTo(out);
		}
	}
}
