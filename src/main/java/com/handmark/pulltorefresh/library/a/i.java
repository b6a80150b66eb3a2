package com.handmark.pulltorefresh.library.a;

// A sliding-menu row: its title and icon
public class i {
	public final String title;
	public final int[] icons;

	public i(String title, int[] icons) {
		this.title = title;
		this.icons = icons;
	}
}
