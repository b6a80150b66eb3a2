package com.velbebex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.a.i;
import com.velbebex.client.model.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {

    private static ListView menu(MainActivity main) {
        return (ListView) main.slidingMenu.findViewById(R.id.menuListView);
    }

    // Taps the menu row with icon and returns what it started
    private static Intent row(MainActivity main, int icon) {
        ListView menu = menu(main);
        for (int p = 0; p < menu.getCount(); p++) {
            if (((i) menu.getItemAtPosition(p)).icons[0] == icon) {
                menu.performItemClick(null, p, 0);
            }
        }
        assertFalse(main.slidingMenu.e());
        return shadowOf(main).getNextStartedActivity();
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void menuOpensClosesAndEachRowDoesItsJob() {
        MainActivity main = launch();
        View button = main.findViewById(R.id.menuButton);
        button.performClick();
        assertTrue(main.slidingMenu.e());
        button.performClick();
        assertFalse(main.slidingMenu.e());
        button.performClick();
        back(main);
        assertFalse(main.slidingMenu.e() || main.isFinishing());

        assertEquals(FavlistActivity.class.getName(), row(main, R.drawable.ic_menu_star).getComponent().getClassName());
        assertEquals(DownloadlistActivity.class.getName(), row(main, R.drawable.ic_menu_source).getComponent().getClassName());
        assertEquals("mailto:feedback@velbebex.com", row(main, R.drawable.menu_feedback).getDataString());
        assertEquals("market://details?id=com.velbebex.client", row(main, R.drawable.menu_rate).getDataString());
        assertEquals(QrcodeActivity.class.getName(), row(main, R.drawable.menu_share).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), row(main, R.drawable.menu_about).getComponent().getClassName());
        row(main, R.drawable.menu_exit);
        assertTrue(main.isFinishing());

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        back(again);
        assertEquals(again.getString(R.string.backToast), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        back(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void logoOpensAppsWhoseTabsLoadTheirListsAndRowsDownloadToTheDownloadsScreen() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.titleBarLogo).performClick();
        ApplistActivity apps = next(main, ApplistActivity.class);
        int[] tabs = { R.id.tabLeft, R.id.tabCenter, R.id.tabRight };
        String[] firstApps = { "Weather Plus", "Notes", "Reader" };
        for (int t = 0; t < 3; t++) {
            apps.findViewById(tabs[t]).performClick();
            waitFor(() -> apps.contentList.getVisibility() == View.VISIBLE);
            assertEquals(firstApps[t], ((AppInfo) apps.contentList.getItemAtPosition(0)).getName());
        }
        apps.contentList.performItemClick(null, 0, 0);
        waitFor(() -> db.getDownloads().size() == 1);
        idle();
        Intent install = shadowOf(apps.getApplication()).getNextStartedActivity();
        assertTrue(install.getData().getPath().endsWith("download/reader.apk"));

        DownloadlistActivity downloads = Robolectric.setupActivity(DownloadlistActivity.class);
        ListView list = (ListView) downloads.findViewById(R.id.downloadListView);
        assertEquals("Reader", ((AppInfo) list.getItemAtPosition(0)).getName());
        downloads.findViewById(R.id.downloadBackButton).performClick();
        assertTrue(downloads.isFinishing());

        edit("settings.properties", "flag.3=1", "flag.3=0");
        MainActivity plain = Robolectric.setupActivity(MainActivity.class);
        assertFalse(plain.findViewById(R.id.titleBarLogo).isClickable());
        assertEquals(7, menu(plain).getCount());
    }

    @Test
    public void qrScreenShowsTheServersCodeAndSharesTheAppAboutShowsTheVersion() throws Exception {
        QrcodeActivity qr = Robolectric.setupActivity(QrcodeActivity.class);
        ImageView code = (ImageView) qr.findViewById(R.id.qrcodeImage);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(qr.getString(R.string.appUrl), text);

        qr.findViewById(R.id.actionButton).performClick();
        Intent share = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(qr.getString(R.string.appUrl) + "&name="));
        qr.findViewById(R.id.backButton).performClick();
        assertTrue(qr.isFinishing());

        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(R.id.versionButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(about.getString(R.string.version)));
        about.findViewById(R.id.aboutBackButton).performClick();
        assertTrue(about.isFinishing());
    }
}
