package com.velbebex.client.widget;

public interface DismissCallback {
	void onDismiss();
}
