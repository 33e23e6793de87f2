// Stand-in for the loading app's download library: what a download tells while it runs.
package com.cyrotec.app.lib.download.listener;

import com.cyrotec.app.lib.download.DownloadTask;

public abstract class FileDownloadListener {
    public abstract void paused(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void completed(DownloadTask task, int soFarBytes, int totalBytes);

    public abstract void error(DownloadTask task, Throwable e, int errorCode);

    public abstract void progress(DownloadTask task, int soFarBytes, int totalBytes);
}
