package com.velbebex.client.download;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The worker that carries out downloads: each screen that can download holds it while it is open
public final class DownloadServiceManager {
	private static ExecutorService worker;
	private static int holders;

	public static synchronized void start(Context context) {
		if (holders++ == 0) {
			worker = Executors.newSingleThreadExecutor();
		}
	}

	public static synchronized void stop(Context context) {
		if (--holders == 0) {
			worker.shutdown();
		}
	}

	public static synchronized void execute(Runnable download) {
		worker.execute(download);
	}
}
