// Stand-in for the loading app's download library: one download, to a file, told to a listener.
package com.cyrotec.app.lib.download;

import com.cyrotec.app.lib.download.listener.FileDownloadListener;

import java.io.IOException;

public class DownloadTask {
    private final String url;
    private String path;
    private FileDownloadListener listener;

    DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public int getId() {
        return 0;
    }

    public void startTask() {
        if (listener != null) {
            listener.error(this, new IOException("no network: " + url + " -> " + path), -1);
        }
    }
}
