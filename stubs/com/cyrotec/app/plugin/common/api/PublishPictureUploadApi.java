// Stand-in for the loading app's picture upload API: the request names the local file, the answer
// (from the server stand-in) the uploaded picture.
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

public class PublishPictureUploadApi {
    @Post("upload/picture.json")
    public static class PublishPictureUploadRequest extends YmtRequest<PublishPictureUploadResponse> {
        public String picFilePath;
        public String bucket;

        public PublishPictureUploadRequest() {
        }

        /** The picture at uri (a file:// URI), stored in bucket type ("app" or "signed"). */
        public PublishPictureUploadRequest(String uri, String type) {
            this.picFilePath = android.net.Uri.parse(uri).getPath();
            this.bucket = type;
        }
    }

    public static class PublishPictureUploadResponse extends YmtResponse {
        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
