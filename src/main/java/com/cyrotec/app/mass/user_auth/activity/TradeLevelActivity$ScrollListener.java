/*
 * Scroll listener that keeps the title bar in step with the list and keeps the load-more handling
 * inherited from RecycleLoadMoreListener.
 */
package com.cyrotec.app.mass.user_auth.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.listener.RecycleLoadMoreListener;

    class TradeLevelActivity$ScrollListener extends RecycleLoadMoreListener {
         final TradeLevelActivity activity;

         TradeLevelActivity$ScrollListener(TradeLevelActivity activity, BaseRecyclerViewAdapter adapter, RecycleLoadMoreListener.IOnLoadeMoreListener listener) {
        super(adapter, listener);
        this.activity = activity;
        }

         @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Reports the estimated scroll offset and the px_292 dimension to the title bar before the
        // base class handles the scroll. It measures activity.recyclerView, not the recyclerView
        // argument.
        activity.getTitleBar().doOnScroll(activity.getScollYDistance(activity.recyclerView), activity.getResources().getDimensionPixelSize(R.dimen.px_292));
        super.onScrolled(recyclerView, dx, dy);
        }

    }
