// Stand-in for the loading app's load-more scroll listener: scrolling down to the adapter's last
// row asks its listener for more, once each time more is allowed.
package com.cyrotec.app.plugin.common.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;

public class RecycleLoadMoreListener extends RecyclerView.OnScrollListener {
    private final BaseRecyclerViewAdapter adapter;
    private final IOnLoadeMoreListener listener;
    private boolean canLoadMore;

    public RecycleLoadMoreListener(BaseRecyclerViewAdapter adapter, IOnLoadeMoreListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (dy > 0 && canLoadMore && last == adapter.getItemCount() - 1) {
            canLoadMore = false;
            listener.onLoadMore();
        }
    }

    public interface IOnLoadeMoreListener {
        void onLoadMore();
    }
}
