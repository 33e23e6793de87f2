// Stand-in for the loading app's web file upload: only the callback type a web page is handed.
package com.cyrotec.app.plugin.common.manager;

public class FileUploadManager {
    public interface UploadFileCallback {
    }
}
