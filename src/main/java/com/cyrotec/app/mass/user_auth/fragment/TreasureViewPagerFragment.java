/*
 * Shows one swipeable video detail page. It inflates its layout once per fragment instance and
 * reads a video URL, a poster URL and a serialized TreasureListEntity from the arguments. It
 * embeds a child player fragment and binds the entity's text, tags, author, counters, and channel,
 * live and download links into views. onClick dispatches the fragment's own views by id, while
 * tag, channel, live and download views get dedicated listener objects. Like, follow and order
 * requests run asynchronously, sharing in-flight flags and followSubscription with their
 * callbacks, which write results back into treasureEntity for later rebinds.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.view.AnimationBuddleView;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.media.video.fragment.AbsPlayerFragment;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.ymtinternal.listener.OnFragmentVisibilityChangedListener;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 宝人横向滑动详情Fragment
 */
@PageInfo(business = "jishi", owner = "张三", pageName = "内容-寻宝详情组件", pageSubtitle = "")
public class TreasureViewPagerFragment extends YmtPluginFragment implements View.OnClickListener {
    private View rootView;
    public AbsPlayerFragment videoFragment;


    List<TreasureCommentEntity> commentList = new ArrayList<>();


    private int pageNum, pageSize = 20;
    /**
     * Argument keys read by readArguments for the video URL, the poster URL and the serialized
     * TreasureListEntity.
     */
    private String videoUrlKey = "v_url";
    private String posterUrlKey = "p_url";
    private String detailKey = "detail";
    private String videoUrl, posterUrl;
    FlowLayout tagLayout;
    RelativeLayout videoContainer;
    ImageView heartIcon;
    TextView followView;
    TextView titleView;
    RelativeLayout commentContainer;
    RelativeLayout sendCommentContainer;
    RelativeLayout detailLayout;
    TextView heartNumView;
    private TextView commentNumView;
    private ImageView commentIcon;
    private TextView shareNumView;
    private FirstNameImageView avatarView;
    private TextView nickNameView;
    private LinearLayout heartLayout;
    private LinearLayout commentLayout;
    private LinearLayout shareLayout;
    private String content;
    RelativeLayout treasureLayout;
    private ImageView treasureIcon;
    private String title;
    private LinearLayout businessLayout;
    private ImageView businessIcon;
    private TextView supplyCountView;
    private ImageView liveIcon;
    private TextView downloadInfoView;
    private RelativeLayout tipLayout;
    private ImageView tipIcon;
    private TextView tipText;

    /**
     * Entity read from the arguments. bindEntity binds whatever entity it is passed but reads
     * collect from this field, and the async callbacks write is_praise, support and collect back
     * into it.
     */
    TreasureListEntity treasureEntity;
    private int commentCount;
    /**
     * Like count mirrored from entity.support; the praise callback increments it and pushes it to
     * the entity and heartNumView.
     */
    int supportCount;
    /**
     * True while a praise request is in flight; while it is set, praise only replays the
     * animation.
     */
    boolean isPraising;
    /**
     * isPraise is 0 for not liked and otherwise liked, set by bindEntity and by the praise
     * callback as 1; isBuyout and isBuy are copied from the entity.
     */
    int isPraise, isBuyout, isBuy;
    String customerId;
    public String dynamicId;

    /**
     * Numeric forms of the dynamic and customer ids used in the praise request; each stays 0 while
     * its string id is null.
     */
    public long dynamicIdValue, customerIdValue;

    /**
     * Not assigned in this class; buyCall returns without a request while it is null or while
     * isOrdering is true.
     */
    public QuickBuyEntity quickBuyEntity;
    public boolean isOrdering;

    /**
     * Event name posted on RxEvents with an empty payload when the title or comment area is
     * tapped.
     */
    private String commentAction = "action_show_comment";
    public NBSTraceUnit _nbs_trace;


    /**
     * Overlay heart that is shown for one second after a like and hidden again by delayed
     * Runnables.
     */
    ImageView praiseHeartIcon;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Rejected fast repeat taps return early but still close the instrumentation with
        // onClickEventExit.
        if (XClickUtil.isFastDoubleClick(this.hashCode(),v)){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // The video container and treasure layout are registered as click targets, but their
            // cases take no action.
            case R.id.rl_video_player:
                break;
            case R.id.tv_title:
            case R.id.ll_comment:
                RxEvents.getInstance().post(commentAction, "");
                break;
            case R.id.ll_heart:
                // The heart, share, user and follow actions must also pass the 500 ms
                // quick-double-click check, on top of the fast double-click filter above.
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    praise();
                }
                break;
            case R.id.ll_share:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    share(shareLayout);
                }
                break;
            case R.id.rl_treasure:
                break;
            case R.id.tv_user_name:
            case R.id.user_avatar:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    showUserCard();
                }
                break;
            case R.id.tv_follow:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    followUser();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment", container);
        // The layout is inflated and arguments are read only on the first call. Later calls reuse
        // the cached rootView after detaching it from its old parent, because a view cannot have
        // two parents.
        if (rootView == null) {
            // Inflated through the plugin application's context instead of the inflater passed in.
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_treasure_viewpager_detail_layout, container, false);
            readArguments();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // bindViews runs on every call, so each view recreation looks up the views again and
        // installs a new child video fragment.
        bindViews(rootView);
        // Without an entity from the arguments nothing is bound, and the page shows only the
        // static layout and the player.
        if (treasureEntity != null) {
            bindEntity(treasureEntity);
            bindDownloadInfo(treasureEntity);
        }
        View createdView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment");
        return createdView;
    }

    public void bindViews(View rootView) {
        videoContainer = rootView.findViewById(R.id.rl_video_player);
        heartIcon = rootView.findViewById(R.id.iv_heart);
        titleView = rootView.findViewById(R.id.tv_title);
        tagLayout = rootView.findViewById(R.id.fl_treasure_tag);
        commentContainer = rootView.findViewById(R.id.rl_comment);
        sendCommentContainer = rootView.findViewById(R.id.rl_send_comment);

        detailLayout = rootView.findViewById(R.id.rl_detail);

        // Only the container, heart, comment, share, treasure and follow views are wired here;
        // title, avatar and nickname get this listener in bindEntity.
        videoContainer.setOnClickListener(this);

        praiseHeartIcon = rootView.findViewById(R.id.iv_praise_heart);
        // The overlay heart starts hidden; praise and the praise callback show it only for a short
        // time.
        praiseHeartIcon.setVisibility(View.GONE);

        commentNumView = rootView.findViewById(R.id.tv_comment_num);
        commentIcon = rootView.findViewById(R.id.iv_comment);


        heartNumView = rootView.findViewById(R.id.tv_heart_num);
        heartLayout = rootView.findViewById(R.id.ll_heart);
        heartLayout.setOnClickListener(this);
        commentLayout = rootView.findViewById(R.id.ll_comment);
        commentLayout.setOnClickListener(this);
        shareNumView = rootView.findViewById(R.id.tv_share_num);
        shareLayout = rootView.findViewById(R.id.ll_share);
        shareLayout.setOnClickListener(this);


        treasureLayout = rootView.findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);

        // videoUrl and posterUrl must already be set by readArguments, which onCreateView calls
        // before this method on first creation.
        videoFragment = AbsPlayerFragment.VideoFragmentFactor.createVideoFragment();
        videoFragment.setArguments(AbsPlayerFragment.getBundle(videoUrl, posterUrl));
        // replace removes any player already added to this container, so repeated binds keep a
        // single child player.
        getChildFragmentManager().beginTransaction().replace(R.id.rl_video_player, videoFragment).commit();

        // Copies the current visibility hint into the new player, since a hint set earlier could
        // not be forwarded while videoFragment did not exist.
        videoFragment.setUserVisibleHint(getUserVisibleHint());


        businessIcon = rootView.findViewById(R.id.iv_business);
        avatarView = rootView.findViewById(R.id.user_avatar);
        nickNameView = rootView.findViewById(R.id.tv_user_name);
        followView = rootView.findViewById(R.id.tv_follow);
        followView.setOnClickListener(this);
        treasureIcon = rootView.findViewById(R.id.iv_treasure);
        businessLayout = rootView.findViewById(R.id.ll_business);
        supplyCountView = rootView.findViewById(R.id.tv_supply_count);
        liveIcon = rootView.findViewById(R.id.iv_live_info);
        downloadInfoView = rootView.findViewById(R.id.tv_download_info);
        tipLayout = rootView.findViewById(R.id.rl_tip);
        tipIcon = rootView.findViewById(R.id.iv_tip);
        tipText = rootView.findViewById(R.id.tv_tip);
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoUrl = bundle.getString(videoUrlKey);
            posterUrl = bundle.getString(posterUrlKey);
            // The value must have been stored as a Serializable TreasureListEntity under
            // detailKey; another type under that key fails the cast.
            treasureEntity = (TreasureListEntity) bundle.getSerializable(detailKey);
            //设置下dynamic_id
            if (treasureEntity != null) {
                dynamicId = treasureEntity.dynamic_id;
                if (dynamicId != null) {
                    // dynamic_id must be a decimal long string; Long.parseLong throws
                    // NumberFormatException otherwise, for example for "12a".
                    dynamicIdValue = Long.parseLong(dynamicId);
                }
            }
        }

    }

    public void bindEntity(TreasureListEntity entity) {
        if (entity == null) return;
        // customer_id and dynamic_id are parsed again here, so the praise request uses the ids of
        // the entity actually bound.
        if (entity.customer_id != null) {
            customerIdValue = Long.parseLong(entity.customer_id);
        }

        dynamicId = entity.dynamic_id;
        if (dynamicId != null) {
            dynamicIdValue = Long.parseLong(dynamicId);
        }


        detailLayout.setVisibility(View.VISIBLE);

        isBuyout = entity.is_buyout;
        isBuy = entity.is_buy;
        customerId = entity.customer_id;
        isPraise = entity.is_praise;


        // Non-empty content gets a trailing space, so "Fresh catch" becomes "Fresh catch "; empty
        // content leaves the title blank and the content field unchanged.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(entity.content)) {
            stringBuffer.append(entity.content + " ");
            content = entity.content;
        }
        titleView.setText(stringBuffer.toString());
        titleView.setOnClickListener(this);

        // Removing old children first keeps tags from piling up when the same fragment binds
        // again.
        tagLayout.removeAllViews();

        // The tag row is shown when there is a location, at least one tag, or both; the location
        // chip is always added first.
        if ((entity.tag_list != null && entity.tag_list.size() > 0) || !TextUtils.isEmpty(entity.location)) {
            tagLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(entity.location)) {
                // Inflated with a null parent, so the view only gets layout params from
                // tagLayout.addView. That is why the height is set after adding.
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_treasure_detail_tag_textview, null);
                // The location text is parsed as HTML, and the chip is capped at px_197 width with
                // a location icon on the left.
                textView.setText(Html.fromHtml(entity.location));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_28));
                textView.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.px_197));
                textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.px_8));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_tag_location,
                        0, 0, 0);
                tagLayout.addView(textView);

                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.px_50);
                textView.setLayoutParams(layoutParams);
                textView.setOnClickListener(new TreasureViewPagerFragment$1(this, entity));
            }

            if (entity.tag_list != null && entity.tag_list.size() > 0) {
                for (TreasureTagItemEntity tag : entity.tag_list) {
                    TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_treasure_detail_tag_textview, null);
                    // Each tag is shown as a colored # prefix followed by the tag text, parsed as
                    // HTML; a tag "seafood" shows as #seafood.
                    textView.setText(Html.fromHtml("<font color='#F8C625'>" + "#" + "</font>" + tag.tag));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_28));
                    tagLayout.addView(textView);

                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.px_50);
                    textView.setLayoutParams(layoutParams);
                    textView.setOnClickListener(new TreasureViewPagerFragment$2(this, tag));
                }
            }

        } else {
            tagLayout.setVisibility(View.GONE);
        }

        // Any isPraise other than 0 shows the red heart.
        if (isPraise == 0) {
            heartIcon.setImageResource(R.drawable.icon_treasure_white_heart);
        } else {
            heartIcon.setImageResource(R.drawable.icon_treasure_red_heart);
        }


        // An avatar URL takes priority. Without a URL the nickname is handed to setFirstName, and
        // with neither the avatar view is left unchanged.
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(this, entity.avatar_url, avatarView);
        } else if (!TextUtils.isEmpty(entity.nick_name)) {
            avatarView.setFirstName(entity.nick_name);
        }
        avatarView.setOnClickListener(this);

        if (!TextUtils.isEmpty(entity.nick_name)) {
            // Names longer than 13 characters are cut to their first 12 plus "...". A 14-character
            // name shows 12 characters and the dots, while a 13-character name is shown whole.
            if (entity.nick_name.length() > 13) {
                nickNameView.setText(entity.nick_name.substring(0, 12) + "...");
            } else {
                nickNameView.setText(entity.nick_name);
            }

        }
        nickNameView.setOnClickListener(this);

        supportCount = entity.support;
        commentCount = entity.comment_num;

        heartNumView.setText("" + supportCount);
        commentNumView.setText("" + commentCount);
        shareNumView.setText("" + entity.share_num);


        // Both channel views are first reset to INVISIBLE, so a rebind with another type or no
        // channel_icon hides the earlier one. Type 2 shows the business block with its supply
        // count, type 1 shows the treasure icon, and any other type shows neither.
        businessLayout.setVisibility(View.INVISIBLE);
        treasureIcon.setVisibility(View.INVISIBLE);
        if (entity.channel_icon != null) {
            if (entity.channel_icon.type == 2) {
                businessLayout.setVisibility(View.VISIBLE);
                if (entity.channel_icon != null)
                    ImageLoadManager.loadImage(getActivity(), entity.channel_icon.img_url, businessIcon);

                businessLayout.setOnClickListener(new TreasureViewPagerFragment$3(this, entity));

                supplyCountView.setText(String.valueOf(entity.channel_icon.supply_count));
            } else if (entity.channel_icon.type == 1) {
                treasureIcon.setVisibility(View.VISIBLE);
                if (entity.channel_icon != null)
                    ImageLoadManager.loadImage(getActivity(), entity.channel_icon.img_url, treasureIcon);

                treasureIcon.setOnClickListener(new TreasureViewPagerFragment$4(this, entity));
            }
        }


        // Follow state is read from the treasureEntity field, which the follow callback sets to 1,
        // not from the entity argument.
        if (treasureEntity != null && treasureEntity.collect == 1) {
            followView.setVisibility(View.GONE);
        } else {
            followView.setVisibility(View.VISIBLE);
        }

        // The live icon appears only with a non-empty live_icon image URL; otherwise it is hidden.
        if (entity.live_info != null && !TextUtils.isEmpty(entity.live_info.live_icon)) {
            ImageLoadManager.loadImage(getActivity(), entity.live_info.live_icon, liveIcon);
            liveIcon.setVisibility(View.VISIBLE);
            liveIcon.setOnClickListener(new TreasureViewPagerFragment$5(this, entity));
        } else {
            liveIcon.setVisibility(View.GONE);
        }

    }


    public void showUserCard() {
        // Needs both ids; customer_id must parse as a long, or Long.parseLong throws.
        if (treasureEntity != null && treasureEntity.customer_id != null && treasureEntity.dynamic_id != null) {
            PluginWorkHelper.showUserCard(Long.parseLong(treasureEntity.customer_id),
                    BaseYMTApp.getApp().getCurrentPageName(),
                    treasureEntity.dynamic_id, "");
        }
    }

    private void followUser() {
        StatServiceUtil.trackEvent("video_channel", "function", "add_focus");
        // A signed-out user is sent to SMS verification and the follow stops. If getContext() is
        // null this branch is skipped and the flow continues.
        if (!PhoneNumberManager.getInstance().isLogin() && getContext() != null) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
            return;
        }
        // Following one's own account is refused by comparing the logged-in customer id with the
        // author's parsed id.
        if (treasureEntity != null && treasureEntity.customer_id != null && UserInfoManager.getInstance().getCustomerId() == Long.parseLong(treasureEntity.customer_id)) {
            ToastUtil.show("不能关注自己！");
            return;
        }
        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();
        // The callback dismisses the dialog shown above, so the current activity must be a
        // YmtPluginActivity for both casts to succeed.
        TreasureViewPagerFragment$6 callback = new TreasureViewPagerFragment$6(this);
        // The returned subscription is stored so the callback can unsubscribe it when the result
        // arrives; a missing customer id sends 0.
        followSubscription = PluginWorkHelper.addInPhoneBook(treasureEntity != null && treasureEntity.customer_id != null ? Long.parseLong(treasureEntity.customer_id) : 0,
                "", callback, "", "");
    }

    /**
     * Follow request subscription, written by followUser and unsubscribed and cleared by the
     * follow callback.
     */
    Subscription followSubscription;


    public void playVideo() {
        if (videoFragment == null) return;
        videoFragment.onPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is forwarded so the embedded player follows page visibility; until bindViews
        // creates the player, only this fragment's own hint is set.
        super.setUserVisibleHint(isVisibleToUser);
        if (videoFragment == null) return;
        videoFragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setOnFragmentVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        // Exceptions from the superclass registration are logged and swallowed so they do not
        // reach the caller.
        try {
            super.setOnFragmentVisibilityChangedListener(listener);
        } catch (Exception ex) {
            LocalLog.log(ex, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment");
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The player is destroyed and removed at once with commitNowAllowingStateLoss, which also
        // works after state has been saved. When videoFragment is already null, the method returns
        // before rootView is cleared.
        super.onDestroy();
        try {
            if (videoFragment == null) return;
            videoFragment.onDestroy();
            getChildFragmentManager().beginTransaction().remove(videoFragment).commitNowAllowingStateLoss();
            videoFragment = null;
            rootView = null;
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/TreasureViewPagerFragment");
        }
    }

    public void clickPlay() {
        if (videoFragment == null) return;
        videoFragment.onClickPlay();
    }


    //点赞
    public void praise() {
        // A page that is already liked or has a request in flight only replays the red heart and
        // overlay for one second, with no new request.
        if (isPraise == 1 || isPraising) {
            heartIcon.setImageResource(R.drawable.icon_treasure_red_heart);
            praiseHeartIcon.setVisibility(View.VISIBLE);
            praiseHeartIcon.postDelayed(new TreasureViewPagerFragment$7(this), 1000);
        } else {
            StatServiceUtil.trackEvent("video_channel", "function", "do_praise");
            // isPraising is set before the request, so quick repeat taps go to the branch above
            // until the praise callback clears it.
            isPraising = true;
            DialogHelper.showProgressDialog(getActivity());
            // The ids come from bindEntity or readArguments and are 0 when the string ids were
            // null.
            api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(customerIdValue, dynamicIdValue, 0, "video"),
                    new TreasureViewPagerFragment$8(this));
        }
    }

    private void buyCall() {
        // One order at a time: isOrdering blocks repeats until the order callback clears it.
        if (isOrdering || quickBuyEntity == null) return;
        DialogHelper.showProgressDialog(getActivity());
        isOrdering = true;
        StatServiceUtil.trackEvent("video_channel", "function", "buy_call");
        // dynamicId is sent when non-null; otherwise an empty value is sent in its place.
        api.fetch(new MarketApi.MarketCreateOrderRequest(quickBuyEntity.spu_id, quickBuyEntity.sku_id, quickBuyEntity.promotion_id,
                        quickBuyEntity.price, quickBuyEntity.pay_type, dynamicId == null ? "" : dynamicId),
                new TreasureViewPagerFragment$9(this));
    }


    /**
     * Does nothing when getActivity() returns null. The share argument has the form "id=<dynamicId>".
     */
    public void share(View shareLayout) {
        // The share event is tracked before the activity check, so it is recorded even when no
        // popup can be shown.
        StatServiceUtil.trackEvent("video_channel", "function", "share");
        if (getActivity() != null) {
            // Share type 31; a dynamicId of 98765 gives the argument id=98765, and the popup is
            // anchored to the view passed in.
            ShareManager.ShareBuilder builder = new ShareManager.ShareBuilder()
                    .setShare_type(31)
                    .setArg("id=" + dynamicId)
                    .setActivity(getActivity())
                    .setTitle("我刚刚在示例平台发了一个的小视频，快来看看!");

            SocialSharePop socialSharePop = new SocialSharePop(builder);
            socialSharePop.show(shareLayout);
        }
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        // The count is stored even before the views exist; the text is updated only after
        // bindViews has set commentNumView.
        if (commentNumView != null) {
            commentNumView.setText(String.valueOf(commentCount));
        }
    }


    public int currentPlayProgress() {
        // Returns 0 when no player exists, such as after onDestroy.
        return videoFragment != null ? videoFragment.getPlayProgress() : 0;
    }

    private AnimationBuddleView buddleView;

    public void bindDownloadInfo(TreasureListEntity entity) {
        // Runs only after bindViews has found the tip views. The banner needs both a non-empty
        // content and a non-empty target URL; otherwise it is hidden.
        if (tipLayout == null) return;
        if (entity != null && entity.download_info != null && !TextUtils.isEmpty(entity.download_info.content)
                && !TextUtils.isEmpty(entity.download_info.target_url)) {
            // The guide_collect event is recorded each time the banner is bound with valid
            // download info, including rebinds.
            StatServiceUtil.trackEvent("business_circle", "function", "guide_collect");
            if (!TextUtils.isEmpty(entity.download_info.icon)) {
                // A server icon URL is loaded with the image loader; without one a bundled tip
                // icon is used.
                ImageLoader.getInstance().displayImage(entity.download_info.icon, tipIcon);
            } else {
                tipIcon.setImageResource(R.drawable.icon_zy_tip);
            }
            tipText.setText(entity.download_info.content);
            tipLayout.setVisibility(View.VISIBLE);
            tipLayout.setOnClickListener(new TreasureViewPagerFragment$10(this, entity));

        } else {
            tipLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        // These lifecycle overrides surround the superclass calls with session markers for
        // performance tracing.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.TreasureViewPagerFragment");
    }
}
