/*
 * Base RecyclerView adapter for a staggered grid that mixes special rows with data items: extra
 * views, an optional bottom view, a footer, and a header shown only while the list is empty.
 * getItemCount and getItemViewType together fix the positions. With data, extras come first, then
 * data items, then the bottom view, then the footer last; without data, only the bottom view and
 * the header. onCreateViewHolder wraps special views in DefaultViewHolder and hands other types to
 * the subclass's createItemViewHolder. onBindViewHolder passes only data holders to
 * bindItemViewHolder, with the extra count subtracted. Footer and extra rows are made full span
 * when attached.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 瀑布流 adapter
 */
public abstract class StaggeredGridLayoutAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_DEFAULT = 0;
    /**
     * Special row types are negative so they stay distinct from TYPE_DEFAULT.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_BOTTOM = -4;
    private static final int TYPE_EXTRA = -3;

    protected View headerView;
    protected View footerView;
    protected View bottomView;

    protected List dataList = new ArrayList();
    protected Context context;
    /**
     * Counter that picks which extra view the next TYPE_EXTRA holder wraps; holders are matched to
     * extras by creation order, not by position.
     */
    private int nextExtraIndex;
    protected ArrayList<View> extraViews = new ArrayList<>();
    protected boolean showFooter = true;
    /**
     * Registered in the constructor and removed by unregisterObserver; its onChanged only calls
     * super.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
        }
    };

    private StaggeredGridLayoutManager layoutManager;

    public StaggeredGridLayoutAdapter(Context context, StaggeredGridLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;
        registerDataObserver();
    }

    private void registerDataObserver() {
        registerAdapterDataObserver(dataObserver);
    }

    public void unregisterObserver() {
        unregisterAdapterDataObserver(dataObserver);
    }

    /**
     * A null list is replaced by an empty one so getItemCount and getItemViewType can read its
     * size. A non-null list is kept as given, not copied.
     */
    public void setData(List dataList) {
        if (dataList == null) {
            this.dataList = new ArrayList();
        } else {
            this.dataList = dataList;
        }

        notifyDataSetChanged();
        // The header is created INVISIBLE, so it becomes visible only here or in addExtraView, and
        // only while there is no data.
        if (null != headerView && this.dataList.size() == 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    public void addExtraView(View extraView) {
        // A view already in the list is not added twice, but the adapter is notified either way.
        if (!extraViews.contains(extraView))
            this.extraViews.add(extraView);
        notifyDataSetChanged();
        if (null != headerView && this.dataList.size() == 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(V holder, int position);

    /**
     * Unchecked cast; a wrong target type fails with ClassCastException where the caller assigns
     * the result.
     */
    protected <T> T getItem(int position) {
        return (T) dataList.get(position);
    }

    public void setHeaderView(View headerView) {
        // No notify here; the header appears in the count only after the next data change is
        // notified.
        this.headerView = headerView;
    }



    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
    }

    public void setShowFooter(boolean showFooter) {
        // The footer is notified before the flag changes, and only with data, the only time it is
        // counted. While the footer is hidden, getItemCount() equals the position it will take.
        if (!this.showFooter && showFooter && dataList.size() > 0) {
            notifyItemInserted(getItemCount());
        }

        if (this.showFooter && !showFooter && dataList.size() > 0) {
            notifyItemRemoved(getItemCount() - 1);
        }

        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {

        if (dataList.size() > 0) {
            // Example: 3 data items, 1 extra, footer shown and a bottom view give 3 + 1 + 1 + 1 =
            // 6 positions.
            return dataList.size() + extraViews.size() + (showFooter ? 1 : 0) + (bottomView == null ? 0 : 1);
        } else {
            return (headerView == null ? 0 : 1) + (bottomView == null ? 0 : 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.size() == 0) {
            // With no data and a bottom view, position 0 is the bottom view and position 1 the
            // header; without a bottom view, position 0 is the header.
            return bottomView == null ? TYPE_HEADER : (position > 0 ? TYPE_HEADER : TYPE_BOTTOM);
        } else {
            // Continuing the 6-position example: 5 is the footer, 4 the bottom view, 0 the extra,
            // and 1 to 3 are data items 0 to 2.
            if (showFooter && position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else if ((bottomView != null) && (position + 1 + (showFooter ? 1 : 0) == getItemCount())) {
                return TYPE_BOTTOM;
            } else if (extraViews.size() > 0 && position < extraViews.size()) {
                return TYPE_EXTRA;
            } else {
                // The value from getSpanSize is used directly as the view type, with the data
                // index as argument; with a span count of 1 every data item is TYPE_DEFAULT.
                return getSpanCount() > 1 ? getSpanSize(
                        position - extraViews.size()) : TYPE_DEFAULT;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer comes from the shared app inflater, not the parent, so its layout params
            // are set by hand; footerView is overwritten each time a footer holder is created.
            footerView = YmtPluginApp.getInstance().getLayouInflater().inflate(R.layout.recycler_view_footer, null);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(footerView);
        } else if (viewType == TYPE_EXTRA) {
            // Example: with two extras, successive creations wrap index 0, then 1, then 0 again.
            int index = nextExtraIndex % extraViews.size();
            nextExtraIndex++;
            extraViews.get(index).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(extraViews.get(index));
        } else if (viewType == TYPE_HEADER) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // New header holders start hidden until setData or addExtraView finds the list empty.
            headerView.setVisibility(View.INVISIBLE);
            return new DefaultViewHolder(headerView);
        } else if (viewType == TYPE_BOTTOM) {
            bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DefaultViewHolder(bottomView);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // DefaultViewHolder rows need no binding. Example: with 2 extras, adapter position 5 is
        // bound as data index 3.
        if (!(holder instanceof DefaultViewHolder)) {
            bindItemViewHolder((V) holder, position - extraViews.size());
        }
    }

    public void setLayoutManager(StaggeredGridLayoutManager gridLayoutManager) {
        this.layoutManager = gridLayoutManager;
    }

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Get span count.
     *
     * @return the span count
     */
    protected int getSpanCount() {
        // Base value 1 keeps getItemViewType from calling getSpanSize unless a subclass overrides
        // both.
        return 1;
    }

    /**
     * Get span size of a specified position.
     *
     * @param position Position of the item
     * @return Span size of the item
     */
    protected int getSpanSize(int position) {
        // Returned value becomes the view type of the data item, so 0 here equals TYPE_DEFAULT.
        return 0;
    }

    /**
     * Removes the extra view.
     *
     * @param extra the extra
     */
    public void removeExtraView(View extra) {
        // The adapter is notified even when the view was not in the list.
        if (this.extraViews != null) {
            this.extraViews.remove(extra);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is applied only when the item's params are StaggeredGridLayoutManager params,
        // i.e. under a staggered layout.
        if (isStaggeredItem(holder)) {
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }

    /***
     * 是否需要 SPAN 设置TRUE
     */
    public boolean isStaggeredItem(RecyclerView.ViewHolder holder) {

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * 设置SPAN 位置
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        // Only footer and extra rows span all columns; header, bottom and data rows keep their
        // normal span.
        if (getItemViewType(position) == TYPE_FOOTER
                || getItemViewType(position) == TYPE_EXTRA) {
            // This cast relies on the isStaggeredItem check made in onViewAttachedToWindow.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);

        }
    }
}
