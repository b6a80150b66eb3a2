package com.velbebex.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velbebex.client.helper.ApkDownloader;
import com.velbebex.client.net.FlowReporter;

import org.json.JSONException;
import org.json.JSONObject;

final class FirstContentClickListener implements View.OnClickListener {
    private SplashActivity activity;

    FirstContentClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void onClick(View view) {
        Toast.makeText(this.activity.context, "\u51c6\u5907\u542f\u52a8...", Toast.LENGTH_LONG).show();
        JSONObject firstContent = this.activity.preferences.getAsJSONObject("firstContent");
        if (firstContent != null) {
            try {
                String string = firstContent.getString("stype");
                String string2 = firstContent.getString("title");
                String str = firstContent.getString("fileName") + ".apk";
                String string3 = firstContent.getString("flowId");
                String string4 = firstContent.getString("link");
                new FlowReporter().report(this.activity.context, this.activity.deviceId, string3);
                if (string.equals("2")) {
                    ApkDownloader.download(this.activity.context, null, this.activity.appConfig, this.activity.deviceId, "", string4, string2, str, false);
                } else if (string.equals("1")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string4));
                    this.activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
