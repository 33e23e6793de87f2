// Stand-in for the loading app's goods-source video list: the list its goods-source page cached
// (empty here) and the next pages, asked of the server stand-in.
package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.FeigeApi;
import com.cyrotec.app.plugin.common.entity.VideoListEntity;

import org.apache.http.Header;

import java.util.List;

public class ProductVideoInfoUtil {
    private static final ProductVideoInfoUtil INSTANCE = new ProductVideoInfoUtil();
    private List<VideoListEntity.VideoItem> productVideoList;

    public static ProductVideoInfoUtil getInstance() {
        return INSTANCE;
    }

    public List<VideoListEntity.VideoItem> getProductVideoList() {
        return productVideoList;
    }

    public void requestVideos(int pageNum, int psId, final CallBack callBack) {
        API.fetch(new FeigeApi.VideoListRequest(pageNum, psId), new APICallback<FeigeApi.VideoListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, FeigeApi.VideoListResponse response) {
                callBack.requestSucceed();
                callBack.requestResponse(response.data == null ? null : response.data.list);
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                callBack.requestFailed();
            }
        }, null);
    }

    public interface CallBack {
        void requestSucceed();

        void requestResponse(List<VideoListEntity.VideoItem> videos);

        void requestFailed();
    }
}
