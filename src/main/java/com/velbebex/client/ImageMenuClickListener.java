package com.velbebex.client;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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
                String path = ContentActivity.findImagePath(activity, title);
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path == null ? save(activity, title) : path)));
                activity.startActivity(Intent.createChooser(intent, this.items[1]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String save(ContentActivity activity, String title) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), title);
        file.getParentFile().mkdirs();
        AppUtil.save(this.imageUrl, file);
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("_data", file.getPath());
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ContentActivity.refreshImageDate(activity, title);
        return file.getPath();
    }
}
