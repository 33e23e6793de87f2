/*
 * Binds one UserBusinessCircleEntity to a pinned feed card: avatar, nickname, location, merged
 * tags, content text, a 16:9 media area, a browse count and several click targets. The
 * constructors inflate the layout and cache child views through initViews, so setUpView can only
 * be called after construction. Each setUpView call destroys any existing videoPlayer and creates
 * a new one. releaseVideo tears that player down, while onWindowFocusChanged and
 * onVisibilityChanged only pause it. Every click listener captures the entity and source passed to
 * the latest setUpView call and pairs NBSActionInstrumentation enter and exit on every return
 * path.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.net.Uri;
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
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;

/**
 * desc:置顶动态
 */
public class BusinessCircleTopLineAdView extends LinearLayout {
    TextView browseAmountView;

    TextView timeView;

    FirstNameImageView avatarView;

    CircleImageView avatarClickView;

    UserTypeViewV5 privilegeTagView;

    TextView nicknameView;

    BusCircleUserTypeTagView certTagView;

    TextView locationView;

    TextView contentView;

    ImageView advertPicView;

    TextView topLineView;

    ImageView topLineIconView;

    ImageView playIconView;

    FrameLayout videoContainer;

    /**
     * Public and replaced on every setUpView call, and set to null by releaseVideo, so every
     * lifecycle callback below null-checks it before use.
     */
    public AbstractPlayer videoPlayer;


    public BusinessCircleTopLineAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BusinessCircleTopLineAdView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates the layout into this LinearLayout and caches every child view except the player;
     * setUpView dereferences these fields, so it depends on a constructor having run this first.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_business_circle_top_line_ad_layout, this);
        avatarView = findViewById(R.id.item_business_circle_avatar);
        avatarView.setImageResource(R.drawable.avatar_img);
        avatarClickView = findViewById(R.id.item_avatar_click);
        privilegeTagView = findViewById(R.id.user_privilege_tag);
        nicknameView = findViewById(R.id.tv_item_nickname);
        timeView = findViewById(R.id.tv_item_time);
        locationView = findViewById(R.id.tv_item_location);
        browseAmountView = (TextView) findViewById(R.id.tv_browse_amount);
        certTagView = findViewById(R.id.user_cert_tag);
        contentView = findViewById(R.id.tv_content);
        advertPicView = findViewById(R.id.iv_advert_pic);
        playIconView = findViewById(R.id.iv_play);
        topLineView = findViewById(R.id.tv_top_line);
        topLineIconView = findViewById(R.id.iv_top_line);
        videoContainer = findViewById(R.id.fl_video);
    }

    /**
     * A null entity or an empty customer_id hides the whole card and returns before any child is
     * touched; otherwise the card is made visible again, which matters when a hidden card is
     * rebound.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String source) {
        if (entity == null || TextUtils.isEmpty(entity.customer_id)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // With no avatar URL the FirstNameImageView is given the nickname instead of an image;
        // with a URL the placeholder is set first so a previous entity's avatar is not left
        // showing while the new one loads.
        if (TextUtils.isEmpty(entity.avatar_url)) {
            avatarView.setFirstName(entity.nick_name);
        } else {
            avatarView.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(getContext(), entity.avatar_url, avatarView);
        }
        // Empty values are written explicitly as "" so that rebinding the same view clears text
        // left from an earlier entity; the same pattern is used for location, time and content.
        if (!TextUtils.isEmpty(entity.nick_name)) {
            nicknameView.setText(entity.nick_name);
        } else {
            nicknameView.setText("");
        }

        if (!TextUtils.isEmpty(entity.location)) {
            locationView.setText(entity.location);
        } else {
            locationView.setText("");
        }
        // Only the first privilege tag is used, converted to a string; the rest of the list is
        // ignored.
        if (entity.user_privilege_tags != null && entity.user_privilege_tags.size() > 0) {
            privilegeTagView.setInfo(String.valueOf(entity.user_privilege_tags.get(0)), 5, 0L);
            privilegeTagView.setVisibility(View.VISIBLE);
        } else {
            privilegeTagView.setVisibility(View.GONE);
        }

        // Cert, medal and news tags are merged into one list in that order, with group ids 1, 2
        // and 15 respectively; e.g. cert [3] and medal [7, 8] give (1,3), (2,7), (2,8). intValue()
        // throws NullPointerException on a null list element.
        ArrayList<TagGroupTypeId> tagGroupTypeIds = new ArrayList<>();
        if (entity.user_cert_tags != null && entity.user_cert_tags.size() > 0) {
            for (int i = 0; i < entity.user_cert_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 1;
                tagGroupTypeId.type_id = entity.user_cert_tags.get(i).intValue();
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (entity.user_medal_tags != null && entity.user_medal_tags.size() > 0) {
            for (int i = 0; i < entity.user_medal_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 2;
                tagGroupTypeId.type_id = entity.user_medal_tags.get(i).intValue();
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (entity.user_news_tags != null && entity.user_news_tags.size() > 0) {
            for (int i = 0; i < entity.user_news_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 15;
                tagGroupTypeId.type_id = entity.user_news_tags.get(i).intValue();
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }

        // The tag view is hidden when all three lists are null or empty.
        if (tagGroupTypeIds.size() > 0) {
            certTagView.setInfo(tagGroupTypeIds);
            certTagView.setVisibility(View.VISIBLE); //资质标签
        } else {
            certTagView.setVisibility(View.GONE);
        }

        avatarClickView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_black_15));
        if (!TextUtils.isEmpty(entity.customer_id)) {
            // The avatar click is debounced by XClickUtil, keyed on the listener's hashCode. It
            // logs the click and reports circle_click_avatar with the source. It then follows
            // stag_url_usercard if that is set, or else opens the user card by customer_id.
            // Long.parseLong throws NumberFormatException if customer_id is not numeric.
            avatarClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineAdView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("circle_click_avatar", "", "", source, null);
                    if (!TextUtils.isEmpty(entity.stag_url_usercard)) {
                        PluginWorkHelper.jump(entity.stag_url_usercard, "");
                    } else {
                        PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, entity.getStag());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Same navigation as the avatar click, but without the circle_click_avatar event.
            nicknameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineAdView$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (!TextUtils.isEmpty(entity.stag_url_usercard)) {
                        PluginWorkHelper.jump(entity.stag_url_usercard, "");
                    } else {
                        PluginWorkHelper.showUserCard(Long.parseLong(entity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), entity.dynamic_id, entity.getStag());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        // The time view is hidden here, yet its text is still updated below.
        timeView.setVisibility(GONE);

        if (!TextUtils.isEmpty(entity.time)) {
            timeView.setText(entity.time);
        } else {
            timeView.setText("");
        }

        if (!TextUtils.isEmpty(entity.content)) {
            contentView.setText(entity.content);
        } else {
            contentView.setText("");
        }

        // The media width is the screen width minus the px_64 dimension, and the height is 9/16 of
        // that using integer division. For example, a 1080-pixel screen with the dimension at 64
        // pixels gives a width of 1016 and a height of 9144/16 = 571.
        int padWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_64);
        int width = DisplayUtil.getScreenWidth() - padWidth;
        int height = width * 9 / 16;

        // The cast requires advertPicView's parent in the layout to be a FrameLayout; any other
        // parent type would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) advertPicView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        advertPicView.setLayoutParams(layoutParams);
        advertPicView.setImageResource(R.drawable.business_circle_default_bg_16_9);
        // The previous player is detached from videoContainer and destroyed before a new one is
        // created, so repeated binds do not stack players in the container.
        if (videoPlayer != null) {
            videoContainer.removeView(videoPlayer);
            videoPlayer.onDestroy();
            videoPlayer = null;
        }
        // A player is created even when the entity has no video; it is only added to
        // videoContainer in the video branch, so otherwise it stays detached but referenced.
        videoPlayer = AbstractPlayer.VideoPlayerFactor.createPlayer(getContext());
        // All media views start hidden, so an entity with neither video nor img shows an empty
        // media area.
        playIconView.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.GONE);
        advertPicView.setVisibility(View.GONE);
        // Video takes precedence over images. Only the first entry of each list is used, and the
        // preview or image URL is requested at the width and height computed above.
        if (entity.video != null && entity.video.size() > 0) {
            videoContainer.addView(videoPlayer);
            videoPlayer.setVideoURI(Uri.parse(entity.video.get(0).getV_url()));
            videoPlayer.setPreSrc(com.cyrotec.app.plugin.common.util.PicUtil.PicUrl4Scale(entity.video.get(0).getPre_url(), width, height));
            videoPlayer.setIsCirclePlay(true);
            videoPlayer.setSilencePattern(true);
            videoPlayer.setVisibility(View.VISIBLE);
            advertPicView.setVisibility(View.GONE);
        } else if (entity.img != null && entity.img.size() > 0) {
            String url = com.cyrotec.app.plugin.common.util.PicUtil.PicUrlParse(entity.img.get(0), width, height);
            ImageLoadManager.loadImage(getContext(), url, advertPicView);
            videoPlayer.setVisibility(View.GONE);
            advertPicView.setVisibility(View.VISIBLE);
        }
        // The count is shown with a "浏览" suffix only when it is nonzero; e.g. 120 becomes "120浏览".
        if (entity.check_time != 0) {
            browseAmountView.setText(entity.check_time + "浏览");
            browseAmountView.setVisibility(View.VISIBLE);
        } else {
            browseAmountView.setVisibility(View.GONE);
        }
        // A click on the whole card reports dynamic_go_click with the entity's style and the
        // source, then navigates to target_url only when it is non-empty.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineAdView$3");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("dynamic_go_click", "click", entity.style, source, null);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The top-line icon requires a bound phone number. When none is bound it routes to SMS
        // verification and returns without navigating; otherwise it jumps to icon_target_url if
        // that is set.
        topLineIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineAdView$4");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("top_line_click", "function", "go_top_line");
                boolean hasAuth = PhoneNumberManager.getInstance().isPhoneBound();
                if (!hasAuth) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), hasAuth);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!TextUtils.isEmpty(entity.icon_target_url)) {
                    PluginWorkHelper.jump(entity.icon_target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The top-line text behaves exactly like the icon listener above, with the same event, the
        // same phone check and the same target.
        topLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineAdView$5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("top_line_click", "function", "go_top_line");
                boolean hasAuth = PhoneNumberManager.getInstance().isPhoneBound();
                if (!hasAuth) {
                    PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), hasAuth);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!TextUtils.isEmpty(entity.icon_target_url)) {
                    PluginWorkHelper.jump(entity.icon_target_url);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * The player is paused before it is removed and destroyed. Setting the field to null makes any
     * later call a no-op until setUpView creates a new player.
     */
    public void releaseVideo() {
        if (videoPlayer != null) {
            videoPlayer.pause();
            videoContainer.removeView(videoPlayer);
            videoPlayer.onDestroy();
            videoPlayer = null;
        }
    }

    /**
     * Losing window focus only pauses the player; it stays attached so playback can be resumed
     * later.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }
    }

    /**
     * This fires for changes on this view or an ancestor, including the setVisibility(GONE) in
     * setUpView. Any state other than VISIBLE pauses the player, and an exception from pause is
     * logged and swallowed.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility != VISIBLE) {
            if (videoPlayer != null) {
                try {
                    videoPlayer.pause();

                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/BusinessCircleTopLineAdView");
                }
            }
        }
    }
}
