/*
 * Base list fragment whose hooks for header views, buttons, scrolling, video autoplay and forward
 * counts do nothing by default. It holds only a source tag and a host circle page, both set
 * through its setters. Its static getBundle builds the argument bundle that carries a fragment
 * type and a URL.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.YmtPluginFragment;

public class DynamicSuperFragment extends YmtPluginFragment {
    /**
     * Key for the URL in the bundle built by getBundle; being private, only this class writes
     * under this name.
     */
    private static String urlKey = "url";
    public static String fragmentTypeKey = "fragment_type";
    /**
     * Stays empty until setSourceName is called.
     */
    public String sourceTag = "";
    /** The circle page that holds this list, when it is one of its channels. */
    public BusinessCircleFragment hostPage;

    public void setSourceName(String sourceName) {
        this.sourceTag = sourceName;
    }

    public void setBusinessCircleFragment(BusinessCircleFragment hostPage) {
        this.hostPage = hostPage;
    }

    public void setAdapterInit(boolean isAdapterInit) {
    }

    /** Reads the list's arguments; called before its views are set up. */
    public void initData() {
    }

    /** Told when the hosting page is destroyed. */
    public void onActivityDestroy() {
    }

    public FragmentActivity getBaseActivity() {
        return getAttachActivity();
    }

    public void addHeaderView(View headerView) {
    }

    public void removeHeaderView(View headerView) {
    }

    public void initPublishButton() {
    }

    public void initBuyHotButton() {
    }

    public void scrollList(String state) {
    }

    /**
     * Both values go into one new bundle, for example type "video" and a URL give a bundle with
     * both keys set, between tracing enter and exit markers that share one id.
     */
    public static Bundle getBundle(String type, String url) {
        AppMethodBeat.i(12075);
        Bundle bundle = new Bundle();
        bundle.putString(fragmentTypeKey, type);
        bundle.putString(urlKey, url);
        AppMethodBeat.o(12075);
        return bundle;
    }

    /**
     * Defaults to true, so a publish entry is shown unless this is overridden.
     */
    public boolean showPublish() {
        return true;
    }

    public void autoPlayVideo() {

    }

    public void hideShieldFollowPop() {

    }

    public void addForwardCount(String cacheId) {

    }
}
