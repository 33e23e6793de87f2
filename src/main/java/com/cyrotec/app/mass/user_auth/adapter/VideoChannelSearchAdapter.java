/*
 * Drives a linear search-results list whose rows are chosen by each TreasureListEntity's style
 * string. getDataViewType maps the style to one of four type codes, initViewHolder creates the
 * matching search view, and configViewHolder binds the entity to it, so the methods must agree on
 * the same four style strings. The keyword given at construction is handed to every tag list row,
 * together with the refresh listener current at bind time.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.mass.user_auth.view.VideoSearchBannerView;
import com.cyrotec.app.mass.user_auth.view.VideoSearchRecommView;
import com.cyrotec.app.mass.user_auth.view.VideoSearchTagView;
import com.cyrotec.app.mass.user_auth.view.VideoSearchTitleView;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

public class VideoChannelSearchAdapter extends BaseRecyclerViewAdapter {

    /**
     * Type codes returned by getDataViewType; getDataViewTypeCount reports the four of them.
     */
    public static final int SEARCH_BANNER_TYPE = 3000;//banner
    public static final int TOP_RECOMM_TYPE = 3001;//热门推荐类型
    public static final int TAG_TITLE_TYPE = 3002;//模块标题行
    public static final int TAG_LIST_TYPE = 3003;//模块的视频列表itemView

    /**
     * This is read on each bind of a tag list row, so setting it after rows are bound reaches them
     * only when they are bound again.
     */
    private VideoChannelListRefreshListener refreshListener;

    private String keyword;


    public VideoChannelSearchAdapter(Context context, LinearLayoutManager layoutManager, String keyword) {
        super(context, layoutManager);
        this.keyword = keyword;

    }

    @Override
    public int getDataViewType(int position) {
        // A position past the end of dataItemList yields -2; a known style yields its constant and
        // any other style 0, so "top_recomm" gives 3001.
        if (position > dataItemList.size() - 1) {
            return -2;
        }

        TreasureListEntity entity = (TreasureListEntity) dataItemList.get(position);

        int resultType = 0;

        if ("search_banner".equals(entity.style)) {
            resultType = SEARCH_BANNER_TYPE;
        } else if ("top_recomm".equals(entity.style)) {
            resultType = TOP_RECOMM_TYPE;
        } else if ("tag_search_title".equals(entity.style)) {
            resultType = TAG_TITLE_TYPE;
        } else if ("tag_dynamic_list".equals(entity.style)) {
            resultType = TAG_LIST_TYPE;
        }

        return resultType;
    }

    public RecyclerView.ViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {

        MyViewHolder holder;
        // Only the banner view keeps its own layout params; the other three are stretched to the
        // parent's width.
        if (viewType == SEARCH_BANNER_TYPE) {
            VideoSearchBannerView searchBannerView = new VideoSearchBannerView(context);
            holder = new MyViewHolder(searchBannerView);
        } else if (viewType == TOP_RECOMM_TYPE) {
            VideoSearchRecommView searchRecommView = new VideoSearchRecommView(context);
            searchRecommView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyViewHolder(searchRecommView);
        } else if (viewType == TAG_TITLE_TYPE) {
            VideoSearchTitleView videoSearchTitleView = new VideoSearchTitleView(context);
            videoSearchTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyViewHolder(videoSearchTitleView);
        } else {
            VideoSearchTagView videoSearchTagView = new VideoSearchTagView(context);
            videoSearchTagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyViewHolder(videoSearchTagView);
        }
        return holder;
    }

    public void configViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each cast relies on initViewHolder having built the view for the same style; a style
        // outside the four leaves the holder as it was created.
        TreasureListEntity entity = (TreasureListEntity) dataItemList.get(position);
        if ("search_banner".equals(entity.style)) {
            VideoSearchBannerView searchBannerView = (VideoSearchBannerView) holder.itemView;
            searchBannerView.setUpView(entity);
        } else if ("top_recomm".equals(entity.style)) {
            VideoSearchRecommView recommView = (VideoSearchRecommView) holder.itemView;
            recommView.setUpData(entity);
        } else if ("tag_search_title".equals(entity.style)) {
            VideoSearchTitleView videoSearchTitleView = (VideoSearchTitleView) holder.itemView;
            videoSearchTitleView.setUpData(entity);
        } else if ("tag_dynamic_list".equals(entity.style)) {
            VideoSearchTagView videoSearchTagView = (VideoSearchTagView) holder.itemView;
            // The tag list row is the only row that receives the keyword and the listener.
            videoSearchTagView.setUpData(entity, keyword);
            videoSearchTagView.setListRefreshListener(refreshListener);
        }
    }

    public void setRefreshListener(VideoChannelListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Matches the four type constants.
     */
    public int getDataViewTypeCount() {
        return 4;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

    }
}
