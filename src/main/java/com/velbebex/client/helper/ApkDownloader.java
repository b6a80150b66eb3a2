package com.velbebex.client.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velbebex.client.R;
import com.velbebex.client.db.AdConfig;
import com.velbebex.client.download.DownloadServiceManager;
import com.velbebex.client.util.AppLogger;
import com.velbebex.client.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ApkDownloader {

	// Fetches the apk at link into storagePath and logs it; unless silent, hands it to the installer
	// through handler (null: the main thread)
	public static void download(final Context context, final Handler handler, final AdConfig dbHelper, String deviceId,
			final String iconUrl, final String link, final String title, final String fileName, final boolean silent) {
		DownloadServiceManager.execute(() -> {
			File file = new File(context.getExternalFilesDir(context.getString(R.string.storagePath)), fileName);
			try {
				AppUtil.save(link, new FileOutputStream(file));
			} catch (IOException e) {
				file.delete();
				AppLogger.log("download failed: " + link + " " + e);
				return;
			}
			dbHelper.logDownload(title, iconUrl, file.getPath());
			if (!silent) {
				(handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				});
			}
		});
	}
}
