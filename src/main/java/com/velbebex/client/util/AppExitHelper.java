package com.velbebex.client.util;

import android.os.Process;

public final class AppExitHelper {
	public static void exitApp() {
		Process.killProcess(Process.myPid());
	}
}
