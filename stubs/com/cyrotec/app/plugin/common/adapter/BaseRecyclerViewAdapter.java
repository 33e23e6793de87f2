// Stand-in for the loading app's recycler adapter base: a list of items, with an empty view shown
// in their place while there are none, an optional header row above them and an optional footer row.
package com.cyrotec.app.plugin.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_FOOTER = -2;
    /** Header i has the view type TYPE_HEADER - i. */
    private static final int TYPE_HEADER = -100;
    public final Context context;
    public List<Object> dataItemList = new ArrayList<>();
    private View emptyView;
    private final List<View> headerViews = new ArrayList<>();
    private boolean init;
    private boolean footerViewEnabled;

    public BaseRecyclerViewAdapter(Context context, LinearLayoutManager layoutManager) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType);

    public abstract void configViewHolder(RecyclerView.ViewHolder holder, int position);

    /** The view type of a data row (not below 0); one type by default. */
    protected int getDataViewType(int position) {
        return 0;
    }

    public int getDataViewTypeCount() {
        return 1;
    }

    /** Shows the given list itself: the screen refills it and calls notifyDataSetChanged. */
    @SuppressWarnings("unchecked")
    public void updateData(List<?> items) {
        dataItemList = (List<Object>) items;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /** Rows shown above the items, in the order added; a view is added once. */
    public void addHeaderView(View headerView) {
        if (!headerViews.contains(headerView)) {
            headerViews.add(headerView);
        }
        notifyDataSetChanged();
    }

    public void removeHeader(View headerView) {
        if (headerViews.remove(headerView)) {
            notifyDataSetChanged();
        }
    }

    /** While the first page is loading (init), no empty view is shown in place of the items. */
    public void setInit(boolean init) {
        this.init = init;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerViews.size();
    }

    public void setFooterViewEnabled(boolean footerViewEnabled) {
        this.footerViewEnabled = footerViewEnabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataItemList.isEmpty()) {
            return headerCount() + (emptyView == null || init ? 0 : 1);
        }
        return headerCount() + dataItemList.size() + (footerViewEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER - position;
        }
        position -= headerCount();
        if (dataItemList.isEmpty()) {
            return TYPE_EMPTY;
        }
        return position == dataItemList.size() ? TYPE_FOOTER : getDataViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerViews.get(TYPE_HEADER - viewType)) {
            };
        }
        if (viewType == TYPE_EMPTY || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_EMPTY ? emptyView : footerView();
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return initViewHolder(parent, viewType);
    }

    /** The footer row: a line saying more is loading. */
    private View footerView() {
        android.widget.TextView footer = new android.widget.TextView(context);
        footer.setText("加载中...");
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        return footer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position -= headerCount();
        if (position >= 0 && position < dataItemList.size()) {
            configViewHolder(holder, position);
        }
    }
}
