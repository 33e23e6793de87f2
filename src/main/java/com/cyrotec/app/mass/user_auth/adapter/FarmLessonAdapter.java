/*
 * Builds the rows of a lesson list in a RecyclerView, choosing one of three row kinds from each
 * FarmLessonEntity's style string. getDataViewType maps "image" and "text" to their own types and
 * any other style, null included, to the lesson type. initViewHolder builds the matching view, and
 * configViewHolder reads the same style again to bind the entity. Image and text rows wrap their
 * item in an AdvertFrameLayout tagged "child" so binding can find it. Lesson rows are the item
 * view itself and get the shared play-state listener handed down on every bind.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnUpdatePlayStateLinstener;
import com.cyrotec.app.mass.user_auth.view.FarmImageItem;
import com.cyrotec.app.mass.user_auth.view.FarmLessonItemView;
import com.cyrotec.app.mass.user_auth.view.FarmTextItem;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;

/**
 * 讲座adapter
 */
public class FarmLessonAdapter extends BaseRecyclerViewAdapter {

    public OnUpdatePlayStateLinstener playStateListener;

    /**
     * Position of the image or text row to show as selected; -1 matches no position, so nothing is
     * selected until setSelectedPosition changes it. Lesson rows ignore it and use the entity's
     * state instead.
     */
    public int selectedPosition = -1;

    /**
     * View type codes returned by getDataViewType and compared in initViewHolder.
     */
    public static int TYPE_IMAGE = 1000;

    public static int TYPE_LESSON = 1001;

    public static int TYPE_TEXT = 1002;

    public FarmLessonAdapter(Context context, LinearLayoutManager layoutManager, OnUpdatePlayStateLinstener playStateListener) {
        super(context, layoutManager);
        this.playStateListener = playStateListener;
    }

    public int getDataViewTypeCount() {
        return 2;
    }

    @Override
    public int getDataViewType(int position) {
        // The cast assumes every item in dataItemList is a FarmLessonEntity. A null style fails
        // both equals checks, because the literal is the receiver, and so yields TYPE_LESSON.
        FarmLessonEntity farmLessonEntity = (FarmLessonEntity) dataItemList.get(position);
        if ("image".equals(farmLessonEntity.style)) {
            return TYPE_IMAGE;
        } else if ("text".equals(farmLessonEntity.style)) {
            return TYPE_TEXT;
        } else {
            return TYPE_LESSON;
        }
    }

    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_IMAGE == viewType) {
            // The wrapper fills the row width and wraps its height. The inner item is tagged
            // "child" so configViewHolder can reach it with findViewWithTag.
            AdvertFrameLayout frameLayout = new AdvertFrameLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);
            FarmImageItem farmImageItem = new FarmImageItem(context);
            farmImageItem.setTag("child");
            frameLayout.addView(farmImageItem);
            return new MyViewHolder(frameLayout);
        } else if (TYPE_TEXT == viewType) {
            AdvertFrameLayout frameLayout = new AdvertFrameLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);
            FarmTextItem farmTextItem = new FarmTextItem(context);
            farmTextItem.setTag("child");
            frameLayout.addView(farmTextItem);
            return new MyViewHolder(frameLayout);
        } else {
            return new MyViewHolder(new FarmLessonItemView(context));
        }
    }

    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        FarmLessonEntity farmLessonEntity = (FarmLessonEntity) dataItemList.get(position);
        // This branching must agree with getDataViewType; otherwise findViewWithTag could return
        // another item class and the cast would throw. With selectedPosition 3, only the row at
        // position 3 is bound with true.
        if ("image".equals(farmLessonEntity.style)) {
            FarmImageItem itemView = (FarmImageItem) holder.itemView.findViewWithTag("child");
            itemView.setUpData(farmLessonEntity, selectedPosition == position);
        } else if ("text".equals(farmLessonEntity.style)) {
            FarmTextItem itemView = (FarmTextItem) holder.itemView.findViewWithTag("child");
            itemView.setUpData(farmLessonEntity, selectedPosition == position);
        } else {
            FarmLessonItemView itemView = (FarmLessonItemView) holder.itemView;
            // Setting the listener on each bind keeps a recycled row on the adapter's current
            // listener, including one replaced through setPlayStateListener.
            itemView.setOnUpdatePlayStateLinstener(playStateListener);
            // The raw adapter position is passed on; the item view turns it into a one-based
            // label.
            itemView.setUpData(farmLessonEntity, position);
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    public OnUpdatePlayStateLinstener getPlayStateListener() {
        return playStateListener;
    }

    public void setPlayStateListener(OnUpdatePlayStateLinstener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value; rows reflect it when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
