package com.velbebex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.velbebex.client.model.AppInfo;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

public class ContentTest extends AppTest {

    // Taps the row at position of a list and waits until the article it opens is shown
    private ContentActivity open(Activity from, ListView list, int position) throws Exception {
        list.performItemClick(null, position, 0);
        ContentActivity content = next(from, ContentActivity.class);
        waitFor(() -> content.webView.getVisibility() == View.VISIBLE);
        return content;
    }

    private ContentActivity open(MainActivity main, int position) throws Exception {
        return open(main, (ListView) main.listView.getChildAt(0), position);
    }

    private static String html(ContentActivity content) {
        return shadowOf(content.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleShowsWithCachedImagesIsMarkedReadAndMovesOn() throws Exception {
        MainActivity main = launch();
        ContentActivity content = open(main, 1);
        assertTrue(html(content).contains("Festival lights up the old town</h2>"));
        assertTrue(html(content).contains("<img src=\"file:"));
        assertEquals("1", main.adapter.getItem(0).getStatus());
        assertEquals("1", db.getArticles().get(0).getStatus());

        content.prevButton.performClick();
        waitFor(() -> html(content).contains("Students build a solar car"));
        assertEquals("1", main.adapter.getItem(1).getStatus());

        ContentActivity last = open(main, 10);
        last.prevButton.performClick();
        waitFor(() -> "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u6761\uff01".equals(ShadowToast.getTextOfLatestToast()));
        last.findViewById(R.id.window_title_bar_close).performClick();
        assertTrue(last.isFinishing());
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(content.isFinishing());
    }

    @Test
    public void favouritesAreAddedRemovedListedInTheirOrderAndLimited() throws Exception {
        MainActivity main = launch();
        ContentActivity second = open(main, 2);
        second.favButton.performClick();
        second.favButton.performClick();
        assertFalse(db.isFavorite("n13"));
        second.favButton.performClick();
        open(main, 1).favButton.performClick();
        assertTrue(db.isFavorite("n13") && db.isFavorite("n14"));

        FavlistActivity favlist = Robolectric.setupActivity(FavlistActivity.class);
        ListView list = (ListView) favlist.findViewById(R.id.favoriteListView);
        assertEquals(2, list.getCount());
        ContentActivity favourite = open(favlist, list, 0);
        assertTrue(html(favourite).contains("Students build a solar car"));
        favourite.prevButton.performClick();
        waitFor(() -> html(favourite).contains("Festival lights up the old town"));

        for (int i = 0; i < 18; i++) {
            db.saveArticle(new AppInfo("f" + i, "Saved " + i, "<p/>", null, null));
            db.addFavorite("f" + i);
        }
        open(main, 3).favButton.performClick();
        assertEquals("\u6536\u85cf\u5df2\u6ee1", ShadowToast.getTextOfLatestToast());
        assertFalse(db.isFavorite("n12"));
    }

    @Test
    public void contentAdShowsUnderTheArticleAndOpensOrDownloads() throws Exception {
        MainActivity main = launch();
        ContentActivity content = open(main, 1);
        waitFor(() -> content.scrollToTopButton.getDrawable() instanceof BitmapDrawable);
        content.scrollToTopButton.performClick();
        waitFor(() -> db.getDownloads().size() == 1);
        idle();
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).getPath().endsWith("download/reader.apk"));
        assertEquals("[article-1]", StubServer.clicks.toString());

        edit("settings.properties", "ad.1.stype=2", "ad.1.stype=1");
        content.prevButton.performClick();
        waitFor(() -> "1".equals(content.articleJson.optString("stype")));
        content.scrollToTopButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u539f\u6587\u5730\u5740"));

        edit("settings.properties", "{base}files/reader.apk", "http://www.example.com/reader");
        content.prevButton.performClick();
        waitFor(() -> content.articleJson.optString("link").contains("example"));
        content.scrollToTopButton.performClick();
        assertEquals("http://www.example.com/reader", shadowOf(content).getNextStartedActivity().getDataString());
    }

    @Test
    public void imageLongPressSavesOrSharesItAndTheArticleShares() throws Exception {
        ContentActivity content = open(launch(), 1);
        Matcher image = Pattern.compile("src=\"(file:[^\"]+)\"").matcher(html(content));
        assertTrue(image.find());
        shadowOf(content.webView).setHitTestResult(ShadowWebView.createHitTestResult(5, image.group(1)));
        shadowOf(content.webView).getOnLongClickListener().onLongClick(content.webView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String title = new File(Uri.parse(image.group(1)).getPath()).getName();
        File saved = new File(ContentActivity.findImagePath(content, title));
        assertTrue(saved.length() > 0);

        shadowOf(content.webView).getOnLongClickListener().onLongClick(content.webView);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent share = shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        content.nextButton.performClick();
        share = shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("#\u7ef4\u8d1d\u8d44\u8baf#Festival lights up"));
    }
}
