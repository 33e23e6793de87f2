// Stand-in for the loading app's recycler adapter of self-drawing items: each item makes its own
// view and fills it; items of one class share a view type.
package com.cyrotec.app.plugin.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class YmtCommonRecyclerAdapter extends BaseRecyclerViewAdapter {
    private final List<Class<?>> types = new ArrayList<>();

    public YmtCommonRecyclerAdapter(Activity context, LinearLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    @Override
    protected int getDataViewType(int position) {
        Class<?> itemClass = dataItemList.get(position).getClass();
        if (!types.contains(itemClass)) {
            types.add(itemClass);
        }
        return types.indexOf(itemClass);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        for (Object item : dataItemList) {
            if (item.getClass() == types.get(viewType)) {
                return new RecyclerView.ViewHolder(((IViewItem) item).onCreateView(context)) {
                };
            }
        }
        throw new IllegalStateException("no item of view type " + viewType);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IViewItem) dataItemList.get(position)).onConfigView(holder.itemView);
    }

    public interface IViewItem {
        View onCreateView(Context context);

        void onConfigView(View view);
    }
}
