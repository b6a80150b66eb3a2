package com.velbebex.client.util;

import android.util.Log;

public final class AppLogger {
	public static void log(String message) {
		Log.d("velbebex", message);
	}
}
