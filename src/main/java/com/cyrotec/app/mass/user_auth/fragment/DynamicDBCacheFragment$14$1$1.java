package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

/**
 * After insertNewCollect succeeds, paging is reset and page 0 is fetched again from the network.
 * Null responses and error statuses are ignored.
 */
class DynamicDBCacheFragment$14$1$1
    implements IAPICallback<UserInfoApi.insertNewCollectResponse>
{

    final DynamicDBCacheFragment$14$1 task;

    DynamicDBCacheFragment$14$1$1(DynamicDBCacheFragment$14$1 runnable)
    {
        task = runnable;
    }

    public void completedResponse(IAPIRequest iapirequest, DataResponse dataresponse)
    {
        if((iapirequest instanceof UserInfoApi.insertNewCollectRequest) && dataresponse != null && dataresponse.responseData != null && !((UserInfoApi.insertNewCollectResponse)dataresponse.responseData).isStatusError())
        {
            task.callback.fragment.page = 0;
            task.callback.fragment.hasMore = true;
            DynamicDBCacheFragment dynamicdbcachefragment = task.callback.fragment;
            int i = task.callback.fragment.pageSize;
            String s = task.callback.fragment.refreshType;
            String s1;
            if(task.callback.fragment.fragmentType == null)
                s1 = "";
            else
                s1 = task.callback.fragment.fragmentType;
            dynamicdbcachefragment.fetchFromNetwork(0, i, false, s, s1,false);
        }
    }

    public void receivedResponse(IAPIRequest iapirequest, DataResponse dataresponse)
    {
    }
}
