/*
 * Shows the business circle's channel tabs and the list of the selected channel. makeData fetches
 * the channels; addChannelTabs builds one tab per channel and opens the one marked default, or the
 * first. switchChannel swaps in a new list fragment of the kind the channel's load type picks. The
 * unread count is kept on the page rather than in a list, so it survives channel switches.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.mass.user_auth.fragment.DynamicDBCacheFragment;
import com.cyrotec.app.mass.user_auth.fragment.DynamicListFragment;
import com.cyrotec.app.mass.user_auth.fragment.DynamicSuperFragment;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.mass.user_auth.view.ChannelTadView;
import com.cyrotec.app.plugin.common.entity.ChannelTadItem;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈频道页：频道来自 dynamic_channel_v2，选中的频道以列表页（load_type 1 为缓存列表）展示；
 * 列表页通过本页设置发布、买热门按钮和未读评论数
 */
public class UserDynamicChannelActivity extends UserAuthActivity implements View.OnClickListener {
    /**
     * Parallel to channelViews: index i of both is the same channel, and selectedChannelIndex
     * indexes both.
     */
    private final List<ChannelTadItem> channels = new ArrayList<>();
    private final List<ChannelTadView> channelViews = new ArrayList<>();
    /**
     * -1 means nothing is shown yet, so the first switchChannel call never returns early and
     * getCurrentChannelName returns null.
     */
    private int selectedChannelIndex = -1;
    private LinearLayout channelContainer;
    private ImageView publishButton, buyHotButton;
    private TextView floatingUnreadText;
    private BCommentInputView commentInputView;
    private int unreadCommentNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_dynamic_channel_layout);
    }

    @Override
    protected void initViews() {
        setTitleText("生意圈");
        channelContainer = (LinearLayout) findViewById(R.id.rg_business_circle);
        publishButton = (ImageView) findViewById(R.id.iv_publish_dynamic);
        buyHotButton = (ImageView) findViewById(R.id.iv_buy_hot);
        floatingUnreadText = (TextView) findViewById(R.id.tv_floating_unread_comment_num);
        floatingUnreadText.setOnClickListener(this);
        commentInputView = (BCommentInputView) findViewById(R.id.view_input_comment);
    }

    @Override
    protected void makeData() {
        api.fetch(new UserInfoApi.DynamicChannelRequest(), new APICallback<UserInfoApi.DynamicChannelResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.DynamicChannelResponse response) {
                // An error, a null result or a null tab list leave the page with no tabs and no
                // list.
                if (response.isStatusError() || response.result == null || response.result.tab_list == null) {
                    return;
                }
                channels.addAll(response.result.tab_list);
                addChannelTabs();
            }
        });
    }

    private void addChannelTabs() {
        int defaultIndex = 0;
        for (int i = 0; i < channels.size(); i++) {
            // A final copy of i for the click lambda, since the loop variable cannot be captured.
            final int position = i;
            ChannelTadItem channel = channels.get(i);
            ChannelTadView tab = new ChannelTadView(this);
            tab.setChannelTitle(channel.name);
            tab.isShowUnreadRed(channel.has_new > 0);
            tab.setOnClickListener(view -> switchChannel(position));
            channelContainer.addView(tab);
            channelViews.add(tab);
            // If several channels are marked default the last one wins; with none, index 0 is
            // shown.
            if (channel.is_default == 1) {
                defaultIndex = i;
            }
        }
        // With no channels nothing is selected, so switchChannel never indexes an empty list.
        if (channels.size() > 0) {
            switchChannel(defaultIndex);
        }
    }

    /**
     * Puts the channel's list in place of the one shown; tapping the shown channel keeps it.
     */
    final void switchChannel(int position) {
        // Tapping the shown tab again does nothing, so its list keeps its data and scroll
        // position.
        if (position == selectedChannelIndex) {
            return;
        }
        selectedChannelIndex = position;
        for (int i = 0; i < channelViews.size(); i++) {
            channelViews.get(i).isSelect(i == position);
        }
        ChannelTadItem channel = channels.get(position);
        // A new fragment is made on each switch, so coming back to a channel loads its list again.
        Fragment fragment = channel.load_type == 1 ? new DynamicDBCacheFragment() : new DynamicListFragment();
        fragment.setArguments(DynamicSuperFragment.getBundle(channel.source_name, channel.url));
        // Committed at once so the fragment is attached before its visible hint is set; the
        // state-loss variant lets the switch go through even after the activity state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_frgment, fragment, channel.source_name).commitNowAllowingStateLoss();
        // the lists load their first page when they are shown
        fragment.setUserVisibleHint(true);
    }

    public String getCurrentChannelName() {
        // Null until a channel has been shown.
        return selectedChannelIndex < 0 ? null : channels.get(selectedChannelIndex).source_name;
    }

    public BCommentInputView getBottomInputView() {
        return commentInputView;
    }

    /**
     * This page has no channel popup to close.
     */
    public void hideMoreChannelPopu() {
    }

    public void initPublishButton(final PublishActionEntity publishAction) {
        initActionButton(publishButton, publishAction);
    }

    public void initBuyHotButton(final PublishActionEntity buyHotAction) {
        initActionButton(buyHotButton, buyHotAction);
    }

    private void initActionButton(ImageView button, final PublishActionEntity action) {
        // Hidden without an action, when is_show is false, or without a URL; otherwise shown with
        // a tap that opens the action URL.
        if (action == null || !action.is_show || TextUtils.isEmpty(action.action_url)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(view -> PluginWorkHelper.jump(action.action_url));
    }

    /**
     * @param num null or below 0 keeps the last count
     */
    public void setUnreadCommentNumFloating(boolean visible, Integer num) {
        // For example (true, null) shows the last count again, and (true, 0) stores 0 and hides
        // the text.
        if (num != null && num >= 0) {
            unreadCommentNum = num;
        }
        if (visible && unreadCommentNum > 0) {
            floatingUnreadText.setVisibility(View.VISIBLE);
            floatingUnreadText.setText(unreadCommentNum + "条新消息");
        } else {
            floatingUnreadText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_floating_unread_comment_num) {
            startActivity(BusinessCircleCommentMsgListActivity.getIntent2me(true));
            // Passing 0 resets the stored count, so the text stays hidden until a later positive
            // count.
            setUnreadCommentNumFloating(false, 0);
        }
    }
}
