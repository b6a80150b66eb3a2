// Stand-in for the pull-to-refresh library's base view: a drag down at the start or up at the end
// of the content, as the mode allows, sets the current mode and calls the listener; o() ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class f extends LinearLayout {
    private static final float DRAG = 100f;
    final TextView label;
    private j mode = j.BOTH;
    private j current = j.PULL_FROM_START;
    private l listener;
    private float downY;
    private boolean refreshing;

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setPadding(0, 12, 0, 12);
        label.setGravity(android.view.Gravity.CENTER);
    }

    abstract boolean atStart();

    abstract boolean atEnd();

    public final void a(j mode) {
        this.mode = mode;
    }

    public final void a(l listener) {
        this.listener = listener;
    }

    public final j g() {
        return current;
    }

    // the label holder: the row above the content that shows the last refresh
    public final f h() {
        return this;
    }

    public final void a(CharSequence text) {
        label.setText(text);
    }

    public final void o() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
            float dy = event.getY() - downY;
            if (dy > DRAG && mode != j.PULL_FROM_END && atStart()) {
                refresh(j.PULL_FROM_START);
            } else if (dy < -DRAG && mode != j.PULL_FROM_START && atEnd()) {
                refresh(j.PULL_FROM_END);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void refresh(j direction) {
        current = direction;
        refreshing = true;
        listener.a(this);
    }
}
