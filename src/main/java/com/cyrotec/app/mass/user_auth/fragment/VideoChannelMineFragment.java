/*
 * Fills a single dataList that the adapter, this fragment and the host (through getDataList and
 * setData) all share, so every change ends with notifyDataSetChanged. Loading runs through
 * loadVideos alone: isLoading allows one request at a time, and hasMore decides whether scrolling
 * asks for more. Becoming visible resets paging and fetches the first page, which replaces the
 * list; later pages are appended.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.activity.VideoChannelActivity;
import com.cyrotec.app.mass.user_auth.adapter.VideoChannelListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.linstener.VideoChannelListRefreshListener;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" channel of the short-video page: the signed-in user's own videos in a two-column grid.
 * Each time it is shown it loads the first page again; near the end of the grid it loads the page
 * after the last video; a loaded page clears the host's "my" red dot. A tap tells the host's refresh
 * listener, which opens its pager there.
 */
public class VideoChannelMineFragment extends YmtPluginFragment {
    /**
     * setData copies into this list instead of replacing it, so the adapter's reference stays
     * valid.
     */
    private final List<TreasureListEntity> dataList = new ArrayList<>();
    private VideoChannelListAdapter adapter;
    private VideoChannelListRefreshListener refreshListener;
    /**
     * Cleared in both the success and the failure callback; while it is set, further load calls
     * return at once.
     */
    private boolean isLoading;
    /**
     * Turned off by an empty page, which stops scroll paging until the next time the fragment
     * becomes visible.
     */
    private boolean hasMore = true;

    /**
     * Stores the type, url and title under their keys; onCreateView reads only the type.
     */
    public static Bundle createBundleWithUrlAndTitle(String type, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(VideoChannelNormalFragment.FRAGMENT_TYPE_KEY, type);
        bundle.putString("url", url);
        bundle.putString(VideoChannelNormalFragment.FRAGMENT_TITLE_KEY, title);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no arguments or no type, the adapter is given the type "my".
        String type = getArguments() != null ? getArguments().getString(VideoChannelNormalFragment.FRAGMENT_TYPE_KEY) : null;
        adapter = new VideoChannelListAdapter(getActivity(), layoutManager, type != null ? type : "my");
        adapter.setRefreshListener(refreshListener);
        adapter.setShowFooter(false);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int[] last = layoutManager.findLastVisibleItemPositions(null);
                // A staggered grid reports one last-visible position per column, so the larger one
                // is used. For example, with 10 videos, reaching position 8 in either column while
                // scrolling down (8 >= 10 - 2) asks for the page after video 9's id.
                if (dy > 0 && hasMore && Math.max(last[0], last[1]) >= dataList.size() - 2) {
                    loadVideos(dataList.get(dataList.size() - 1).dynamic_id);
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Resets paging so that returning to the tab reloads from the start, even after an
            // earlier empty page.
            hasMore = true;
            loadVideos("");
        }
    }

    /** An empty last id asks for the first page, which replaces the list. */
    private void loadVideos(final String lastDynamicId) {
        if (isLoading) return;
        isLoading = true;
        api.fetch(new UserInfoApi.GetVideoMineListRequest(lastDynamicId), new APICallback<UserInfoApi.GetVideoMineListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.GetVideoMineListResponse response) {
                isLoading = false;
                if (response == null || response.isStatusError()) return;
                // The first page replaces the list; any other page is appended.
                if (lastDynamicId.isEmpty()) dataList.clear();
                // A null or empty result ends paging, and the list is left as it is.
                hasMore = response.result != null && response.result.size() > 0;
                if (hasMore) dataList.addAll(response.result);
                if (adapter != null) adapter.notifyDataSetChanged();
                // The red dot is cleared only when the host is VideoChannelActivity.
                if (getActivity() instanceof VideoChannelActivity) {
                    ((VideoChannelActivity) getActivity()).cancleRedDot("my");
                }
            }

            @Override
            public void failedResponse(int statusCode, String errorString, org.apache.http.Header[] headers) {
                // A failed request only releases the guard, so the next scroll or show can try
                // again.
                isLoading = false;
            }
        });
    }

    public List<TreasureListEntity> getDataList() {
        return dataList;
    }

    public void setData(List<TreasureListEntity> list) {
        // Passing dataList itself, for example the value from getDataList, skips the copy;
        // clearing it would empty the source before it was copied.
        if (list != dataList) {
            dataList.clear();
            dataList.addAll(list);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setRefreshListener(VideoChannelListRefreshListener refreshListener) {
        // The listener is kept so that an adapter created later in onCreateView receives it; an
        // existing adapter gets it right away.
        this.refreshListener = refreshListener;
        if (adapter != null) adapter.setRefreshListener(refreshListener);
    }
}
