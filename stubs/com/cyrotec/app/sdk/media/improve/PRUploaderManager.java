// Stand-in for the loading app's media uploader (media sdk; uploads are not rebuilt): the draft box
// holds the failed post whose video path the system property ymt.draft names (none where unset); an
// upload started by PRUploaderHolder is publishing from then on.
package com.cyrotec.app.sdk.media.improve;

import android.util.Log;

import com.cyrotec.app.sdk.media.improve.database.entry.Draft;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PRUploaderManager {
    protected static Draft publishing;

    public static boolean isPublishing() {
        return publishing != null;
    }

    public static Observable<List<Draft>> queryPublishingDraft() {
        List<Draft> drafts = new ArrayList<>();
        String path = System.getProperty("ymt.draft");
        if (path != null) drafts.add(new Draft(1, path));
        return Observable.just(drafts);
    }

    public static void updateRemainCount(int draftId) {
        Log.d("PRUploaderManager", "remain draft " + draftId);
    }
}
