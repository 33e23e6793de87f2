// Stand-in for the loading app's location service. There is no device to locate, so a request
// answers on the main thread with no fix (null), as the service does when locating fails.
package com.cyrotec.app.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

public class LocationProvider {
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface GetLocCallBack {
        void onLocationReceived(BDLocation location);
    }

    public void requestLocation(Context context, final GetLocCallBack callBack) {
        handler.post(new Runnable() {
            public void run() {
                callBack.onLocationReceived(null);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }
}
