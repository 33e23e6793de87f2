// Stand-in for the loading app's video upload API: the responses the plug-in names.
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.YmtResponse;

public class PublishVideoUploadApi {
    public static class VideoDelResponse extends YmtResponse {
    }
}
