package com.velbebex.client.html;

import android.net.Uri;
import android.os.Handler;

import com.velbebex.client.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Downloads the images of an article into a local dir and points the html at them
public class HtmlImageProcessor {
	private static final Pattern IMAGE = Pattern.compile("<img[^>]*\\ssrc=[\"']([^\"']+)[\"']");
	private volatile boolean cancelled;

	// Posts the progress as "n%" to handler
	public String process(Handler handler, String html, String cacheDir) {
		List<String> urls = new ArrayList<String>();
		Matcher matcher = IMAGE.matcher(html);
		while (matcher.find()) {
			urls.add(matcher.group(1));
		}
		for (int i = 0; i < urls.size() && !cancelled; i++) {
			String url = urls.get(i);
			File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
			try {
				if (!file.exists()) {
					AppUtil.save(url, new FileOutputStream(file));
				}
				html = html.replace(url, Uri.fromFile(file).toString());
			} catch (IOException e) {
				file.delete();
			}
			handler.sendMessage(handler.obtainMessage(0, (i + 1) * 100 / urls.size() + "%"));
		}
		return html;
	}

	public void cancelLoading() {
		cancelled = true;
	}
}
