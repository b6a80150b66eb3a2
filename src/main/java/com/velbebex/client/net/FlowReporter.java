package com.velbebex.client.net;

import android.content.Context;

public class FlowReporter {

	// Reports a click on the ad of flowId
	public void report(Context context, String deviceId, String flowId) {
		RemoteDataFetcher.get(context, "click", "device", deviceId, "flowId", flowId);
	}
}
