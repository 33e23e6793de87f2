/*
 * Callback for the insert-collect request sent after a successful batch follow. It acts on a
 * completed response only when the request has the expected type, the data exists and it carries
 * no status error. It then resets the fragment to page 0 with hasMore true and reloads the list
 * with the refresh label. failedResponse does nothing, so the list stays as it was.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;

class DynamicListNewFragment$10$1$1 implements IAPICallback<UserInfoApi.insertNewCollectResponse> {
    final DynamicListNewFragment$10$1 uiTask;

    DynamicListNewFragment$10$1$1(DynamicListNewFragment$10$1 uiTask) {
        this.uiTask = uiTask;
    }

    public void completedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
        if ((iAPIRequest instanceof UserInfoApi.insertNewCollectRequest) && dataResponse != null && dataResponse.responseData != null && !((UserInfoApi.insertNewCollectResponse) dataResponse.responseData).isStatusError()) {
            this.uiTask.callback.fragment.pageIndex = 0;
            this.uiTask.callback.fragment.hasMore = true;
            this.uiTask.callback.fragment.loadBusinessCircleList(0, this.uiTask.callback.fragment.pageSize, false, this.uiTask.callback.fragment.refreshType, this.uiTask.callback.fragment.fragmentType);
        }
    }

    public void failedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
    }
}
