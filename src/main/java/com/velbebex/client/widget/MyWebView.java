package com.velbebex.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

// A WebView that tells its scroll listener each time it scrolls
public class MyWebView extends WebView {
	private LoadCallback scrollListener;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(LoadCallback scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onLoad();
		}
	}
}
