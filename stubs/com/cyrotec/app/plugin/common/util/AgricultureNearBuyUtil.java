// Stand-in for the loading app's nearby new-farmer list (its nearby Weex page, which fills the list,
// is not rebuilt): the list is empty and asking for more fails.
package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.NewFramerListEntity;

import java.util.ArrayList;
import java.util.List;

public class AgricultureNearBuyUtil {
    private static final AgricultureNearBuyUtil INSTANCE = new AgricultureNearBuyUtil();
    private final List<NewFramerListEntity> entityList = new ArrayList<>();

    public static AgricultureNearBuyUtil getInstance() {
        return INSTANCE;
    }

    /** Offset of the next page of the list. */
    public int getStart() {
        return entityList.size();
    }

    public List<NewFramerListEntity> getEntityList() {
        return entityList;
    }

    public void post(CallBack callBack) {
        callBack.requestFailed();
    }

    public interface CallBack {
        void requestSucceed();

        void requestFailed();

        void requestResponse(UserInfoApi.GetNewFarmerVideoListResponse response);

        void requestResponse(List<NewFramerListEntity> entities);
    }
}
