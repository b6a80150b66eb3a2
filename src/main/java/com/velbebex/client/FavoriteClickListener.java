package com.velbebex.client;

import android.view.View;
import android.widget.Toast;

final class FavoriteClickListener implements View.OnClickListener {
    private ContentActivity activity;

    FavoriteClickListener(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void onClick(View view) {
        try {
            if (this.activity.dbHelper.isFavorite(this.activity.appInfo.getAppId())) {
                this.activity.favButton.setImageResource(R.drawable.favdnot);
                this.activity.dbHelper.deleteArticle(this.activity.appInfo.getAppId());
                this.activity.dbHelper.removeFavorite(this.activity.appInfo.getAppId());
                Toast.makeText(this.activity.self, "\u6536\u85cf\u53d6\u6d88", 0).show();
            } else if (this.activity.dbHelper.getFavorites().size() >= Integer.valueOf(this.activity.getString(R.string.maxresult)).intValue()) {
                Toast.makeText(this.activity.self, "\u6536\u85cf\u5df2\u6ee1", 0).show();
            } else {
                this.activity.dbHelper.saveArticle(this.activity.appInfo);
                this.activity.dbHelper.addFavorite(this.activity.appInfo.getAppId());
                this.activity.favButton.setImageResource(R.drawable.favd);
                Toast.makeText(this.activity.self, "\u6536\u85cf\u6210\u529f", 0).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
