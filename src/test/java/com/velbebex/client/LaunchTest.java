package com.velbebex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.b_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import server.StubServer;

public class LaunchTest extends AppTest {

    @Test
    public void launchShowsAndStoresTheNewestArticles() {
        MainActivity main = launch();
        assertEquals(10, main.adapter.getCount());
        assertEquals("14", main.adapter.getItem(0).getTitle());
        assertEquals("Festival lights up the old town", main.adapter.getItem(0).getName());
        assertEquals(10, db.getArticles().size());
        assertEquals("5", db.getArticles().get(9).getTitle());
    }

    @Test
    public void restartReadsTheListFromTheDatabase() throws Exception {
        launch();
        edit("articles.txt", "Festival", "Changed");
        StubServer.data = temp.newFolder("gone");
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(10, again.adapter.getCount());
        assertEquals("Festival lights up the old town", again.adapter.getItem(0).getName());
    }

    private SplashActivity offline(boolean firstLaunch) {
        b_2.a(context, firstLaunch);
        shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    @Test
    public void offlinePrompt() {
        SplashActivity later = offline(false);
        later.networkDialog.findViewById(R.id.dialogLeftActionLayout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        SplashActivity first = offline(true);
        first.networkDialog.findViewById(R.id.dialogRightActionLayout).performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(first).getNextStartedActivity().getAction());
        first.networkDialog.findViewById(R.id.dialogLeftActionLayout).performClick();
        idle();
        assertTrue(first.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        SplashActivity back = offline(true);
        back.networkDialog.onBackPressed();
        idle();
        assertTrue(back.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void splashAdStoredAtStartShowsAndOpensAtTheNextLaunch() throws Exception {
        launch();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ImageView ad = (ImageView) splash.findViewById(R.id.adImage);
        assertTrue(ad.getDrawable() instanceof BitmapDrawable);
        ad.performClick();
        assertEquals("[splash-1]", StubServer.clicks.toString());
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals("http://www.example.com/spring", link.getDataString());

        edit("settings.properties", "ad.0.stype=1", "ad.0.stype=2");
        edit("settings.properties", "http://www.example.com/spring", "{base}files/reader.apk");
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.adImage).performClick();
        waitFor(() -> db.getDownloads().size() == 1);
        assertEquals("Spring sale", db.getDownloads().get(0).getName());
    }
}
