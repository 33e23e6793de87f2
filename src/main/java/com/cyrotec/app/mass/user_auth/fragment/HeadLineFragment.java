/*
 * Builds a row of channel tabs from the server's channel list, then shows one list fragment per
 * channel in a child container, creating each list once and only hiding or showing it afterwards.
 * The tab row, the optional popup and the initial load all go through switchChannel, which keeps
 * the tab highlight, the red dots and the visible fragment in step. The channels list and
 * channelViews are filled in the same loop, so a position means the same channel in both. An event
 * subscription closes the popup, and it is released when the view is destroyed.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserCenterConstants;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.view.ChannelNewTadView;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.ChannelTadItem;
import com.cyrotec.app.plugin.common.fragment.DynamicSuperFragmentV2;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The headline tab of HeadLineActivity: the channel row from the server's channel list and the
 * chosen channel's list (DynamicListLiveFragment, sent the page's parameter), with a popup of all
 * channels where the page shows more channels.
 */
public class HeadLineFragment extends YmtPluginFragment {
    /**
     * Argument keys written by newArgumentsWithParameter and read back in onCreateView.
     */
    private static final String SHOW_MORE_CHANNEL_KEY = "show_more_channel";
    private static final String DEFAULT_CHANNEL_KEY = "default_channel";
    private static final String PARAMETER_KEY = "parameter";

    /**
     * defaultChannel is matched against each channel's source_name; parameter is passed unchanged
     * to every channel's list.
     */
    private String defaultChannel, parameter;
    private LinearLayout channelContainer;
    private ImageView moreChannelButton;
    private PopupWindow channelPopup;
    /**
     * Replaced by the server's list once it arrives; until then it is empty, so the popup shows no
     * channels.
     */
    private List<ChannelTadItem> channels = new ArrayList<>();
    private final List<ChannelNewTadView> channelViews = new ArrayList<>();
    /**
     * The list on screen now: it is hidden on the next switch and receives onRedDotChanged and
     * refreshBuyHotButton.
     */
    private DynamicListLiveFragment currentFragment;
    private UnBinder unBinder;

    /**
     * onCreateView reads these arguments without a null check, so they must be set before the view
     * is created.
     */
    public static Bundle newArgumentsWithParameter(boolean showMoreChannel, String defaultChannel, String parameter) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_MORE_CHANNEL_KEY, showMoreChannel);
        bundle.putString(DEFAULT_CHANNEL_KEY, defaultChannel);
        bundle.putString(PARAMETER_KEY, parameter);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head_line_layout, container, false);
        Bundle bundle = getArguments();
        defaultChannel = bundle.getString(DEFAULT_CHANNEL_KEY);
        parameter = bundle.getString(PARAMETER_KEY);
        channelContainer = view.findViewById(R.id.rg_business_circle);
        moreChannelButton = view.findViewById(R.id.iv_more_channel);
        moreChannelButton.setVisibility(bundle.getBoolean(SHOW_MORE_CHANNEL_KEY) ? View.VISIBLE : View.GONE);
        moreChannelButton.setOnClickListener(v -> showChannelPopup());
        // A list scrolled down asks for the channel popup to close.
        unBinder = new UnBinder();
        unBinder.add(RxEvents.getInstance().asObservable(String.class, UserCenterConstants.ACTION_HIDE_MORE_CHANNEL).subscribe(s -> dismissChannelPopup()));
        // The channels arrive asynchronously, and the tab row stays empty until the callback adds
        // them.
        fetchChannels();
        return view;
    }

    private void fetchChannels() {
        api.fetch(new UserInfoApi.DynamicChannelRequest(), new APICallback<UserInfoApi.DynamicChannelResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.DynamicChannelResponse response) {
                // An error, an empty list or a detached fragment leaves the row as it is; the
                // activity is needed to build the tab views.
                if (response.isStatusError() || response.result == null || ListUtil.isEmpty(response.result.tab_list) || getActivity() == null) {
                    return;
                }
                channels = response.result.tab_list;
                channelViews.clear();
                // The page's default channel is shown first, else the one the server marks default.
                int selected = 0;
                for (int i = 0; i < channels.size(); i++) {
                    ChannelTadItem channel = channels.get(i);
                    // Later matches overwrite earlier ones, so the last match wins and index 0 is
                    // used when none match. For example, with defaultChannel "video" and channels
                    // [news, video], index 1 is chosen; with no defaultChannel, the last channel
                    // whose is_default is 1 is chosen.
                    if (TextUtils.isEmpty(defaultChannel) ? channel.is_default == 1 : defaultChannel.equals(channel.source_name)) {
                        selected = i;
                    }
                    // A final copy of the loop index, captured by the click listener.
                    final int position = i;
                    ChannelNewTadView tabView = new ChannelNewTadView(getActivity());
                    tabView.setChannelTitle(channel.name);
                    tabView.isShowUnreadRed(channel.has_new > 0);
                    tabView.setOnClickListener(v -> switchChannel(position));
                    channelContainer.addView(tabView);
                    channelViews.add(tabView);
                }
                // Called only after the loop because switchChannel indexes channelViews, which
                // must already hold every tab.
                switchChannel(selected);
            }
        });
    }

    private void switchChannel(int position) {
        // Popup taps also land here, so the popup closes whichever way a channel is chosen.
        dismissChannelPopup();
        ChannelTadItem channel = channels.get(position);
        for (int i = 0; i < channelViews.size(); i++) {
            channelViews.get(i).isSelect(i == position);
        }
        // Opening a channel clears its unread dot for good; the other tabs keep theirs.
        channelViews.get(position).isShowUnreadRed(false);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Fragments are tagged by source_name, so a second visit to a channel finds its list and
        // shows it again with its data instead of building a new one.
        DynamicListLiveFragment fragment = (DynamicListLiveFragment) manager.findFragmentByTag(channel.source_name);
        if (fragment == null) {
            fragment = new DynamicListLiveFragment();
            fragment.setArguments(DynamicSuperFragmentV2.getBundle(channel.source_name, parameter, channel.url));
            transaction.add(R.id.rl_frgment, fragment, channel.source_name);
        } else {
            transaction.show(fragment);
        }
        // Committing now ensures the fragment is attached before it is told it is visible;
        // allowing state loss lets the switch run even after the state was saved, as can happen
        // when the network callback arrives late.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
        // A list loads when it is told it is shown.
        fragment.setUserVisibleHint(true);
    }

    private void showChannelPopup() {
        // The button toggles: a second tap closes an open popup.
        if (channelPopup != null && channelPopup.isShowing()) {
            channelPopup.dismiss();
            return;
        }
        View popupView = View.inflate(getActivity(), R.layout.pop_more_channel_layout, null);
        FlowLayout channelLayout = popupView.findViewById(R.id.pop_channel);
        int padding = getResources().getDimensionPixelSize(R.dimen.px_16);
        for (int i = 0; i < channels.size(); i++) {
            final int position = i;
            TextView channelText = new TextView(getActivity());
            channelText.setText(channels.get(i).name);
            channelText.setPadding(padding, padding, padding, padding);
            // Each popup entry uses the same index as the tab row, so it selects the matching tab.
            channelText.setOnClickListener(v -> switchChannel(position));
            channelLayout.addView(channelText);
        }
        // The popup is rebuilt on every open, so it always reflects the current channels.
        channelPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        channelPopup.showAsDropDown(moreChannelButton);
    }

    /** New posts in the headlines reload the channel shown. */
    public void onRedDotChanged(int num) {
        // Only a positive count reloads, and only when a list is on screen.
        if (num > 0 && currentFragment != null) {
            currentFragment.reloadList();
        }
    }

    public void refreshBuyHotButton() {
        if (currentFragment != null) {
            currentFragment.initBuyHotButton();
        }
    }

    public void dismissChannelPopup() {
        if (channelPopup != null && channelPopup.isShowing()) {
            channelPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissChannelPopup();
        // Releasing the subscription stops hide events from reaching this fragment once its view
        // is gone.
        unBinder.unbind();
    }
}
