package com.velbebex.client;

final class ImageDisplayRunnable implements Runnable {
    private ContentActivity activity;

    ImageDisplayRunnable(ContentActivity contentActivity) {
        this.activity = contentActivity;
    }

    public final void run() {
        if (this.activity.showContent) {
            this.activity.scrollToTopButton.setImageBitmap(this.activity.bitmap);
            ContentActivity.checkScrollButton(this.activity, false);
        }
    }
}
