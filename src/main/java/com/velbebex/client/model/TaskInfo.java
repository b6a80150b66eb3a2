package com.velbebex.client.model;

// An article row: its id, its number (the server pages by it), title and thumbnail; iconUrl "1" marks it read
public class TaskInfo {
	private String filePath;
	private String title;
	private String name;
	private String imageUrl;
	private String iconUrl;

	public TaskInfo(String filePath, String title, String name, String imageUrl, String iconUrl) {
		this.filePath = filePath;
		this.title = title;
		this.name = name;
		this.imageUrl = imageUrl;
		this.iconUrl = iconUrl;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getStatus() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
