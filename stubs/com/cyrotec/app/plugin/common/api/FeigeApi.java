// Stand-in for the loading app's goods-source (feige) API: the requests the plug-in sends, answered
// by the server stand-in.
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.RecmdAgentEntity;
import com.cyrotec.app.plugin.common.entity.VideoListEntity;

public class FeigeApi {
    public static class RecAgentResponse extends YmtResponse {
        public RecmdAgentEntity data;
    }

    @Post("feige/rec_agent.json")
    public static class RecAgentRequest extends YmtRequest<RecAgentResponse> {
        public int ps_id;

        public RecAgentRequest(int ps_id) {
            this.ps_id = ps_id;
        }
    }

    @Post("feige/play_video.json")
    public static class PlayVideoRequest extends YmtRequest<YmtResponse> {
        public String ps_id;
        public String pt_id;

        public PlayVideoRequest(String ps_id, String pt_id) {
            this.ps_id = ps_id;
            this.pt_id = pt_id;
        }
    }

    public static class VideoListResponse extends YmtResponse {
        public VideoListEntity data;
    }

    /** The goods source's videos, a page at a time (ProductVideoInfoUtil sends it). */
    @Post("feige/video_list.json")
    public static class VideoListRequest extends YmtRequest<VideoListResponse> {
        public int page_num;
        public int ps_id;

        public VideoListRequest(int page_num, int ps_id) {
            this.page_num = page_num;
            this.ps_id = ps_id;
        }
    }
}
