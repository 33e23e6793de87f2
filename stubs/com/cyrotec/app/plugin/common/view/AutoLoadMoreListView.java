// Stand-in for the loading app's list view that asks for more rows: while loading more is enabled
// (from the start) it ends with a "loading" row, and once the last row shows the listener is asked,
// once until its rows change, so an empty list asks for its first rows.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AutoLoadMoreListView extends ListView {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean asked;
    /** The loading row, there while loading more is enabled. */
    private TextView footer;

    public AutoLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadMoreEnable(true);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    asked = false;
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        if (enable && footer == null) {
            footer = new TextView(getContext());
            footer.setText("正在加载…");
            addFooterView(footer, null, false);
        } else if (!enable && footer != null) {
            removeFooterView(footer);
            footer = null;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int count = getCount();
        if (footer != null && onLoadMoreListener != null && count > 0 && !asked
                && getLastVisiblePosition() == count - 1) {
            asked = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
