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
<<<<<<< HEAD
        public String bucket;
=======
        public String type;

        public PublishPictureUploadRequest() {
        }

        /** The picture at uri (a file:// URI), stored as type ("app" or "signed"). */
        public PublishPictureUploadRequest(String uri, String type) {
            this.picFilePath = android.net.Uri.parse(uri).getPath();
            this.type = type;
        }
>>>>>>> 3d8b751 (Business verification (J10) and public account (J14) in the build: status and step pages with their presenter and bus events, photos, checks and submit; apply, status and the missing publish page; the jump stand-in posts bus action links)
    }

    public static class PublishPictureUploadResponse extends YmtResponse {
        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
