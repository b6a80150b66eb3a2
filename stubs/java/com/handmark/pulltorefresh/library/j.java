// Stand-in for the pull-to-refresh library's mode: which end of the list may be pulled.
package com.handmark.pulltorefresh.library;

public enum j {
    PULL_FROM_START, PULL_FROM_END, BOTH
}
