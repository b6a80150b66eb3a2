package com.velbebex.client.widget;

public interface LoadCallback {
	void onLoad();
}
