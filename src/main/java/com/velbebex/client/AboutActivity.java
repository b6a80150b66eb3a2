package com.velbebex.client;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        findViewById(R.id.aboutBackButton).setOnClickListener(new AboutBackListener(this));
        findViewById(R.id.versionButton).setOnClickListener(new VersionClickListener(this));
    }
}
