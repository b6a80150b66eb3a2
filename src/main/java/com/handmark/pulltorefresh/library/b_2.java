package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import app.cache.disk.DiskCache;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velbebex.client.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// The app's own helpers: first launch, files, images, the QR code and sharing
public final class b_2 {

	// Is this the first launch?
	public static boolean a(Context context) {
		return context.getSharedPreferences("launch", 0).getBoolean("first", true);
	}

	public static void a(Context context, Boolean first) {
		context.getSharedPreferences("launch", 0).edit().putBoolean("first", first).commit();
	}

	// Deletes the files in dir
	public static void b(String dir) {
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	public static Bitmap c(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	// Shows the QR code of text, kept in the cache under key; without text, the kept one
	public static void a(DiskCache cache, ImageView imageView, String key, String text) {
		Bitmap bitmap = cache.getAsBitmap(key);
		if (text != null) {
			try {
				BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
				int[] pixels = new int[240 * 240];
				for (int y = 0; y < 240; y++) {
					for (int x = 0; x < 240; x++) {
						pixels[y * 240 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
					}
				}
				bitmap = Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
				cache.put(key, bitmap);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	// Opens a share chooser for text and url
	public static void a(Context context, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text + " " + url);
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.menuShare)));
	}
}
