// Stand-in for the loading app's media uploader (media sdk): a saved draft of a video post.
package com.cyrotec.app.sdk.media.improve.database.entry;

public class Draft {
    private final long id;
    private final String videoPath;

    public Draft(long id, String videoPath) {
        this.id = id;
        this.videoPath = videoPath;
    }

    public long getId() {
        return id;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
