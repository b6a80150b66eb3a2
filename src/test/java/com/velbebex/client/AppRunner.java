package com.velbebex.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

// The start: the app under its host, Robolectric, with the server stand-in running and the device
// given an id; the splash timer runs, MainActivity opens and its article rows are printed.
// Run: mvn -q test -Dtest=AppRunner
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void start() throws Exception {
        StubServer.start(8765);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Main screen, " + main.adapter.getCount() + " articles:");
        for (int i = 0; i < main.adapter.getCount(); i++) {
            System.out.println(main.adapter.getItem(i).getTitle() + "  " + main.adapter.getItem(i).getName());
        }
    }
}
