// Stand-in for the loading app's pull-to-refresh layout: holds its list and the refreshing state;
// the pull gesture of the loading app is not rebuilt, a refresh is started through its listener.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayoutWithHeaderView extends FrameLayout {
    private boolean refreshing;

    public SwipeRefreshLayoutWithHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
