// Stand-in for the loading app's video upload API: the request names the local video (and other
// files), the answer (from the server stand-in) the uploaded video and its preview.
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

import java.util.List;

public class PublishVideoUploadApi {
    public static class VideoDelResponse extends YmtResponse {
    }

    @Post("upload/video.json")
    public static class PublishVideoUploadRequestV5 extends YmtRequest<PublishVideoUploadResponseV5> {
        public String videoFilePath;
        public List<?> filePathList;
        public int type;

        public PublishVideoUploadRequestV5(String videoFilePath, List<?> filePathList, int type) {
            this.videoFilePath = videoFilePath;
            this.filePathList = filePathList;
            this.type = type;
        }
    }

    public static class PublishVideoUploadResponseV5 extends YmtResponse {
        public String url;
        public String pre_url;
    }
}
