package com.velbebex.client.table;

public final class TableName {
	public static final String DOWNLOADLOG = "DOWNLOADLOG";
	public static final String ARTICLEDETAIL = "ARTICLEDETAIL";
	public static final String FAVORITES = "FAVORITES";
	public static final String ARTICLES = "ARTICLES";
}
