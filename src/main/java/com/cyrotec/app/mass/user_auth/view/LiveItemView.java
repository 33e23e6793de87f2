/*
 * Renders one live-room card and routes its taps. initViews inflates the layout and fixes the card
 * size once from the screen width. setUpData must then be called for each entity the card shows:
 * it sizes the preview, loads images, sets the badges for the style and status, truncates the
 * nickname, picks the avatar and builds the tag row. setUpData reads the entity's fields straight
 * away, so a null entity throws. boundEntity records the entity bound last, which lets the
 * asynchronous reservation callback tell whether the view still shows the entity it was started
 * for.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.util.RxAPIFactory;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveItemView extends LinearLayout {
    public TextView titleView;
    public TextView nickNameView;
    public TextView viewNumView;
    public TextView waitLiveView;
    public TextView livingView;
    public TimerTextView waitTimeView;

    public ImageView previewView;
    public View itemRootView;
    public View userView;
    public AdvertFrameLayout advertLayout;
    public BusCircleUserTypeTagView userCertTagView;
    public FirstNameImageView avatarView;
    public int cardWidth;
    public int cardHeight;
    /**
     * Compared by identity in the reservation callback, so a view reused for another entity gets
     * no button update from a request started for the earlier one.
     */
    private UserBusinessCircleEntity boundEntity;

    public LiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.live_item_live_layout, this);
        previewView = (ImageView) findViewById(R.id.tv_room_preview);
        titleView = (TextView) findViewById(R.id.tv_room_title);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        waitTimeView = (TimerTextView) findViewById(R.id.tv_wait_time);
        viewNumView = (TextView) findViewById(R.id.tv_view_num);
        waitLiveView = (TextView) findViewById(R.id.tv_wait_live);
        livingView = (TextView) findViewById(R.id.tv_living);
        userCertTagView = (BusCircleUserTypeTagView) findViewById(R.id.utv_user_cert_tag);
        itemRootView = findViewById(R.id.item_root);
        userView = findViewById(R.id.view_user);
        advertLayout = (AdvertFrameLayout) findViewById(R.id.al_root);
        avatarView = (FirstNameImageView) findViewById(R.id.iv_avatar);
        // Two cards share the screen width minus the px_72 margin, and integer division drops any
        // odd pixel; with a 1080-pixel screen and a 72-pixel dimension the width is (1080 - 72) /
        // 2 = 504.
        this.cardWidth = ((DisplayUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px_72)) / 2);
        // Keeps a 337:440 width-to-height ratio, and multiplying before dividing keeps precision
        // in integer math: 504 gives 440 * 504 / 337 = 221760 / 337 = 658.
        this.cardHeight = (440 * cardWidth / 337);
    }

    public void setUpData(final UserBusinessCircleEntity entity, final String pageSource) {
        boundEntity = entity;
        advertLayout.setData(entity, 1001);
        titleView.setText(entity.title);
        // The cast requires the preview's parent in the layout to be a FrameLayout; any other
        // parent type throws ClassCastException.
        FrameLayout.LayoutParams previewLayoutParams = (FrameLayout.LayoutParams) previewView.getLayoutParams();
        previewLayoutParams.width = cardWidth;
        previewLayoutParams.height = cardHeight;
        previewView.setLayoutParams(previewLayoutParams);
        // The placeholder is set first so that an entity with no images does not keep the previous
        // card's picture; only the first entry of img is loaded.
        previewView.setImageResource(R.drawable.bg_treasure_list_default);
        FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.width = cardWidth;
        titleView.setLayoutParams(titleLayoutParams);


        if (!ListUtil.isEmpty(entity.img)) {
            ImageLoadManager.loadImage(getContext(), entity.img.get(0), previewView);
        }

        itemRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Each listener instance filters its own fast repeat taps, keyed by its hash code.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/LiveItemView$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                // The event is logged before routing, for every tap that passes the double-tap
                // filter.
                StatServiceUtil.trackEvent("live_go_click", "click", entity.style, pageSource, null);
                // top_pic cards only follow target_url, and a tap does nothing when it is empty.
                if ("top_pic".equals(entity.style)) {
                    if (!TextUtils.isEmpty(entity.target_url)) {
                        PluginWorkHelper.jump(entity.target_url);
                    }
                } else {
                    // start_time is in seconds; multiplying by 1000L does the arithmetic in long
                    // and compares in milliseconds. A status other than 2 with a start ten minutes
                    // ahead opens the introduction page for entity.id, while status 2 or a start
                    // time already passed follows target_url.
                    if (entity.status != 2 && (entity.start_time * 1000L) > System.currentTimeMillis()) {
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=live_introduce&home_id=" + entity.id);
                    } else {
                        if (!TextUtils.isEmpty(entity.target_url)) {
                            PluginWorkHelper.jump(entity.target_url);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //点击用户头像
        userView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/LiveItemView$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                try {
                    // Long.parseLong throws NumberFormatException for a null, empty or non-numeric
                    // customer_id; it is caught and logged, and no user card is shown.
                    PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id));
                } catch (NumberFormatException e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/LiveItemView$2");
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Clears the reservation listener left by an earlier bind; below, only the branch for
        // status 1 with no reservation yet installs a new one.
        waitLiveView.setOnClickListener(null);
        if ("top_pic".equals(entity.style)) {
            livingView.setVisibility(GONE);
            waitLiveView.setVisibility(GONE);
            viewNumView.setVisibility(GONE);
            waitTimeView.setVisibility(GONE);
        } else {
            // The exact complement of the routing test in the root click handler, so the badge
            // matches where a tap goes: the live badge with the viewer count, or the wait badge
            // with the timer.
            if (entity.status == 2 || (entity.start_time * 1000L) <= System.currentTimeMillis()) {
                livingView.setVisibility(VISIBLE);
                waitLiveView.setVisibility(GONE);
                viewNumView.setVisibility(VISIBLE);
                viewNumView.setText(entity.online_user + "人观看");
                waitTimeView.setVisibility(GONE);
            } else {
                livingView.setVisibility(GONE);
                waitLiveView.setVisibility(VISIBLE);
                // Status 1 offers a reservation unless the room is already collected, and status 3
                // shows a disabled replay label.
                switch (entity.status) {
                    case 1:
                        if (entity.collected) {
                            waitLiveView.setEnabled(false);
                            waitLiveView.setText("已预约");
                        } else {
                            waitLiveView.setEnabled(true);
                            waitLiveView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                                        NBSActionInstrumentation.onClickEventExit();
                                        return;
                                    }
                                    LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/LiveItemView$3");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                                    // The progress dialog is dismissed in both the success
                                    // callback and the error callback.
                                    DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
                                    // Results are observed on the main thread because both
                                    // callbacks touch views and show toasts.
                                    RxAPIFactory.getRxAPI(YmtPluginApp.getInstance().getCurrentStagPage()).fetch(new UserInfoApi.LiveCollectRequest(Long.parseLong(entity.id))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserInfoApi.LiveCollectResponse>() {
                                        @Override
                                        public void call(UserInfoApi.LiveCollectResponse response) {
                                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/view/LiveItemView$3$$Lambda$1", "rx");
                                            DialogHelper.dismissProgressDialog();
                                            // A null response and an error status both count as a
                                            // failed reservation, which leaves the button enabled
                                            // for another try.
                                            if (response == null || response.isStatusError()) {
                                                ToastUtil.show("预约失败，请重试");
                                            } else {
                                                // The entity is marked collected even if the view
                                                // has since been rebound, so a later bind of this
                                                // entity shows it as reserved.
                                                entity.collected = true;
                                                if (boundEntity == entity) {
                                                    waitLiveView.setEnabled(false);
                                                    waitLiveView.setText("已预约");
                                                }
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/view/LiveItemView$3$$Lambda$2", "rx");
                                            DialogHelper.dismissProgressDialog();
                                            ToastUtil.show("预约失败，请重试");
                                        }
                                    });
                                    NBSActionInstrumentation.onClickEventExit();
                                }
                            });
                            waitLiveView.setText("预约");
                        }
                        break;
                    case 3:
                        waitLiveView.setEnabled(false);
                        waitLiveView.setText("回放");
                }
                // Rooms that have not started hide the viewer count and show the countdown timer
                // instead.
                viewNumView.setVisibility(GONE);
                waitTimeView.setVisibility(VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(entity.nick_name)) {
            // Names longer than five characters are cut to five plus an ellipsis, so "abcdefg"
            // shows as "abcde..."; the count is in UTF-16 units.
            if (entity.nick_name.length() > 5) {
                nickNameView.setText(entity.nick_name.substring(0, 5) + "...");
            } else {
                nickNameView.setText(entity.nick_name);
            }

        } else {
            // Cleared explicitly so a reused view does not keep the previous card's name.
            nickNameView.setText("");
        }

        // The default avatar is set first and stays when there is neither an avatar_url nor a
        // nick_name; with no URL but a nickname, the nickname is passed to the avatar view
        // instead.
        avatarView.setImageResource(R.drawable.avatar_img);
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        } else {
            if (!TextUtils.isEmpty(entity.nick_name)) {
                avatarView.setFirstName(entity.nick_name);
            }

        }
        /**
         * 用户有认证、勋章以及资讯相关标签时，显示标签
         * */
        ArrayList<TagGroupTypeId> list = new ArrayList();

        // Tags are collected in group order: certification tags with group 1, then medal tags with
        // group 2, then news tags with group 15, each keeping its type_id and list order.
        if (entity.user_cert_tags != null && entity.user_cert_tags.size() > 0) {
            for (int i = 0; i < entity.user_cert_tags.size(); i++) {
                TagGroupTypeId entity1 = new TagGroupTypeId();
                entity1.group_id = 1;
                entity1.type_id = entity.user_cert_tags.get(i);
                list.add(entity1);
            }
        }

        if (entity.user_medal_tags != null && entity.user_medal_tags.size() > 0) {
            for (int i = 0; i < entity.user_medal_tags.size(); i++) {
                TagGroupTypeId entity1 = new TagGroupTypeId();
                entity1.group_id = 2;
                entity1.type_id = entity.user_medal_tags.get(i);
                list.add(entity1);
            }
        }

        if (entity.user_news_tags != null && entity.user_news_tags.size() > 0) {
            for (int i = 0; i < entity.user_news_tags.size(); i++) {
                TagGroupTypeId entity1 = new TagGroupTypeId();
                entity1.group_id = 15;
                entity1.type_id = entity.user_news_tags.get(i);
                list.add(entity1);
            }
        }

        // The tag view is hidden when all three tag lists are null or empty.
        if (list.size() > 0) {
            userCertTagView.setInfo(list);
            userCertTagView.setVisibility(VISIBLE);
        } else {
            userCertTagView.setVisibility(GONE);
        }
    }
}
