// Stand-in for the SlidingMenu library: takes over an activity's content and shows the menu over it
// from the left, leaving the behind offset of the content uncovered.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private View menu;
    private int behindOffset;

    public SlidingMenu(Context context) {
        super(context);
    }

    // side, touch mode and fade are drawing details that this stand-in leaves out
    public void a(int side) {
    }

    public void c(int touchMode) {
    }

    public void a(float fadeDegree) {
    }

    public void b(int offset) {
        behindOffset = offset;
    }

    public void a(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        content.removeView(view);
        addView(view);
        content.addView(this);
    }

    public void a(View menu) {
        this.menu = menu;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = behindOffset;
        menu.setVisibility(GONE);
        addView(menu, params);
    }

    public boolean e() {
        return menu.getVisibility() == VISIBLE;
    }

    public void d() {
        menu.setVisibility(GONE);
    }

    public void toggle() {
        menu.setVisibility(e() ? GONE : VISIBLE);
    }
}
