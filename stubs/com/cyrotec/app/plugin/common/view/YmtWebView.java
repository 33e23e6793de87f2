// Stand-in for the loading app's web view: an Android WebView that takes its page's callbacks.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class YmtWebView extends WebView {
    private WebViewVideo.WebViewPage webViewPage;

    public YmtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewPage(WebViewVideo.WebViewPage webViewPage) {
        this.webViewPage = webViewPage;
    }
}
