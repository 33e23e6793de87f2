/*
 * Feeds a three-column staggered grid of channel items and picks a row view from each
 * TreasureListEntity's style string. getSpanSize maps the style to one of the four type constants,
 * createItemViewHolder builds the matching custom view, and bindItemViewHolder fills it with the
 * entity. bindItemViewHolder casts holder.itemView on the assumption that the holder was built for
 * the same style. When a holder is attached, setFullSpan reuses that mapping to stretch banner and
 * tip rows across all columns. Video rows open either the refresh listener, when one is set, or
 * the entity's target_url.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.mass.user_auth.view.VideoChannelDownLoadView;
import com.cyrotec.app.mass.user_auth.view.VideoChannelTagBannerView;
import com.cyrotec.app.mass.user_auth.view.VideoChannelVideoView;
import com.cyrotec.app.mass.user_auth.view.VideoListTipView;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;

public class VideoChannelListAdapter extends StaggeredGridLayoutAdapter {

    /**
     * Type codes produced by getSpanSize and compared in createItemViewHolder and setFullSpan;
     * they only need to differ from each other and from the 0 and -2 that getSpanSize also
     * returns.
     */
    public static final int TAG_BANNER_TYPE = 4000;
    public static final int LIST_TIP_TYPE = 4001;
    public static final int VIDEO_TYPE = 4002;
    public static final int DOWNLOAD_TYPE = 4003;
    /**
     * Passed unchanged to the refresh listener on each video click; it stays null when the
     * two-argument constructor is used.
     */
    public String channelName;

    /**
     * When this is non-null at bind time, video clicks go here instead of to target_url.
     */
    VideoChannelListRefreshListener refreshListener;

    public VideoChannelListAdapter(Context context, StaggeredGridLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    public VideoChannelListAdapter(Context context, StaggeredGridLayoutManager layoutManager, String channelName) {
        super(context, layoutManager);
        this.channelName = channelName;
    }

    @Override
    public int getSpanCount() {
        // Three columns; the full-span rows set in setFullSpan occupy all three.
        return 3;
    }

    @Override
    public int getSpanSize(int position) {
        if (position > dataList.size() - 1) {
            return -2;
        }

        TreasureListEntity entity = (TreasureListEntity) dataList.get(position);
        int resultType = 0;

        if ("tag_banner".equals(entity.style)) {
            resultType = TAG_BANNER_TYPE;
        } else if ("list_tip".equals(entity.style)) {
            resultType = LIST_TIP_TYPE;
        } else if ("video".equals(entity.style)) {
            resultType = VIDEO_TYPE;
        } else if ("download".equals(entity.style)) {
            resultType = DOWNLOAD_TYPE;
        }

        return resultType;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        MyViewHolder holder;
        // Any type other than banner, tip or download, including the 0 for unknown styles, gets a
        // video view, which matches the fallback branch in bindItemViewHolder.
        if (viewType == TAG_BANNER_TYPE) {
            VideoChannelTagBannerView view = new VideoChannelTagBannerView(context);
            // Banner and tip rows take the parent's width; the download and video views keep their
            // own layout params.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyViewHolder(view);
        } else if (viewType == LIST_TIP_TYPE) {
            VideoListTipView view = new VideoListTipView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyViewHolder(view);
        } else if (viewType == DOWNLOAD_TYPE) {
            VideoChannelDownLoadView view = new VideoChannelDownLoadView(context);
            holder = new MyViewHolder(view);
        } else {
            VideoChannelVideoView channelVideoView = new VideoChannelVideoView(context);
            holder = new MyViewHolder(channelVideoView);
        }

        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branches test the same style strings as getSpanSize, so each cast finds the view
        // class created for that style.
        final TreasureListEntity entity = (TreasureListEntity) dataList.get(position);
        if ("tag_banner".equals(entity.style)) {
            VideoChannelTagBannerView tagBannerView = (VideoChannelTagBannerView) holder.itemView;
            tagBannerView.setUpData(entity);
        } else if ("list_tip".equals(entity.style)) {
            VideoListTipView videoListTipView = (VideoListTipView) holder.itemView;
            videoListTipView.setUpData(entity);
        } else if ("download".equals(entity.style)) {
            VideoChannelDownLoadView videoChannelDownLoadView = (VideoChannelDownLoadView) holder.itemView;
            videoChannelDownLoadView.setUpView(entity);
        } else {
            VideoChannelVideoView videoView = (VideoChannelVideoView) holder.itemView;
            videoView.setUpView(entity);

            // The click listener is reassigned on every bind because holders are recycled, and a
            // listener captured for one entity must not stay on a view now showing another.
            if (refreshListener != null) {
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks that isQuickDoubleClick(500) reports as a rapid repeat are
                        // dropped.
                        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                            return;
                        }
                        // position and entity are the values captured when this row was bound,
                        // while dataList is passed as the adapter's current list.
                        refreshListener.onListRefresh(channelName, position, entity, dataList);
                    }
                });
            } else {
                if (TextUtils.isEmpty(entity.target_url)) {
                    // Clearing the listener stops a recycled view from still jumping to the
                    // previous entity's target_url.
                    videoView.setOnClickListener(null);
                } else {
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                                return;
                            }
                            PluginWorkHelper.jump(entity.target_url);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isStaggeredItem(holder)) {
            // The base class version runs first, and then this override applies the banner and tip
            // rule for the same layout position.
            super.setFullSpan(holder, holder.getLayoutPosition());
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }

    @Override
    protected void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        // getSpanSize is reused here as a type lookup; a position past the end returns -2 and
        // leaves the params unchanged.
        int type = getSpanSize(position);
        if (type == TAG_BANNER_TYPE || type == LIST_TIP_TYPE) {
            // The cast relies on the item being laid out by a StaggeredGridLayoutManager, which
            // supplies this LayoutParams subclass.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    public void setRefreshListener(VideoChannelListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Plain holder; all row state lives in the custom views themselves.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

    }
}
