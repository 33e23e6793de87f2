// Stand-in for the loading app's page and device jumps (its pages, web view, camera and OCR are
// not rebuilt): each jump starts an intent for the route from the screen in front, so a run shows
// what was asked; the OCR start posts the bus event the plug-in's OcrAuthManager listens to.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.rxbus.RxEvents;

public class PluginWorkHelper {
    /** Request code of the video recorder's result. */
    public static final int REQUEST_VIDEO_RECORD = 109;

    public static void jump(String url) {
        open(url, -1);
    }

    public static void jumpForResult(String url, int requestCode) {
        open(url.contains("://") ? url : "ymtpage://com.cyrotec.app.mass/" + url, requestCode);
    }

    public static void jumpWebPage(String url) {
        open(url, -1);
    }

    public static void goFastRealNameAuth(String from) {
        open("ymtpage://com.cyrotec.app.mass/fast_real_name_auth?from=" + from, 1215);
    }

    /** Starts liveness verification: 0 from advanced verification, 1 from the password reset. */
    public static void goOcrWithConfig(int pageType) {
        RxEvents.getInstance().post("getAdvanceVerifyConfig", pageType == 1 ? "PswResetByVideo" : "AdvanceVerifyActivity");
    }

    public static void startQupaiVideoRecorder() {
        open("ymtpage://com.cyrotec.app.mass/qupai_video_recorder", REQUEST_VIDEO_RECORD);
    }

    public static void startVideoRecorder() {
        open("ymtpage://com.cyrotec.app.mass/video_recorder", REQUEST_VIDEO_RECORD);
    }

    private static void open(String url, int requestCode) {
        Log.i("PluginWorkHelper", "open " + url);
        Activity activity = YmtPluginApp.getInstance().getCurrentActivity();
        if (activity != null && url != null) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
        }
    }
}
