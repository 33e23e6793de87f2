/*
 * Binds TreasureListEntity entries from the inherited data list into TreasureListItemView cells.
 * Every bound cell also receives one shared enabled flag.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.mass.user_auth.view.TreasureListItemView;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

public class TreasureListRecyclerViewAdapter extends StaggeredGridLayoutAdapter {
    /**
     * Defaults to true. Each bind reads it, and setEnabled triggers no rebind, so a change reaches
     * only items bound afterwards.
     */
    private boolean enabled = true;

    public TreasureListRecyclerViewAdapter(Context context, StaggeredGridLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a newly built item view from the inherited context, and viewType is
        // ignored.
        return new MyViewHolder(new TreasureListItemView(context));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the dataList entry at this position to be a TreasureListEntity; any
        // other type throws ClassCastException.
        TreasureListEntity bean = (TreasureListEntity) dataList.get(position);
        TreasureListItemView itemView = (TreasureListItemView) holder.itemView;
        itemView.setUpView(bean, enabled);

    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getSpanSize(int position) {
        return position;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
