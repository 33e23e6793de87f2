/*
 * Callback for the follow request sent after a successful batch add. When the server accepts the
 * request, it resets paging and reloads the first page from the network so the list reflects the
 * new follows.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class DynamicDBCacheFragment$14$1$1
    implements IAPICallback<UserInfoApi.insertNewCollectResponse>
{

    final DynamicDBCacheFragment$14$1 task;

    DynamicDBCacheFragment$14$1$1(DynamicDBCacheFragment$14$1 runnable)
    {
        task = runnable;
    }

    public void completedResponse(IAPIRequest request, DataResponse response)
    {
        // Other request types, a null response or a status error are ignored, and followAllButton
        // stays disabled.
        if((request instanceof UserInfoApi.insertNewCollectRequest) && response != null && response.responseData != null && !((UserInfoApi.insertNewCollectResponse)response.responseData).isStatusError())
        {
            task.callback.fragment.page = 0;
            task.callback.fragment.hasMore = true;
            DynamicDBCacheFragment fragment = task.callback.fragment;
            int pageSize = task.callback.fragment.pageSize;
            String refreshType = task.callback.fragment.refreshType;
            String fragmentType;
            if(task.callback.fragment.fragmentType == null)
                fragmentType = "";
            else
                fragmentType = task.callback.fragment.fragmentType;
            // keepTop is false, so an empty first page makes handleListResponse return before it
            // changes the list.
            fragment.fetchFromNetwork(0, pageSize, false, refreshType, fragmentType,false);
        }
    }

    public void receivedResponse(IAPIRequest request, DataResponse response)
    {
    }
}
