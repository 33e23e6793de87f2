// Stand-in for the analytics SDK's click tracker (no registry serves it): no-op tracing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    /** The SDK's hook around a web view's load: loads the url. */
    public static void loadUrl(android.webkit.WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
    }

    public static void trackRadioGroup(android.widget.RadioGroup group, int checkedId) {
    }

    public static void trackListView(android.widget.AdapterView<?> parent, View view, int position) {
    }
}
