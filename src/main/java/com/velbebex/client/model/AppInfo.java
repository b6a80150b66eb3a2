package com.velbebex.client.model;

// An article (packageName holds its HTML body), or an app of the app list and downloads
// (packageName its file name, link where it downloads from)
public class AppInfo {
	private String appId;
	private String name;
	private String packageName;
	private String iconUrl;
	private String link;

	public AppInfo() {
	}

	public AppInfo(String appId, String name, String packageName, String iconUrl, String link) {
		this.appId = appId;
		this.name = name;
		this.packageName = packageName;
		this.iconUrl = iconUrl;
		this.link = link;
	}

	public String getAppId() {
		return appId;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getLink() {
		return link;
	}
}
