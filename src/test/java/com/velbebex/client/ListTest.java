package com.velbebex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.b_2;
import com.velbebex.client.model.AppInfo;
import com.velbebex.client.model.TaskInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.StubServer;

public class ListTest extends AppTest {

    // A drag on the list: down (dy > 0) with its top shown, up with its end shown
    private static void pull(MainActivity main, float dy) {
        ListView list = (ListView) main.listView.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (dy > 0) {
            list.setSelectionFromTop(1, 300);
        } else {
            list.setSelection(list.getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        main.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
        main.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
        idle();
    }

    private static List<String> numbers(List<TaskInfo> articles) {
        List<String> numbers = new ArrayList<String>();
        for (TaskInfo article : articles) {
            numbers.add(article.getTitle());
        }
        return numbers;
    }

    // The server's articles: from to to, but skip
    private static void articles(int from, int to, int skip) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int n = from; n <= to; n++) {
            rows.append(n == skip ? "" : n + "\tn" + n + "\tStory " + n + "\tnews1.png\tText " + n + "\n");
        }
        Files.writeString(new File(StubServer.data, "articles.txt").toPath(), rows);
    }

    @Test
    public void pullDownBringsNewAndDropsDeletedPullUpAppendsOlder() throws Exception {
        MainActivity main = launch();
        articles(1, 15, 13);
        pull(main, 400);
        assertEquals("[15, 14, 12, 11, 10, 9, 8, 7, 6, 5]", numbers(main.articleList).toString());
        assertEquals(numbers(main.articleList), numbers(db.getArticles()));
        assertEquals("Story 15", main.adapter.getItem(0).getName());

        pull(main, -400);
        assertEquals("[15, 14, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1]", numbers(main.articleList).toString());
        assertEquals(numbers(main.articleList), numbers(db.getArticles()));
    }

    @Test
    public void aFullPageReplacesTheListAndAtMostMaxStoreArticlesAreKept() throws Exception {
        articles(1, 40, 0);
        MainActivity main = launch();
        pull(main, -400);
        pull(main, -400);
        articles(1, 45, 0);
        pull(main, 400);
        assertEquals(30, main.articleList.size());
        assertEquals("45", main.adapter.getItem(0).getTitle());
        assertEquals("16", main.adapter.getItem(29).getTitle());
        assertEquals(numbers(main.articleList), numbers(db.getArticles()));

        articles(1, 60, 0);
        pull(main, 400);
        assertEquals("[60, 59, 58, 57, 56, 55, 54, 53, 52, 51]", numbers(main.articleList).toString());
        assertEquals(numbers(main.articleList), numbers(db.getArticles()));
    }

    @Test
    public void resetRowWipesLocalDataAndAPullFetchesTheListAgain() throws Exception {
        MainActivity main = launch();
        db.saveArticle(new AppInfo("n3", "Story 3", "<p>3</p>", null, null));
        db.addFavorite("n3");
        File apk = temp.newFile("a.apk");
        db.logDownload("A", "", apk.getPath());
        File image = new File(context.getDir("imgcache", 0), "x");
        image.createNewFile();
        ListView menu = (ListView) main.slidingMenu.findViewById(R.id.menuListView);
        menu.performItemClick(null, menu.getCount() - 2, 0);
        assertEquals(0, main.adapter.getCount());
        assertEquals(0, db.getArticles().size() + db.getFavorites().size() + db.getDownloads().size());
        assertFalse(apk.exists() || image.exists() || db.getArticle("n3") != null);
        assertTrue(b_2.a(context));

        pull(main, 400);
        assertEquals(10, main.adapter.getCount());
        assertEquals(10, db.getArticles().size());
    }
}
