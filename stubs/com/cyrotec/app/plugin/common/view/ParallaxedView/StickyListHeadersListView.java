// Stand-in for the loading app's sticky-header list: a list view whose parallaxed header is a plain
// header; the header of the adapter's first group sits above the rows.
package com.cyrotec.app.plugin.common.view.ParallaxedView;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {
    private View groupHeader;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public void addParallaxedHeaderView(View view) {
        addHeaderView(view);
    }

    public int getHeaderViewCount() {
        return getHeaderViewsCount();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (groupHeader == null && adapter instanceof StickyListHeadersAdapter) {
            groupHeader = ((StickyListHeadersAdapter) adapter).getHeaderView(0, null, this);
            addHeaderView(groupHeader);
        }
        super.setAdapter(adapter);
    }
}
