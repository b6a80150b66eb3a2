// Stand-in for the pull-to-refresh library's list: a ListView whose first row is the label,
// so item positions count from 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends f {
    private final ListView list;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.addHeaderView(label, null, false);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void a(ListAdapter adapter) {
        list.setAdapter(adapter);
    }

    public final void a(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    @Override
    boolean atStart() {
        return list.getFirstVisiblePosition() == 0;
    }

    @Override
    boolean atEnd() {
        return list.getLastVisiblePosition() >= list.getCount() - 1;
    }
}
