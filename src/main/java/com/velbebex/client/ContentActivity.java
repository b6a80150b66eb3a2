package com.velbebex.client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velbebex.client.db.AdConfig;
import com.velbebex.client.download.DownloadServiceManager;
import com.velbebex.client.helper.ApkDownloader;
import com.velbebex.client.html.HtmlImageProcessor;
import com.velbebex.client.model.AppInfo;
import com.velbebex.client.net.FlowReporter;
import com.velbebex.client.widget.MyWebView;

import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentActivity extends Activity {

    ContentActivity self = this;

    MyWebView webView;
    ImageView loadingImage;
    TextView loadingText;
    ImageView scrollToTopButton;
    ImageView favButton;

    Handler handler;
    HtmlImageProcessor contentLoader;
    JSONObject articleJson;
    AdConfig dbHelper;

    String articleId;

    String deviceId;

    String nextArticleId = "";
    ImageView prevButton;
    ImageView nextButton;

    String htmlContent;
    String flag;
    int position;
    Bitmap bitmap;
    AppInfo appInfo;
    AnimationDrawable loadingAnimation;
    boolean fetchPending = false;
    boolean showContent;

    Runnable loadContentTask = new ContentDisplayRunnable(this);

    Runnable loadCommentsTask = new ImageDisplayRunnable(this);

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ContentPreDrawListener(this);

    // Shows the scroll button once the page bottom is reached, hides it again when scrolled away
    static void checkScrollButton(ContentActivity activity, boolean scrolling) {
        int contentHeight = (int) (activity.webView.getContentHeight() * activity.webView.getScale());
        int visibleBottom = activity.webView.getHeight() + activity.webView.getScrollY();
        if (scrolling) {
            if (contentHeight - visibleBottom <= 5 && activity.showContent) {
                activity.scrollToTopButton.setVisibility(View.VISIBLE);
            }
            if (contentHeight - visibleBottom > 50) {
                activity.scrollToTopButton.setVisibility(View.GONE);
            }
        } else if (contentHeight - visibleBottom == 0 && activity.showContent) {
            activity.scrollToTopButton.setVisibility(View.VISIBLE);
        }
    }

    static boolean clearShowContent(ContentActivity activity, boolean value) {
        activity.showContent = false;
        return false;
    }

    static String findImagePath(ContentActivity activity, String title) {
        ContentResolver contentResolver = activity.getContentResolver();
        StringBuffer selection = new StringBuffer().append("title").append(" like ").append("?");
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"},
                selection.toString(), new String[]{"%" + title + "%"}, null);
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        cursor.close();
        return path;
    }

    static void refreshImageDate(ContentActivity activity, String title) {
        ContentResolver contentResolver = activity.getContentResolver();
        StringBuffer selection = new StringBuffer().append("title").append(" like ").append("?");
        ContentValues values = new ContentValues();
        long time = new Date().getTime();
        long seconds = time / 1000L;
        values.put("datetaken", Long.valueOf(time));
        values.put("date_added", Long.valueOf(seconds));
        values.put("date_modified", Long.valueOf(seconds));
        contentResolver.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, selection.toString(),
                new String[]{"%" + title + "%"});
    }

    // Either downloads the promoted apk or opens the original link in a browser
    static void openSource(ContentActivity activity) {
        try {
            String sourceType = activity.articleJson.getString("stype");
            String title = activity.articleJson.getString("title");
            String fileName = activity.articleJson.getString("fileName") + ".apk";
            String flowId = activity.articleJson.getString("flowId");
            String link = activity.articleJson.getString("link");
            new FlowReporter().report(activity.self, activity.deviceId, flowId);
            if (sourceType.equals("2")) {
                ApkDownloader.download(activity.self, null, activity.dbHelper, activity.deviceId, "", link, title,
                        fileName, false);
            } else if (sourceType.equals("1")) {
                if (Pattern.matches("(https?://(w{3}\\.)?)?\\w+\\.\\w+(\\.[a-zA-Z]+)*(:\\d{1,5})?(/\\w*)*(\\??(.+=.*)?(&.+=.*)?)?",
                        link)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity.self,
                            "\u539f\u6587\u5730\u5740\u6536\u5f55\u6709\u8bef\uff0c\u6682\u65f6\u65e0\u6cd5\u6253\u5f00\uff0c\u8bf7\u89c1\u8c05\uff01",
                            0).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void setupScrollListener(ContentActivity activity) {
        activity.webView.setOnScrollListener(new ContentReadyCallback(activity));
    }

    static void setupLongClickListener(ContentActivity activity) {
        activity.webView.setOnLongClickListener(new ImageLongClickListener(activity));
    }

    public final void loadContent() {
        new ArticleLoadThread(this).start();
    }

    ProgressDialog progressDialog;

    public final void loadRelated() {
        new ImageLoadThread(this).start();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            contentLoader.cancelLoading();
            progressDialog.cancel();
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article_content);

        handler = new ContentMessageHandler(this);

        webView = (MyWebView) findViewById(R.id.contentText);

        loadingImage = (ImageView) findViewById(R.id.loadingImage);
        loadingText = (TextView) findViewById(R.id.loadingText);
        scrollToTopButton = (ImageView) findViewById(R.id.scrollToTop);
        prevButton = (ImageView) findViewById(R.id.prevArticle);
        nextButton = (ImageView) findViewById(R.id.nextArticle);
        favButton = (ImageView) findViewById(R.id.addToFavorite);

        Intent intent = getIntent();
        articleId = intent.getStringExtra("id");
        flag = intent.getStringExtra("flag");
        position = intent.getIntExtra("position", -1);
        showContent = intent.getBooleanExtra("contentShowFlg", true);

        DownloadServiceManager.start(self);

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId();

        dbHelper = new AdConfig(self);

        scrollToTopButton.setOnClickListener(new ContentActionListener(this));

        ImageView closeButton = (ImageView) findViewById(R.id.window_title_bar_close);
        closeButton.setOnClickListener(new CloseListener(this));
        favButton.setOnClickListener(new FavoriteClickListener(this));

        nextButton.setOnClickListener(new ShareClickListener2(this));

        prevButton.setOnClickListener(new NextArticleListener(this));
        webView.setVisibility(View.GONE);
        scrollToTopButton.setVisibility(View.GONE);
        loadingImage.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        loadingImage.setImageResource(2130837508);
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingImage.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        prevButton.setClickable(false);
        nextButton.setClickable(false);
        favButton.setClickable(false);

        loadContent();
        loadRelated();

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadServiceManager.stop(self);
        contentLoader.cancelLoading();
    }
}
