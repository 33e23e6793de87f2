// Stand-in for the loading app's download library: fetches nothing (no network here); each task
// reports an error to its listener when started.
package com.cyrotec.app.lib.download;

public class YmtDownLoad {
    private static final YmtDownLoad INSTANCE = new YmtDownLoad();

    public static YmtDownLoad getInstance() {
        return INSTANCE;
    }

    public DownloadTask create(String url, int type) {
        return new DownloadTask(url);
    }

    public void cancelTask(int id) {
    }
}
