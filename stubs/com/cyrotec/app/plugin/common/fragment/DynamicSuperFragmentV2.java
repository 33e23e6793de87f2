// Stand-in for the loading app's base of its channel lists (live and headline lists): hooks that
// the host page calls, empty until a list overrides them.
package com.cyrotec.app.plugin.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.view.CheckBigImageVideoView;

public class DynamicSuperFragmentV2 extends YmtPluginFragment {
    /** The page the list's "more" button opens. */
    public String right_jump;
    /** A list's arguments: its channel, the parameter sent with each request and the list's address. */
    public static Bundle getBundle(String channel, String parameter, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_type", channel);
        bundle.putString("parameter", parameter);
        bundle.putString("url", url);
        return bundle;
    }

    /** The channel the list shows, and its host page's shared image viewer and comment input. */
    public void setChannel(String channel) {
    }

    public void setCv_image_video(CheckBigImageVideoView imageVideoView) {
    }

    public void setBc_comment_input(View commentInputView) {
    }

    /** Reloads the list after its channel's red dot showed new posts. */
    public void refreshListForRedDot() {
    }

    /** Counts one more forward on the post shown in the list. */
    public void addForwardCount(String dynamicId) {
    }

    /** Reads the list's arguments; called before its views are set up. */
    public void initData() {
    }

    public FragmentActivity getAttachedActivity() {
        return getActivity();
    }

    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    /** Told when the hosting page is destroyed. */
    public void onActivityDestroy() {
    }

    public boolean showPublish() {
        return true;
    }

    public void setAdapterInit(boolean isAdapterInit) {
    }

    public void addHeaderView(android.view.View headerView) {
    }

    public void removeHeaderView(android.view.View headerView) {
    }

    public void initPublishButton() {
    }

    public void initBuyHotButton() {
    }
}
