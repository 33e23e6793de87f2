/*
 * Shows one short video with an overlay of author, title, tag, location, praise/comment/share
 * counters and an auto-scrolling comment ticker, and handles the praise, share, chat, user-card
 * and close actions. onCreateView inflates the layout once and keeps it in rootView; the first
 * time, loadArguments fills playUrl, coverUrl, treasureEntity and index from the arguments bundle.
 * bindViews then looks up the views and installs a child player fragment, and bindTreasure fills
 * the overlay from the entity and starts loading comments. dynamicIdLong and customerIdLong, set
 * while binding, are sent by the praise and comment requests. Play, progress and visibility calls
 * are passed on to playerFragment, and onDestroy removes it.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.VideoMVPActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.ScrollViewEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutoScrollView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.media.video.fragment.AbsPlayerFragment;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.ymtinternal.listener.OnFragmentVisibilityChangedListener;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 短视频详情
 */
@PageInfo(business = "jishi", owner = "王明", pageName = "内容-mvp详情组件", pageSubtitle = "")
public class MVPVideoFragment extends YmtPluginFragment implements View.OnClickListener {
    /**
     * Argument keys read by loadArguments; the value under "v_url" goes to playUrl and the value
     * under "p_url" goes to coverUrl, and both are passed to the player fragment's bundle.
     */
    private String videoUrlKey = "v_url";
    private String playUrlKey = "p_url";
    private String detailKey = "detail";
    /**
     * Event name posted on RxEvents when the comment button or the title is tapped; this fragment
     * does not open comments itself, so the reaction depends on subscribers to this key.
     */
    private String commentActionKey = "action_show_comment";

    private FirstNameImageView avatarView;

    private TextView userNameView;

    private ImageView liveInfoIcon;

    private TextView tagView;

    private ImageView closeButton;

    private TextView locationView;

    AutoScrollView commentScroll;

    private Button chartButton;

    TextView titleView;

    private TextView playerNumView;

    private String playUrl;
    private String coverUrl;

    RelativeLayout playerContainer;
    LinearLayout detailLayout;
    RelativeLayout commentLayout;
    RelativeLayout sendCommentLayout;
    RelativeLayout treasureLayout;
    ImageView heartImage;

    /**
     * Paging offset for comment requests: reset to 0 on a fresh load and advanced by pageSize
     * after each response, so the second page requests offset 10 with the default size of 10.
     */
    int commentOffset = 0;
    int pageSize = 10;
    int isBuyout;
    int isBuy;
    String customerId; //客户ID
    public String dynamicId;
    /**
     * Set while a praise request is in flight so that further taps cannot send a second request;
     * the request callbacks clear it.
     */
    boolean isPraising;
    private int commentCount;
    int supportCount;
    /**
     * Numeric form of dynamicId, parsed in loadArguments and again in bindTreasure, and sent in
     * both the praise and the comment-list requests.
     */
    public long dynamicIdLong;
    public long customerIdLong;
    /**
     * 1 means the current user has already praised this video; praise() treats any other value as
     * not yet praised, and bindTreasure shows the white heart only for 0.
     */
    int isPraise;
    /**
     * Position of this item in the host's list, parsed from the string argument "index"; it stays
     * -1 when that is missing or not a number, and then praise results are not reported to
     * VideoMVPActivity.
     */
    int index = -1;

    private LinearLayout heartLayout;
    private LinearLayout commentButtonLayout;
    private LinearLayout shareLayout;
    private LinearLayout userInfoLayout;

    TextView heartNumView;
    private TextView commentNumView;
    private TextView shareNumView;

    private ImageView shopLevelIcon;
    private TextView shopLevelText;

    /**
     * With the default 0, which is also what getInt returns when "tag_id" is absent, the tag view
     * shows the entity's first tag; any other value shows tagName from the arguments.
     */
    private int tagId = 0;
    private String tagName = "";
    ImageView praiseHeartImage;
    /**
     * Blocks a second create-order request in buyNow until the first one has answered.
     */
    public boolean orderPending;


    TreasureListEntity treasureEntity;
    public QuickBuyEntity quickBuyEntity;
    /**
     * Child fragment that renders the video; it is created in bindViews and set to null in
     * onDestroy, which is why every method that forwards to it checks for null first.
     */
    public AbsPlayerFragment playerFragment;

    public NBSTraceUnit traceUnit;

    @Override
    public void onClick(View v) {//业务点击
        // First debounce, keyed on this fragment's hashCode and the view; the chat, praise, share
        // and user-card cases also require 500 ms since the last quick click.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_chart:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    {
                        if (treasureEntity != null) {
                            // Chat opens only once an entity is bound; customerId is filled in by
                            // bindTreasure and the peer name comes from the entity's nick_name.
                            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/native_chat?peer_uid=" + customerId + "&peer_type=0&peer_name=" + treasureEntity.nick_name);
                        }
                    }
                }
                break;
            case R.id.ll_heart:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    praise();
                }
                break;
            case R.id.ll_comment:
            case R.id.tv_title:
                // Comment and title taps only post the event; the 500 ms check is not applied to
                // them.
                RxEvents.getInstance().post(commentActionKey, "");
                break;
            case R.id.ll_share:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    share(shareLayout);
                }
                break;
            case R.id.tv_user_name:
            case R.id.ll_user_info:
            case R.id.user_avatar:
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    openUserCard();
                }
                break;
            case R.id.iv_video_cancel:
                // A VideoMVPActivity host first sets its result before the activity is finished;
                // any other host just finishes.
                if (getActivity() instanceof VideoMVPActivity) {
                    ((VideoMVPActivity) getActivity()).setResultForWeex();
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing calls wrap super.onCreate so that the measured span covers the base class
        // work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment", container);
        // The view is kept across view re-creation: the first call inflates it with PluginApp's
        // inflater and reads the arguments, and later calls detach the cached view from its old
        // parent, because a View with a parent cannot be added again (Android throws
        // IllegalStateException).
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_mvp_video_detail_layout, container, false);
            loadArguments();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        // Both run on every onCreateView, including with a cached view, so a new player fragment
        // is created and put in rl_video_player each time and the overlay and first comment page
        // are reloaded.
        bindViews(rootView);
        bindTreasure(treasureEntity);
        View viewCreateView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment");
        return viewCreateView;
    }

    public void bindViews(View view) {

        // All of these ids must exist in the inflated layout; findViewById returns null for a
        // missing id, and the setOnClickListener calls below would then throw.
        playerContainer = view.findViewById(R.id.rl_video_player);
        heartImage = view.findViewById(R.id.iv_heart);
        titleView = view.findViewById(R.id.tv_title);
        tagView = view.findViewById(R.id.tv_tag);
        livingView = view.findViewById(R.id.gif_living);

        commentScroll = view.findViewById(R.id.auto_scroll_comments);
        locationView = view.findViewById(R.id.tv_location);

        playerNumView = view.findViewById(R.id.tv_player_num);
        commentLayout = view.findViewById(R.id.rl_comment);
        sendCommentLayout = view.findViewById(R.id.rl_send_comment);
        detailLayout = view.findViewById(R.id.rl_detail);

        playerContainer.setOnClickListener(this);
        praiseHeartImage = view.findViewById(R.id.iv_praise_heart);
        // The burst heart starts hidden; praise() shows it for 1000 ms after each tap.
        praiseHeartImage.setVisibility(View.GONE);

        commentNumView = view.findViewById(R.id.tv_comment_num);
        heartNumView = view.findViewById(R.id.tv_heart_num);

        heartLayout = view.findViewById(R.id.ll_heart);
        heartLayout.setOnClickListener(this);
        commentButtonLayout = view.findViewById(R.id.ll_comment);
        commentButtonLayout.setOnClickListener(this);
        userInfoLayout = view.findViewById(R.id.ll_user_info);
        shopLevelIcon = view.findViewById(R.id.iv_shop_level);
        shopLevelText = view.findViewById(R.id.tv_shop_level);
        userInfoLayout.setOnClickListener(this);
        shareNumView = view.findViewById(R.id.tv_share_num);



        shareLayout = view.findViewById(R.id.ll_share);
        chartButton = view.findViewById(R.id.btn_chart);
        closeButton = view.findViewById(R.id.iv_video_cancel);
        chartButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);


        treasureLayout = view.findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);

        // The player gets the URLs that loadArguments stored, so arguments must be read before
        // this runs. Its visibility hint is copied right away, because setUserVisibleHint only
        // forwards to the player when the player exists.
        playerFragment = AbsPlayerFragment.VideoFragmentFactor.createVideoFragment();
        playerFragment.setArguments(AbsPlayerFragment.getBundle(playUrl, coverUrl));
        getChildFragmentManager().beginTransaction().replace(R.id.rl_video_player, playerFragment).commit();
        playerFragment.setUserVisibleHint(getUserVisibleHint());

        avatarView = view.findViewById(R.id.user_avatar);
        userNameView = view.findViewById(R.id.tv_user_name);
        liveInfoIcon = view.findViewById(R.id.iv_live_info);

    }

    private void loadArguments() {
        // Without arguments every field keeps its default: playUrl is null, index is -1 and
        // treasureEntity is null, so bindTreasure returns at once and the overlay is not filled.
        Bundle args = getArguments();
        if (args != null) {
            playUrl = args.getString(videoUrlKey);
            coverUrl = args.getString(playUrlKey);
            tagId = args.getInt("tag_id");
            tagName = args.getString("tag_name");
            treasureEntity = (TreasureListEntity) args.getSerializable(detailKey);
            if (treasureEntity != null) {
                dynamicId = treasureEntity.getDynamicId();
                // Long.parseLong throws NumberFormatException for a null or non-numeric id, and
                // that exception is not caught here.
                dynamicIdLong = Long.parseLong(dynamicId);
            }
            // index arrives as a string; a null or non-numeric value throws NumberFormatException,
            // which is caught and logged, and -1 is kept.
            try {
                index = Integer.parseInt(args.getString("index"));
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/MVPVideoFragment");
                index = -1;
            }
        }
    }


    public void bindTreasure(final TreasureListEntity entity) {
        // With a null entity the overlay keeps the layout's default state and no comments are
        // loaded.
        if (entity == null) return;

        // customerIdLong changes only when customer_id is present; otherwise it keeps its earlier
        // value (0 at first), and praise() sends that value.
        if (entity.customer_id != null) {
            customerIdLong = Long.parseLong(entity.customer_id);
        }
        dynamicId = entity.getDynamicId();
        dynamicIdLong = Long.parseLong(dynamicId);
        detailLayout.setVisibility(View.VISIBLE);
        isBuyout = entity.is_buyout;
        isBuy = entity.is_buy;
        customerId = entity.customer_id;
        isPraise = entity.is_praise;
        // The title is the content plus one trailing space, so "abc" becomes "abc "; empty or null
        // content hides the title view.
        StringBuffer title = new StringBuffer();
        if (!TextUtils.isEmpty(entity.content)) {

            title.append(entity.content + " ");
        }

        if (TextUtils.isEmpty(title.toString())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title.toString());
        }

        titleView.setOnClickListener(this);

        if (entity.tag_list != null && entity.tag_list.size() > 0) {
            tagView.setVisibility(View.VISIBLE);
            String value;
            // With tagId 0 and a first tag of "fruit" the view shows "# fruit"; with any other
            // tagId it shows "# " followed by tagName.
            if (tagId == 0) {
                value = entity.tag_list.get(0).tag;
            } else {
                value = tagName;
            }
            tagView.setText("# " + value);
        } else {
            tagView.setVisibility(View.GONE);
        }

        // The live gif is set up only when a live target URL exists, and the tap handler checks
        // live_info again when tapped. Inside the anonymous listener, hashCode() is the listener's
        // own, so its debounce key differs from the one used in onClick.
        if (entity.live_info != null && !TextUtils.isEmpty(entity.live_info.target_url) && livingView != null) {
            livingView.setGifResource(R.raw.usr_living);
            livingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    if (entity.live_info != null) {
                        PluginWorkHelper.jump(entity.live_info.target_url);
                    }
                }
            });
        }

        if (TextUtils.isEmpty(entity.location)) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setVisibility(View.VISIBLE);
            locationView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.px_8));
            locationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_tag_location, 0, 0, 0);
            // The location goes through Html.fromHtml, so HTML markup in it is rendered rather
            // than shown as text.
            locationView.setText(Html.fromHtml(entity.location));
        }

        // The first page is loaded with the offset reset; AutoScrollView's load-more callback then
        // requests the following pages with isLoadMore true.
        loadComments(false);

        commentScroll.setLoadMoreCallback(new AutoScrollView.LoadMore() {
            @Override
            public void LoadMore() {
                loadComments(true);
            }
        });

        // Heart icon reflects isPraise: white for 0, red for any other value.
        if (isPraise == 0) {
            heartImage.setImageResource(R.drawable.icon_treasure_white_heart);
        } else {
            heartImage.setImageResource(R.drawable.icon_treasure_red_heart);
        }

        // An avatar URL loads the image; otherwise the view shows a first-name placeholder from
        // the nickname; with neither, the view is left unchanged.
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(this, entity.avatar_url, avatarView);
        } else if (!TextUtils.isEmpty(entity.nick_name)) {
            avatarView.setFirstName(entity.nick_name);
        }

        avatarView.setOnClickListener(this);

        if (!TextUtils.isEmpty(entity.nick_name)) {
            // Names longer than 6 characters are cut and marked, so "abcdefgh" shows as
            // "abcdef...".
            if (entity.nick_name.length() > 6) {
                userNameView.setText(entity.nick_name.substring(0, 6) + "...");
            } else {
                userNameView.setText(entity.nick_name);
            }
        }
        userNameView.setOnClickListener(this);

        if (entity.shop_marker_tags != null && entity.shop_marker_tags.size() > 0) {
            // The first marker id is looked up in YmtTagsConfigManager with category 19; the icon
            // is shown only when a tag is found and the fragment still has a context, and is
            // hidden otherwise.
            YmtTagEntity tag = YmtTagsConfigManager.getInstance().getYmtTagById(19, entity.shop_marker_tags.get(0));
            if (tag != null && getContext() != null) {
                shopLevelIcon.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(getContext(), tag.icon, shopLevelIcon);
            } else {
                shopLevelIcon.setVisibility(View.GONE);
            }
        } else {
            shopLevelIcon.setVisibility(View.GONE);
        }

        // A negative level shows empty text; 0 and above show the number followed by "级".
        if (entity.shop_level >= 0) {
            shopLevelText.setText(entity.shop_level + "级");
        } else {
            shopLevelText.setText("");
        }
        supportCount = entity.support;
        commentCount = entity.comment_num;
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        // Counts above 9999 are shown in units of ten thousand with one decimal and "万": 12345
        // becomes 1.2345 and prints "1.2万", 10000 prints "1.0万", and 9999 prints as "9999".
        heartNumView.setText(supportCount > 9999 ? decimalFormat.format((float) supportCount / 10000) + "万" : supportCount + "");
        commentNumView.setText(commentCount + "");
        shareNumView.setText(entity.share_num + "");

        // Without a live icon the view is made INVISIBLE, so it still takes its space in the
        // layout.
        if (entity.live_info != null && !TextUtils.isEmpty(entity.live_info.live_icon)) {
            ImageLoadManager.loadImage(getAttachActivity(), entity.live_info.live_icon, liveInfoIcon);
            liveInfoIcon.setVisibility(View.VISIBLE);
            liveInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    OnSingleClickListenerUtil.isQuickDoubleClick(500);
                    if (entity.live_info != null && entity.live_info.target_url != null) {
                        PluginWorkHelper.jump(entity.live_info.target_url);
                    }
                }
            });
        } else {
            liveInfoIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void openUserCard() {
        // The user card needs customer_id; it is parsed with Long.parseLong, which throws on a
        // non-numeric value.
        if (treasureEntity != null && treasureEntity.customer_id != null) {
            PluginWorkHelper.showUserCard(Long.parseLong(treasureEntity.customer_id), BaseYMTApp.getApp().getCurrentPageName(), treasureEntity.getDynamicId(), "");
        }
    }

    /**
     * playVideo and clickPlay forward to the player and do nothing when there is no player, for
     * example before bindViews or after onDestroy.
     */
    public void playVideo() {
        if (playerFragment == null) {
            return;
        }
        playerFragment.onPlay();
    }

    /**
     * Keeps the player's visibility hint equal to this fragment's; before bindViews only super
     * stores the hint, and bindViews copies it into the new player.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (playerFragment == null) {
            return;
        }
        playerFragment.setUserVisibleHint(isVisibleToUser);
    }

    private GifView livingView;

    @Override
    public void setOnFragmentVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        // Exceptions from the base implementation are logged and swallowed, so registering a
        // listener never throws out of this method.
        try {
            super.setOnFragmentVisibilityChangedListener(listener);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/MVPVideoFragment");

            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // The player is destroyed and removed with commitAllowingStateLoss, which does not throw
        // if the state was already saved. rootView is cleared so the next onCreateView inflates
        // again and rereads the arguments. The early return when there is no player skips that
        // clearing, and any exception here is only logged.
        super.onDestroy();
        try {
            if (playerFragment == null) return;
            playerFragment.onDestroy();
            getChildFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
            playerFragment = null;
            rootView = null;
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/MVPVideoFragment");


        }
        if (livingView != null) {
            livingView = null;
        }
    }

    public void clickPlay() {
        if (playerFragment == null) {
            return;
        }
        playerFragment.onClickPlay();
    }


    public void praise() {
        // A request is sent only if the video is not yet praised and no praise request is in
        // flight; otherwise only the red heart and the 1000 ms burst animation are shown again,
        // with no network call. The progress dialog stays up until a callback dismisses it.
        if (isPraise != 1 && !isPraising) {
            StatServiceUtil.track("video_channel", "function", "do_praise");
            isPraising = true;
            DialogHelper.showProgressDialog(getAttachActivity());
            api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(customerIdLong, dynamicIdLong, 0, "video"), new APICallback() {
                @Override
                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                    applyPraiseResponse(request, (UserInfoApi.BusinessCircleAddPraiseResponse) response);
                }

                public void applyPraiseResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
                    DialogHelper.dismissProgressDialog();
                    // For a matching response the heart turns red even when the status is an
                    // error; the count, the flags and the host are updated only when the status is
                    // OK.
                    if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest && response != null) {
                        heartImage.setImageResource(R.drawable.icon_treasure_red_heart);
                        if (!response.isStatusError()) {
                            praiseHeartImage.setVisibility(View.VISIBLE);
                            praiseHeartImage.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    praiseHeartImage.setVisibility(View.GONE);
                                }
                            }, 1000);

                            isPraise = 1;
                            // On success the count grows locally (9999 becomes 10000 and shows
                            // "1.0万") and is written back into treasureEntity, so rebinding the
                            // same entity keeps the praised state; the host activity is told only
                            // when index is known.
                            supportCount++;
                            if (treasureEntity != null) {
                                treasureEntity.is_praise = 1;
                                treasureEntity.support = supportCount;
                            }
                            DecimalFormat decimalFormat = new DecimalFormat("#.0");
                            heartNumView.setText(supportCount > 9999 ? decimalFormat.format((float) supportCount / 10000) + "万" : supportCount + "");
                            if (getActivity() instanceof VideoMVPActivity && index != -1) {
                                ((VideoMVPActivity) getActivity()).updateDetail(index, supportCount, isPraise);
                            }
                        }
                        // On a response, the pending flag is cleared only when it is non-null and
                        // of the expected type.
                        isPraising = false;
                    }

                }

                @Override
                public void failedResponse(int statusCode, String responseString, Header[] rawHeaders) {
                    super.failedResponse(statusCode, responseString, rawHeaders);
                    DialogHelper.dismissProgressDialog();
                    // On failure the dialog and the in-flight flag are cleared but isPraise stays
                    // unchanged, so the user can try again.
                    isPraising = false;
                }
            });

        } else {
            heartImage.setImageResource(R.drawable.icon_treasure_red_heart);

            praiseHeartImage.setVisibility(View.VISIBLE);
            praiseHeartImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    praiseHeartImage.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }


    /**
     * 加载评论
     */
    final void loadComments(final boolean isLoadMore) {
        // A fresh load starts again at offset 0, while a load-more keeps the offset left by the
        // previous response.
        if (!isLoadMore) {
            commentOffset = 0;
        }
        api.fetch(new com.cyrotec.app.mass.user_auth.api.UserInfoApi.BusinessCirlceDynamicListRequest(dynamicIdLong, commentOffset, pageSize, "desc"), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                applyCommentList(request, (com.cyrotec.app.mass.user_auth.api.UserInfoApi.BusinessCircleDynamicListResponse) response);
            }

            public void applyCommentList(IAPIRequest request, com.cyrotec.app.mass.user_auth.api.UserInfoApi.BusinessCircleDynamicListResponse response) {
                if (request instanceof com.cyrotec.app.mass.user_auth.api.UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                    ArrayList<ScrollViewEntity> list = new ArrayList<>();
                    // An empty result tells the scroll view to stop asking for more; a null result
                    // does not stop it.
                    if (response.getResult() != null && response.getResult().size() <= 0) {
                        commentScroll.canncelLoadReadMore();
                    }
                    if (response.getResult() != null) {
                        for (BusinessCircleCommentEntity item : response.getResult()) {

                            ScrollViewEntity scrollViewEntity = new ScrollViewEntity();

                            String tip, name = "", value = "";
                            if (item.from_customer_name != null) {
                                name = item.from_customer_name;
                            }

                            if (item.content != null) {
                                value = item.content;
                            }

                            // The name is limited to 6 characters plus "...", 9 characters at
                            // most, and the content gets 15 minus the name's length. For
                            // "abcdefghij" the name becomes "abcdef..." and the content gets 6
                            // characters; for "Tom", content over 12 characters is cut to 12 plus
                            // "...".
                            if (item.from_customer_name != null && item.from_customer_name.length() > 6) {
                                name = item.from_customer_name.substring(0, 6) + "...";
                            }

                            if (item.content != null && item.content.length() > 15 - name.length()) {
                                value = item.content.substring(0, 15 - name.length()) + "...";
                            }
                            // Each ticker line is HTML: the name is wrapped in a font tag with the
                            // item's color, followed by the content.
                            tip = "<font color='" + item.color + "'>" + name + "</font> " + value;
                            scrollViewEntity.tip = tip;
                            list.add(scrollViewEntity);
                        }

                    }

                    if (!isLoadMore) {

                        commentScroll.setTipList(list);
                    } else {

                        commentScroll.updateList(list);
                    }
                    // The offset grows by pageSize whatever the number of items returned, so a
                    // page of 3 still moves it from 0 to 10.
                    commentOffset += pageSize;
                }
            }
        });
    }

    /**
     * Creates an order for quickBuyEntity, which must be set by the caller, and on success opens
     * the payment page; orderPending stops overlapping requests, and no request is sent while
     * dynamicId is null.
     */
    private void buyNow() {
        DialogHelper.showProgressDialog(getAttachActivity());
        if (orderPending || quickBuyEntity == null) return;
        orderPending = true;
        StatServiceUtil.track("video_channel","function","buy_call");
        if (dynamicId != null) {
            api.fetch(new MarketApi.MarketCreateOrderRequest(quickBuyEntity.spu_id,
                    quickBuyEntity.sku_id, quickBuyEntity.promotion_id, quickBuyEntity.price,
                    quickBuyEntity.pay_type, dynamicId), new APICallback() {
                @Override
                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                    applyOrderResponse(request, (MarketApi.MarketCreateOrderResponse) response);
                }

                public void applyOrderResponse(IAPIRequest request, MarketApi.MarketCreateOrderResponse response) {

                    DialogHelper.dismissProgressDialog();
                    orderPending = false;
                    // The payment page opens only when the status is OK and the order id, merchant
                    // id, category and the entity's description are all present; otherwise the
                    // user only sees the dialog close.
                    if (!response.isStatusError() && response.result != null
                            && response.result.order_id != null
                            && quickBuyEntity != null
                            && quickBuyEntity.desc != null
                            && response.result.merchant_id != null
                            && response.result.trans_category != null) {
                        PluginWorkHelper.goOrderPay(response.result.order_id,
                                response.result.price, quickBuyEntity.desc, "抢先联系持宝人",
                                response.result.trans_category, response.result.merchant_id,
                                "", quickBuyEntity.pay_type, "service_store");
                    }

                }

                @Override
                public void failedResponse(int statusCode, String responseString, Header[] rawHeaders) {
                    super.failedResponse(statusCode, responseString, rawHeaders);
                    orderPending = false;
                    DialogHelper.dismissProgressDialog();
                    // Failures clear the pending flag and show a toast telling the user the order
                    // service is unavailable.
                    ToastUtil.show("下单服务暂不可用，请稍后再试");
                }

            });
        }
    }

    public void share(View v) {
        StatServiceUtil.track("video_channel","function","share");
        // The share popup is shown only while an activity is attached; it is anchored at v and
        // carries "id=" plus the current dynamicId.
        if (getAttachActivity() != null) {
            ShareManager.ShareBuilder shareBuilder = new ShareManager.ShareBuilder()
                    .setShare_type(31)
                    .setArg("id=" + dynamicId)
                    .setActivity(getAttachActivity())
                    .setTitle("我刚刚在绿野集市发了一个的小视频，快来看看!");
            SocialSharePop socialSharePop = new SocialSharePop(shareBuilder);
            socialSharePop.show(v);
        }
    }

    /**
     * Lets the host update the comment count; before the views exist only the field changes, and a
     * later bindTreasure replaces it with the entity's comment_num.
     */
    public void setCommentCount(int count) {
        commentCount = count;
        if (commentNumView != null) {
            commentNumView.setText(String.valueOf(count));
        }
    }

    /**
     * Returns the player's progress, or 0 when there is no player.
     */
    public int getPlayProgress() {
        if (playerFragment != null) {
            return playerFragment.getPlayProgress();
        } else {
            return 0;
        }
    }

    @Override
    public void onPause() {
        // Tracing hooks wrap each lifecycle call so the session timings cover the base class work.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.MVPVideoFragment");
    }

}
