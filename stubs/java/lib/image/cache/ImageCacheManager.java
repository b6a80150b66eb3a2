// Stand-in for the image cache library: loads images on background threads through a memory cache
// and files in the app's cache dir, and shows them in their ImageView.
package lib.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCacheManager {
    private static ImageCacheManager instance;
    private final Context context;
    private final File dir;
    private final Map<String, Bitmap> memory = new ConcurrentHashMap<String, Bitmap>();
    private final ExecutorService loader = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageCacheManager(Context context) {
        this.context = context;
        dir = new File(context.getCacheDir(), "images");
    }

    public static synchronized ImageCacheManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ImageCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public void clearCache() {
        memory.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public Bitmap getBitmap(String url) {
        Bitmap bitmap = memory.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        if (!file.exists()) {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }
        bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            memory.put(url, bitmap);
        }
        return bitmap;
    }

    public void displayImage(final String url, final ImageView view) {
        view.setTag(url);
        view.setImageBitmap(null);
        if (url == null || url.length() == 0) {
            return;
        }
        loader.execute(() -> {
            Bitmap bitmap = getBitmap(url);
            main.post(() -> {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }
}
