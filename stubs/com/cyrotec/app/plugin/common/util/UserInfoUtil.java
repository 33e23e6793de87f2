// Stand-in for the loading app's MVP video list: the list its pages cached and the next steps of
// it, asked of the server stand-in.
package com.cyrotec.app.plugin.common.util;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

import org.apache.http.Header;

import java.util.List;

public class UserInfoUtil {
    private static final UserInfoUtil INSTANCE = new UserInfoUtil();
    private List<TreasureListEntity> mvpVideoList;

    public static UserInfoUtil getInstance() {
        return INSTANCE;
    }

    public List<TreasureListEntity> getMvpVideoList() {
        return mvpVideoList;
    }

    public void setMvpVideoList(List<TreasureListEntity> list) {
        mvpVideoList = list;
    }

    public void requestUserVideos(int index, int tagId, final CallBack callBack) {
        API.fetch(new UserVideosRequest(index, tagId), new APICallback<UserVideosResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserVideosResponse response) {
                callBack.requestSucceed();
                callBack.requestResponse(response.result);
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                callBack.requestFailed();
            }
        }, null);
    }

    public interface CallBack {
        void requestResponse(List<TreasureListEntity> treasureList);

        void requestFailed();

        void requestSucceed();
    }

    public static class UserVideosResponse extends YmtResponse {
        public List<TreasureListEntity> result;
    }

    @Post("mvp/user_videos.json")
    public static class UserVideosRequest extends YmtRequest<UserVideosResponse> {
        public int index;
        public int tag_id;

        public UserVideosRequest(int index, int tag_id) {
            this.index = index;
            this.tag_id = tag_id;
        }
    }
}
