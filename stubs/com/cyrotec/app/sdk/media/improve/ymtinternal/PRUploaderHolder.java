// Stand-in for the loading app's media uploader (media sdk): starting a draft's upload makes it the
// one publishing.
package com.cyrotec.app.sdk.media.improve.ymtinternal;

import com.cyrotec.app.sdk.media.improve.PRUploaderManager;
import com.cyrotec.app.sdk.media.improve.database.entry.Draft;

public class PRUploaderHolder {
    private static final PRUploaderHolder INSTANCE = new PRUploaderHolder();

    public static PRUploaderHolder getInstance() {
        return INSTANCE;
    }

    public Uploader getUploader() {
        return new Uploader();
    }

    public static class Uploader extends PRUploaderManager {
        public void uploader(Draft draft) {
            publishing = draft;
        }
    }
}
