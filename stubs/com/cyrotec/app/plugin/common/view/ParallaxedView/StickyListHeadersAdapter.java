// Stand-in for the loading app's sticky-header list: an adapter whose rows fall in groups, each with
// a header view.
package com.cyrotec.app.plugin.common.view.ParallaxedView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
