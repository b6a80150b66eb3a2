package com.velbebex.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.a.i;

// Sliding-menu rows, told apart by their icon since the Share row may be hidden
final class ItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    ItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.slidingMenu.d();
        switch (((i) parent.getItemAtPosition(position)).icons[0]) {
            case R.drawable.ic_menu_star:
                this.activity.startActivity(new Intent(this.activity, FavlistActivity.class));
                break;
            case R.drawable.ic_menu_source:
                this.activity.startActivity(new Intent(this.activity, DownloadlistActivity.class));
                break;
            case R.drawable.menu_feedback:
                this.activity.startActivity(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + this.activity.getString(R.string.feedbackMail))));
                break;
            case R.drawable.menu_about:
                this.activity.startActivity(new Intent(this.activity, AboutActivity.class));
                break;
            case R.drawable.menu_rate:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + this.activity.getPackageName())));
                break;
            case R.drawable.menu_share:
                this.activity.startActivity(new Intent(this.activity, QrcodeActivity.class));
                break;
            case R.drawable.menu_reset:
                MainActivity.resetData(this.activity);
                break;
            default:
                this.activity.finish();
        }
    }
}
