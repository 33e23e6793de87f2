// Stand-in for the loading app's advert tracking (analytics is not rebuilt): each event is logged.
package com.cyrotec.app.stat;

import android.util.Log;

public class AdvertTrackUtil {
    private static final AdvertTrackUtil INSTANCE = new AdvertTrackUtil();

    public static AdvertTrackUtil getInstance() {
        return INSTANCE;
    }

    /** Forgets the adverts seen on the page before. */
    public void reset() {
        Log.d("AdvertTrackUtil", "reset");
    }

    public void trackAdvert(int adId, int action, String attr) {
        Log.d("AdvertTrackUtil", adId + " action=" + action + " " + attr);
    }
}
