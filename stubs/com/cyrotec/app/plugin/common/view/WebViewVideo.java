// Stand-in for the loading app's video-capable web view: only the callbacks a page hosting it takes.
package com.cyrotec.app.plugin.common.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cyrotec.app.plugin.common.manager.FileUploadManager;

public class WebViewVideo {
    public interface WebViewPage {
        void setUploadFileCallback(FileUploadManager.UploadFileCallback mUploadFileCallback);

        void setErrorLayout();

        void onProgressChanged(WebView view, int newProgress);

        void webViewPageFinished(WebView view, String url);

        void webViewPageStart(WebView view, String url, Bitmap favicon);

        void closeBtnStatus(boolean show);

        void setJdHide(boolean isJdHide);

        void setJsTrack(boolean notImg);

        void resetRefer(String reffer);

        String getReffer();

        void resetTitle(String title);

        CharSequence getCur_url();

        void needOnResumeReload();
    }
}
