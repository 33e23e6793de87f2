/*
 * Runs on the UI thread after loadMoreFromCache has read a cached page. It appends the page and
 * keeps the last row's db_id as the cursor for the next read. It then updates hasMore, the end
 * marker, the adapter, the load-more flag and the refresh state, and clears loading.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

import java.util.List;

class DynamicDBCacheFragment$11
implements Runnable
{

    final DynamicDBCacheFragment fragment;
    final List items;

    DynamicDBCacheFragment$11(DynamicDBCacheFragment fragment, List list)
    {
        this.fragment = fragment;
        items = list;
    }

    public void run()
    {
        if(items != null && items.size() > 0)
        {
            fragment.dataList.addAll(items);
            fragment.lastDbId = ((UserBusinessCircleEntity)items.get(-1 + items.size())).db_id;
        }
        boolean hasMore;
        // Any non-empty page is taken to mean more may follow. Only an empty or null page ends
        // paging and adds noMoreEntity, and only when the list does not already contain it.
        if(items == null || items.size() <= 0)
            hasMore = false;
        else
            hasMore = true;
        fragment.hasMore = hasMore;
        if(!fragment.hasMore && !fragment.dataList.contains(fragment.noMoreEntity))
            fragment.dataList.add(fragment.noMoreEntity);
        if(fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
        fragment.listView.setLoadMoreEnable(fragment.hasMore);
        fragment.refreshLayout.setRefreshing(false);
        fragment.loading = false;
    }
}
