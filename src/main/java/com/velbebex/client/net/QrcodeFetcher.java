package com.velbebex.client.net;

import android.content.Context;

public class QrcodeFetcher {

	// The text that the share QR code carries
	public String generate(Context context, String deviceId) {
		return RemoteDataFetcher.get(context, "qrcode", "device", deviceId);
	}
}
