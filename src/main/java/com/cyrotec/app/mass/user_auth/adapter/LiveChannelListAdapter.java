/*
 * Drives a three-span staggered grid of live-channel entries, building one view class per item
 * type and filling it from a business-circle entity. getSpanSize supplies each position's view
 * type through DynamicViewHelper, createItemViewHolder builds the matching view, and
 * bindItemViewHolder casts and fills it according to the entity's style string. When a view
 * attaches, setFullSpan stretches title, banner, avatar-list and interrupt views across all spans.
 * Live items whose start time is still ahead run a countdown that refreshes the whole adapter when
 * it ends; each such timer is kept in releases until destroy releases and forgets it.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.helper.DynamicViewHelper;
import com.cyrotec.app.mass.user_auth.view.LiveInterruptView;
import com.cyrotec.app.mass.user_auth.view.LiveItemView;
import com.cyrotec.app.mass.user_auth.view.LiveNewListView;
import com.cyrotec.app.mass.user_auth.view.LiveStartLiveView;
import com.cyrotec.app.mass.user_auth.view.LiveTitleView;
import com.cyrotec.app.mass.user_auth.view.TimerTextView;
import com.cyrotec.app.plugin.common.view.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveChannelListAdapter extends StaggeredGridLayoutAdapter {

    /**
     * Holds timers started during binding so that destroy can release them. Entries stay here
     * until registerDataObserver empties the list.
     */
    private List<LiveGridAdapter.AdapterRelease> releases = new ArrayList<>();
    public String sourceTag;

    public interface AdapterRelease {
        void release2();
    }

    public LiveChannelListAdapter(Context mContext, StaggeredGridLayoutManager manager) {
        super(mContext, manager);
    }

    public LiveChannelListAdapter(Context mContext, StaggeredGridLayoutManager manager, String sourceTag) {
        super(mContext, manager);
        this.sourceTag = sourceTag;
    }

    @Override
    public int getSpanSize(int position) {
        // A position past the end of the data list gets -2 instead of indexing out of range.
        if (position > dataList.size() - 1) {
            return -2;
        }
        return DynamicViewHelper.getViewType((UserBusinessCircleEntity) dataList.get(position));
    }

    @Override
    public int getSpanCount() {
        // The number of spans the base adapter lays the grid out in; full-span items cover all
        // three.
        return 3 ;
    }



    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {


        MyViewHolder vh;
        // Each view type must match the style string checked in bindItemViewHolder, because
        // binding casts holder.itemView to the class chosen here; a mismatch throws
        // ClassCastException. Any other type falls back to LiveItemView.
        if (viewType == 2001) {
            LiveTitleView view = new LiveTitleView(context);
            vh = new MyViewHolder(view);
        } else if (viewType == 2002) {
            LiveStartLiveView view = new LiveStartLiveView(context);
            vh = new MyViewHolder(view);
        } else if (viewType == 2000) {
            Banner banner = new Banner(context);
            vh = new MyViewHolder(banner);
        } else if (viewType == 2007) {
            LiveNewListView list = new LiveNewListView(context);
            vh = new MyViewHolder(list);
        } else if (viewType == 2013) {
            LiveInterruptView view = new LiveInterruptView(context);
            vh = new MyViewHolder(view);
        } else {
            LiveItemView view = new LiveItemView(context);
            vh = new MyViewHolder(view);
        }

        return vh;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserBusinessCircleEntity entity = (UserBusinessCircleEntity) dataList.get(position);

        // Binding dispatches on entity.style rather than on the view type, and any style not
        // listed is treated as a plain live item.
        if ("area_title".equals(entity.style)) {
            ((LiveTitleView) holder.itemView).setUpData(entity, sourceTag);
        } else if("start_live".equals(entity.style)) {
            ((LiveStartLiveView) holder.itemView).setUpData(entity, sourceTag);
        } else if ("banner".equals(entity.style)) {
            if (entity == null)
                return;
            ((Banner) holder.itemView).setPaddingBottom();
            ((Banner) holder.itemView).setBannerFormPage("living");
            ((Banner) holder.itemView).showW(entity.getAd_id(),270);
        } else if ("avatar_list".equals(entity.style)){
            ((LiveNewListView) holder.itemView).setUpView(entity.avatar_list);
        } else if ("live_interrupt".equals(entity.style)){
            ((LiveInterruptView) holder.itemView).setUpData(entity, sourceTag);
        }else {
            ((LiveItemView) holder.itemView).setUpData(entity, sourceTag);

            // start_time is in seconds, so it is scaled to milliseconds before comparing with the
            // clock; start_time 60, for example, becomes 60000 ms. Items with status 2 never get a
            // countdown.
            if (entity.status != 2 && entity.start_time * 1000L > System.currentTimeMillis()) {
                if (entity.start_time * 1000L <= System.currentTimeMillis()) {
                    ((LiveItemView) holder.itemView).waitTimeView.setVisibility(View.GONE);
                } else {
                    ((LiveItemView) holder.itemView).waitTimeView.setTime(entity.start_time * 1000L);
                    ((LiveItemView) holder.itemView).waitTimeView.setCallback(new TimerTextView.Callback() {
                        @Override
                        public void onFinish() {
                            // Rebinding every item after the countdown ends finds the start time
                            // already past, so the outer check fails and no new timer is started.
                            notifyDataSetChanged();
                        }
                    });
                    ((LiveItemView) holder.itemView).waitTimeView.beginRun();
                    // Registers the running timer so that destroy can release it.
                    addRelease(((LiveItemView) holder.itemView).waitTimeView);
                }

            }
        }
    }


    public void addRelease(LiveGridAdapter.AdapterRelease release) {
        releases.add(release);
    }

    public void registerDataObserver() {
        // Removing through the iterator releases each entry once and drops it in the same pass
        // without a ConcurrentModificationException, leaving the list empty.
        Iterator<LiveGridAdapter.AdapterRelease> iter = releases.iterator();
        while (iter.hasNext()) {
            LiveGridAdapter.AdapterRelease release = iter.next();
            release.release();
            iter.remove();
        }
    }

    public void destroy() {
        // Releases every countdown timer registered during binding and empties the list.
        registerDataObserver();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The full-span check runs only for holders that the base class reports as staggered
        // items, whose layout params setFullSpan casts to StaggeredGridLayoutManager.LayoutParams.
        if(isStaggeredItem(holder)){
            super.setFullSpan(holder,holder.getLayoutPosition());
            setFullSpan(holder,holder.getLayoutPosition());
        }
    }

    @Override
    protected void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        // Title (2001), banner (2000), avatar list (2007) and interrupt (2013) types span all
        // columns. Start-live (2002) and regular live items keep their default layout params.
        if(getSpanSize(position) == 2001 || getSpanSize(position) == 2000 || getSpanSize(position) == 2000 || getSpanSize(position) == 2007 || getSpanSize(position) == 2013){
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }


    /**
     * A plain holder; all per-type state lives in the item view itself.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
