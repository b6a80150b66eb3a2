// Stand-in for the pull-to-refresh library's listener, called when a pull starts a refresh.
package com.handmark.pulltorefresh.library;

public interface l {
    void a(f refreshView);
}
