package com.velbebex.client;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.velbebex.client.util.AppUtil;

import java.io.File;
import java.io.IOException;

// The long-press menu of an article image: 0 saves it to the gallery, 1 shares the saved image
final class ImageMenuClickListener implements DialogInterface.OnClickListener {
    private ImageLongClickListener listener;
    private CharSequence[] items;
    private String imageUrl;

    ImageMenuClickListener(ImageLongClickListener imageLongClickListener, CharSequence[] items, String imageUrl) {
        this.listener = imageLongClickListener;
        this.items = items;
        this.imageUrl = imageUrl;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ContentActivity activity = this.listener.activity;
        String title = new File(Uri.parse(this.imageUrl).getPath()).getName();
        try {
            if (which == 0) {
                save(activity, title);
                Toast.makeText(activity, this.items[0] + ": " + title, 0).show();
            } else {
                if (ContentActivity.findImagePath(activity, title) == null) {
                    save(activity, title);
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ContentActivity.findImagePath(activity, title))));
                activity.startActivity(Intent.createChooser(intent, this.items[1]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void save(ContentActivity activity, String title) throws IOException {
        ContentValues values = new ContentValues();
        values.put("title", title);
        ContentResolver resolver = activity.getContentResolver();
        Uri image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        AppUtil.save(this.imageUrl, resolver.openOutputStream(image));
        ContentActivity.refreshImageDate(activity, title);
    }
}
