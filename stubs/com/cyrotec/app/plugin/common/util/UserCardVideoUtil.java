// Stand-in for the loading app's user-card video cache: the videos a user card (or the supply
// aggregation page, key -2000) listed, with its page info and next request index. The card pages
// that fill it are the loading app's and not rebuilt, so each cache is empty and asking for more
// gives no videos.
package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCardVideoUtil {
    private static final UserCardVideoUtil INSTANCE = new UserCardVideoUtil();
    private final Map<Long, List<SupplyItemInSupplyListEntity>> videos = new HashMap<>();
    private final Map<Long, UserInfoApi.BaseQuotesFeedsResponse> pageInfos = new HashMap<>();
    private final Map<Long, Integer> indexes = new HashMap<>();

    public static UserCardVideoUtil getInstance() {
        return INSTANCE;
    }

    public UserInfoApi.BaseQuotesFeedsResponse getBasePageInfo(long key) {
        return pageInfos.get(key);
    }

    public int getCurrentIndex(long key) {
        Integer index = indexes.get(key);
        return index == null ? 0 : index;
    }

    public List<SupplyItemInSupplyListEntity> getAllVideos(long key) {
        List<SupplyItemInSupplyListEntity> list = videos.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The supply aggregation's videos from index on. */
    public void post(int index, long productId, long customerId, VideoItemsCallback callback) {
        callback.onResponse(nextVideos(-2000L, index));
    }

    /** The card's videos after those the page shows. */
    public void post(int index, long customerId, List<SupplyItemInSupplyListEntity> shown, VideoItemsCallback callback) {
        callback.onResponse(nextVideos(customerId, shown == null ? index : shown.size()));
    }

    private List<SupplyItemInSupplyListEntity> nextVideos(long key, int from) {
        List<SupplyItemInSupplyListEntity> all = getAllVideos(key);
        return from < all.size() ? all.subList(from, all.size()) : new ArrayList<>();
    }

    public interface VideoItemsCallback {
        void onResponse(List<SupplyItemInSupplyListEntity> items);
    }
}
