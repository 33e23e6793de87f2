/*
 * Shows one short video post in a feed: the player, the caption, the distance or location, the
 * author's avatar and name, badges, and counters for claps, comments and shares. onCreateView
 * reads the arguments once, then runs bindViews to find the views and attach a child player
 * fragment, and bindEntity to fill them from the post entity. Taps on the video go through a
 * gesture listener: a single tap toggles playback, and repeated taps after a double tap count as
 * claps. Claps build up in a burst and are sent as one request 300 ms after the last tap. Focus
 * state is refreshed from the server when the page becomes visible, and the share counter is
 * bumped when the user comes back from the share flow.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.plugin.common.entity.NewFramerListEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.RelativeOnTouchView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.media.video.fragment.AbsPlayerFragment;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.stat.ymtinternal.listener.OnFragmentVisibilityChangedListener;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import rx.Subscription;

@PageID(value = "sub_mvp_detail")
@PageName(value = "mvp详情组件")
public class NewFarmerVideoFragment extends YmtPluginFragment implements View.OnClickListener {
    /**
     * Trace unit used by the performance instrumentation hooks that wrap the lifecycle methods
     * below.
     */
    public NBSTraceUnit traceUnit;
    /**
     * Post being shown, read from the "detail" argument; later counters such as share_num and
     * collect are changed on this same object.
     */
    NewFramerListEntity listEntity;
    private RelativeOnTouchView touchView;
    private LinearLayout detailLayout;
    private LinearLayout locationLayout;
    private ImageView heartImage;
    private GifView heartGif;
    private TextView contentView;
    private TextView locationView;
    private TextView clapNumView;
    private TextView commentNumView;
    private LinearLayout heartLayout;
    private LinearLayout commentLayout;
    TextView heartNumView;
    /**
     * Child fragment that plays the video; bindViews creates it, and onDestroy removes it and sets
     * this to null.
     */
    public AbsPlayerFragment playerFragment;
    /**
     * Event key posted on the Rx bus when the comment button or caption is tapped; the payload is
     * the host activity's simple class name.
     */
    private static final String ACTION_SHOW_COMMENT = "action_show_comment_nerfarmer";
    private RelativeLayout treasureLayout;
    private LinearLayout shareLayout;
    private LinearLayout userInfoLayout;
    public QuickBuyEntity quickBuyEntity;
    private ImageView vTagView;
    private ImageView niurenTagView;
    public long customerId;
    private FirstNameImageView avatarView;
    ImageView shopFocusView;
    private TextView nickNameView;
    private TextView shareNumView;
    private String VIDEO_URL_KEY = "v_url";
    private String POSTER_URL_KEY = "p_url";
    private String DETAIL_KEY = "detail";
    private String videoUrl;
    private String posterUrl;
    private Subscription rxSubscription;
    /**
     * Parsed from the "index" argument; stays -1 when that argument is absent or not a number.
     */
    private int index = -1;
    /**
     * Kept across onCreateView calls so the same view tree is reused instead of inflated again.
     */
    private View rootView;
    /**
     * Total clap count shown for the post; a burst raises it once per accepted tap.
     */
    public long clapNum = 0;
    /**
     * Claps accepted in the current burst; ScrollRunable clears it when it flushes the burst.
     */
    public long pendingClaps = 0;
    public long momentId;
    /**
     * Claps this user has already given the post, from entity.clap_count and later from the
     * server's clap_total; it caps a burst at 100 minus this value.
     */
    long clapCount = 0;
    /**
     * Lets the limit toast appear only once per burst; the flush runnable sets it back to true.
     */
    private boolean canShowLimitToast = true;
    /**
     * The flush that is scheduled next; each clap tap cancels it and posts a new one, so the
     * request only goes out after 300 ms with no taps.
     */
    private Runnable scrollRunnable = null;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Repeat clicks on the same view within the click guard's window are ignored, so only the
        // instrumentation exit call runs.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            // The treasure area has a listener but does nothing when clicked.
            case R.id.rl_treasure:
                break;
            case R.id.ll_comment:
            case R.id.tv_title:
                if (getActivity() != null) {
                    // The comment panel is shown by whoever listens on the bus, not by this
                    // fragment; without an attached activity nothing is posted, but the click is
                    // still tracked.
                    RxEvents.getInstance().post(ACTION_SHOW_COMMENT, getActivity().getClass().getSimpleName());
                }
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "点击评论按钮");
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.tv_user_name:
            case R.id.ll_user_info:
            case R.id.user_avatar:
                openUserCard();
                break;
            case R.id.iv_shop_focus:
                onFocusClick();
                break;
            default:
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

    private void readArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            videoUrl = argument.getString(VIDEO_URL_KEY);
            posterUrl = argument.getString(POSTER_URL_KEY);
            listEntity = (NewFramerListEntity) argument.getSerializable(DETAIL_KEY);
            if (listEntity != null) {
                momentId = listEntity.id;
            }
            try {
                // Integer.parseInt throws on a null or non-numeric string, so a missing index also
                // falls back to -1.
                index = Integer.parseInt(argument.getString("index"));
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
                index = -1;
            }

        }
    }

    /**
     * Set by onDoubleTapEvent; while it is true, every new touch-down counts as a clap.
     * onSingleTapUp and the flush runnable clear it.
     */
    boolean doubleTapped = false;
    // 标记是否正在分享
    private boolean sharePending = false;

    /**
     * Once a double tap has been reported, each further touch-down calls onClapClick. A single tap
     * toggles playback only when no claps are pending in the current burst, so finishing a clap
     * burst does not pause the video.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            if (doubleTapped) {
                onClapClick();
            }
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            doubleTapped = true;
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            doubleTapped = false;
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // pendingClapTotal is non-zero between the first clap of a burst and the flush, so
            // taps during a burst leave playback alone.
            if (pendingClapTotal <= 0) {
                togglePlay();
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "播放暂停点击");
            }
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewFarmerVideoFragment", container);
        // Only the first call inflates the layout and reads the arguments; later calls detach the
        // cached view from its old parent so it can be returned again.
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_newfarmer_video_detail_layout, container, false);
            readArguments();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Runs on every onCreateView, including when the cached view is reused, so the listeners
        // and the player fragment are set up again each time.
        bindViews(rootView);
        bindEntity(listEntity);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewFarmerVideoFragment");
        return rootView;
    }

    public void bindViews(View rootView) {
        this.touchView = (RelativeOnTouchView) rootView.findViewById(R.id.rl_video_player);
        touchView.setOnGestureListener(gestureListener);
        heartImage = (ImageView) rootView.findViewById(R.id.iv_heart);
        contentView = (TextView) rootView.findViewById(R.id.tv_title);
        locationView = (TextView) rootView.findViewById(R.id.tv_location);
        clapNumView = (TextView) rootView.findViewById(R.id.tv_clap_num);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.rl_detail);
        commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
        heartNumView = (TextView) rootView.findViewById(R.id.tv_heart_num);
        heartLayout = (LinearLayout) rootView.findViewById(R.id.ll_heart);
        heartLayout.setOnClickListener(new ClupClick());

        heartGif = (GifView) rootView.findViewById(R.id.gif_heart);
        commentLayout = (LinearLayout) rootView.findViewById(R.id.ll_comment);
        commentLayout.setOnClickListener(this);

        userInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_user_info);
        userInfoLayout.setOnClickListener(this);

        shareNumView = (TextView) rootView.findViewById(R.id.tv_share_num);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_share);
        shareLayout.setOnClickListener(this);

        treasureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);

        locationLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_location);
        vTagView = (ImageView) this.rootView.findViewById(R.id.iv_v_tag);
        niurenTagView = (ImageView) this.rootView.findViewById(R.id.niuren_tag);

        shopFocusView = (ImageView) this.rootView.findViewById(R.id.iv_shop_focus);

        // The player gets the video and poster URLs from readArguments, so readArguments must run
        // before this.
        playerFragment = AbsPlayerFragment.VideoFragmentFactor.createVideoFragment();
        playerFragment.setArguments(AbsPlayerFragment.getBundle(videoUrl, posterUrl));
        // The player is placed inside the same container that receives the gesture listener, so
        // taps on the video reach the clap and play logic.
        getChildFragmentManager().beginTransaction().replace(R.id.rl_video_player, playerFragment).commit();
        playerFragment.setIcon(R.drawable.icon_pause_theme);
        // The player is given this fragment's current visibility hint, so a page that is not
        // visible yet does not start playing.
        playerFragment.setUserVisibleHint(getUserVisibleHint());

        avatarView = (FirstNameImageView) rootView.findViewById(R.id.user_avatar);
        nickNameView = (TextView) rootView.findViewById(R.id.tv_user_name);

    }

    /**
     * Returns right away for a null entity and leaves every view as inflated. It also handles a
     * delayed focus check requested through markPendingCollectCheck.
     */
    public void bindEntity(NewFramerListEntity entity) {
        if (null == entity) {
            return;
        }
        // customerId and momentId are copied here so the clap request and other callers can use
        // them without the entity.
        this.customerId = entity.customer_id;
        this.momentId = entity.id;
        detailLayout.setVisibility(View.VISIBLE);
        // The caption is the content plus a trailing space; with empty content the buffer stays
        // empty and the caption view is hidden.
        StringBuffer contentString = new StringBuffer();
        if (!TextUtils.isEmpty(entity.content)) {
            contentString.append(entity.content + " ");
        }

        if (TextUtils.isEmpty(contentString.toString())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentString.toString());
        }
        contentView.setOnClickListener(this);

        // Distances from 0 up to just under 100 are shown as "<n>km". Other values fall back to
        // the location text, and with no location the whole row is hidden.
        if (entity.distance < 100 && entity.distance >= 0) {
            locationLayout.setVisibility(View.VISIBLE);
            locationView.setText(entity.distance + "km");
        } else if (!TextUtils.isEmpty(entity.location)) {
            locationLayout.setVisibility(View.VISIBLE);

            // Removes the two-character 中国 prefix from the stored location, so later binds of the
            // same entity see the shortened text.
            if (entity.location != null && entity.location.startsWith("中国")) {
                entity.location = entity.location.substring(2);
            }
            locationView.setText(Html.fromHtml(entity.location));
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        clapCount = entity.clap_count;

        heartImage.setVisibility(View.VISIBLE);
        heartGif.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(entity.v_tag_url)) {
            vTagView.setVisibility(View.VISIBLE);
            ImageLoadManager.loadImage(this, entity.v_tag_url, vTagView);
        } else {
            vTagView.setVisibility(View.GONE);
        }
        // The badge's height and width must match existing px_<n> dimension resources. For
        // example, height 30 needs R.dimen.px_30. getDimenId returns 0 for a missing name, which
        // hides the badge.
        if (entity.niuren_tag_url != null && !TextUtils.isEmpty(entity.niuren_tag_url.url)
                && getDimenId("px_" + entity.niuren_tag_url.height) != 0
                && getDimenId("px_" + entity.niuren_tag_url.width) != 0) {
            niurenTagView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) niurenTagView.getLayoutParams();
            // The lookups are repeated here to turn the resource ids into pixel sizes, which
            // become both the layout size and the size the image is loaded at.
            int height = getResources().getDimensionPixelSize(getDimenId("px_" + entity.niuren_tag_url.height));
            int width = getResources().getDimensionPixelSize(getDimenId("px_" + entity.niuren_tag_url.width));

            params.height = height;
            params.width = width;
            niurenTagView.setLayoutParams(params);
            ImageLoadManager.loadImageSkipMemory(getContext(), entity.niuren_tag_url.url, niurenTagView, 0, 0, width, height);
        } else {
            niurenTagView.setVisibility(View.GONE);
        }

        // The filled applause icon means this user has clapped at least once; 0 shows the empty
        // icon.
        if (entity.clap_count == 0) {
            heartImage.setImageResource(R.drawable.icon_applause_normal);
        } else {
            heartImage.setImageResource(R.drawable.icon_applause_able);
        }

        shopFocusView.setOnClickListener(this);
        if (!TextUtils.isEmpty(entity.avatar_url)) {
            ImageLoadManager.loadAvatar(this, entity.avatar_url, avatarView);
        } else if (!TextUtils.isEmpty(entity.nick_name)) {
            avatarView.setFirstName(entity.nick_name);
        }

        avatarView.setOnClickListener(this);

        if (!TextUtils.isEmpty(entity.nick_name)) {
            // Names longer than 4 characters are cut: "ABCDEF" becomes "ABCD...".
            if (entity.nick_name.length() > 4) {
                nickNameView.setText(entity.nick_name.substring(0, 4) + "...");
            } else {
                nickNameView.setText(entity.nick_name);
            }
        }
        // The follow button is hidden when the author is already followed (collect non-zero) or is
        // the current user; otherwise it shows the add icon.
        if (entity.collect != 0 || UserInfoManager.getInstance().getCustomerId() == entity.customer_id) {
            shopFocusView.setVisibility(View.GONE);
        } else {
            updateFocusIcon(false);
        }
        nickNameView.setOnClickListener(this);

        clapNum = entity.clap_num;

        // Counts above 9999 are divided by 10000 and shown with one decimal plus 万. For example,
        // 12345 gives 1.2345, which shows as "1.2万". Zero shows a word label instead of a number.
        DecimalFormat format = new DecimalFormat("#.0");
        if (entity.clap_num == 0) {
            heartNumView.setText("鼓掌");
        } else {
            heartNumView.setText(entity.clap_num > 9999 ? format.format(new BigDecimal(entity.clap_num / 10000.0)) + "万" : (entity.clap_num + ""));
        }
        if (entity.comment_num > 0) {
            commentNumView.setText(entity.comment_num > 9999 ? format.format(new BigDecimal(entity.comment_num / 10000.0)) + "万" : (entity.comment_num + ""));
        } else {
            commentNumView.setText("评论");
        }
        if (entity.share_num > 0) {
            shareNumView.setText(entity.share_num > 9999 ? format.format(new BigDecimal(entity.share_num / 10000.0)) + "万" : entity.share_num + "");
        } else {
            shareNumView.setText("分享");
        }
        // A collect check requested before the entity was bound runs now, and only once, because
        // the flag is cleared first.
        if (pendingCollectCheck) {
            pendingCollectCheck = false;
            checkCollectStatus();
        }
    }

    /**
     * Always makes the button visible; true picks the remove icon and false picks the add icon.
     */
    final void updateFocusIcon(boolean isFollow) {
        shopFocusView.setVisibility(View.VISIBLE);
        shopFocusView.setImageResource(isFollow ? R.drawable.icon_remove_focus_newfarmer : R.drawable.icon_add_focus_newfarmer);
    }

    /**
     * Following needs a verified phone number, so without one the user is sent to SMS
     * verification. Following oneself is refused with a toast. An already followed author gets no
     * jump.
     */
    private void onFocusClick() {
        if (listEntity != null) {
            if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getContext(), false);
                return;
            }
            if (UserInfoManager.getInstance().getCustomerId() == listEntity.customer_id) {
                ToastUtil.show("不能关注自己！");
                return;
            }
            if (listEntity.collect == 0) {
                // add_focus is a link that PluginWorkHelper opens; the result reaches this
                // fragment later through onFollowChanged.
                PluginWorkHelper.jump(listEntity.add_focus);
            }
        }
        // Tracked even when listEntity is null, but not when the phone check or self check
        // returned early.
        StatServiceUtil.trackEvent("new_agriculture_video", "function", "点击关注");
    }

    /**
     * 关注状态改变的时候调用
     *
     * @param followedId
     */
    public void onFollowChanged(String followedId) {
        // Matches by comparing the given id with the author's customer_id as a decimal string;
        // other ids are ignored.
        if (listEntity != null && followedId.equals(String.valueOf(listEntity.customer_id))) {
            listEntity.collect = 1;
            updateFocusIcon(true);
            // The remove icon shows briefly, and the button is hidden 200 ms later; the null check
            // covers a view that was released in the meantime.
            shopFocusView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shopFocusView != null) {
                        shopFocusView.setVisibility(View.GONE);
                    }
                }
            }, 200);

        }
    }

    /**
     * Tap handler for the heart button; each tap counts as one clap, the same as a touch-down
     * after a double tap.
     */
    public class ClupClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment$ClupClick");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            onClapClick();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Quiet time after the last clap tap before the burst is flushed and sent.
     */
    private static final int SCROLL_DELAY_MS = 300;

    /**
     * The burst count that would result from the current tap; the single-tap handler reads it to
     * tell a clap burst from a plain tap.
     */
    long pendingClapTotal = 0;

    /**
     * Cancels any scheduled flush and then schedules a new one, so taps keep the burst open. For
     * example, with clapCount 98: the first tap gives a total of 1, which is at most 2, so it is
     * accepted; the second gives 2, also accepted; the third gives 3, which is over 2, so the
     * toast shows, nothing is counted, and the flush is set to send 2.
     */
    public void onClapClick() {
        pendingClapTotal = pendingClaps + 1;
        if (null != scrollRunnable) {
            heartImage.removeCallbacks(scrollRunnable);
            scrollRunnable = null;
        }
        // The limit is 100 claps per user per post, including claps already recorded in clapCount.
        if (pendingClapTotal > 100 - clapCount) {
            if (canShowLimitToast) {
                canShowLimitToast = false;
                ToastUtil.show("最多鼓掌100次");
            }
            // Even a refused tap reschedules the flush, so it still sends what was accepted after
            // the taps stop.
            scrollRunnable = new ScrollRunable(pendingClaps);
            heartImage.postDelayed(scrollRunnable, SCROLL_DELAY_MS);
            return;
        } else {
            // clapNum and pendingClaps rise together; the clap label shows the burst size, not the
            // total.
            clapNum++;
            pendingClaps++;

            showClapAnimation();
            scrollRunnable = new ScrollRunable(pendingClaps);
            heartImage.postDelayed(scrollRunnable, SCROLL_DELAY_MS);
        }

        clapNumView.setVisibility(View.VISIBLE);
        clapNumView.setText(pendingClaps + "");
        StatServiceUtil.trackEvent("new_agriculture_video", "function", "鼓掌点击");

    }

    private void showClapAnimation() {
        heartImage.setVisibility(View.GONE);
        heartGif.setVisibility(View.VISIBLE);
        heartGif.setGifResource(R.drawable.icon_applause_animation);
    }

    /**
     * Ends a clap burst: it resets the burst state and views, then sends the burst size it
     * captured when it was scheduled.
     */
    public class ScrollRunable implements Runnable {

        /**
         * Burst size captured when the runnable was created; it hides the fragment's field with
         * the same name, which run clears separately.
         */
        private long pendingClaps = 0;

        public ScrollRunable(long pendingClaps) {
            this.pendingClaps = pendingClaps;
        }

        @Override
        public void run() {
            // Resets all burst state before the request goes out, so new taps start a fresh burst
            // while the request is in flight.
            canShowLimitToast = true;
            doubleTapped = false;
            pendingClapTotal = 0;
            NewFarmerVideoFragment.this.pendingClaps = 0;
            heartGif.setVisibility(View.GONE);
            heartImage.setVisibility(View.VISIBLE);
            heartImage.setImageResource(R.drawable.icon_applause_able);
            clapNumView.setVisibility(View.GONE);
            clapNumView.setText("");

            // send the accumulated claps in one request
            if (pendingClaps > 0) {
                // Sends one request with the whole burst; a burst made only of refused taps
                // captures 0 and sends nothing.
                api.fetch(new UserInfoApi.MomentClapRequest(momentId, pendingClaps), new APICallback() {
                    @Override
                    public void completedResponse(IAPIRequest api, IAPIResponse data) {
                        UserInfoApi.AddCommentResponse response = (UserInfoApi.AddCommentResponse) data;
                        if (api instanceof UserInfoApi.MomentClapRequest && response != null) {
                            DialogHelper.dismissProgressDialog();
                            if (!response.isStatusError()) {
                                // A negative clap_total keeps the local clapCount. The counter
                                // label is set to clapNum as a plain number, without the 万 form.
                                clapCount = response.clap_total >= 0 ? response.clap_total : clapCount;
                                heartNumView.setText(String.valueOf(clapNum));
                            }
                        }
                    }

                    @Override
                    public void failedResponse(int statusCode, String content, Header[] headers) {
                        DialogHelper.dismissProgressDialog();
                    }
                });
            }
        }

    }

    /**
     * The user card link gets default_tab=dynamic appended with "&", so usercard_url must already
     * have a query string.
     */
    public void openUserCard() {

        if (listEntity != null) {
            PluginWorkHelper.jump(listEntity.usercard_url + "&default_tab=dynamic");
        }
        StatServiceUtil.trackEvent("new_agriculture_video", "function", "去用户名片");

    }

    /**
     * Passes the visibility hint on to the player, and refreshes the follow state each time the
     * page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Before bindViews has created the player, the hint is only stored by the superclass and
        // no collect check runs.
        if (playerFragment == null) return;
        playerFragment.setUserVisibleHint(isVisible);
        if (isVisible) {
            checkCollectStatus();
        }
    }

    /**
     * Set through markPendingCollectCheck and used up by the next bindEntity.
     */
    private boolean pendingCollectCheck = false;

    public void markPendingCollectCheck() {
        pendingCollectCheck = true;
    }

    /**
     * Only runs when the post is known and the user has a phone number. Follow values 1 and 3
     * count as followed, and any other value counts as not followed. The button is then hidden or
     * shown by the same rule bindEntity uses.
     */
    public void checkCollectStatus() {
        if (listEntity != null && PhoneNumberManager.getInstance().hasPhoneNumber()) {
            API.fetch(new UserInfoApi.CheckCollectSupplyShopRequest(listEntity.customer_id, null), new APICallback() {
                @Override
                public void completedResponse(IAPIRequest apiRequest, IAPIResponse iapiResponse) {
                    UserInfoApi.CheckCollectSupplyShopResponse response = (UserInfoApi.CheckCollectSupplyShopResponse) iapiResponse;
                    if (response.result != null && listEntity != null) {
                        // The response result is read after the listEntity null check, so a
                        // fragment whose entity was never set ignores the answer.
                        if (response.result.follow == 3 || response.result.follow == 1) {
                            listEntity.collect = (1); //已关注
                        } else {
                            listEntity.collect = (0); //未关注
                        }

                        if (listEntity.collect != 0 || UserInfoManager.getInstance().getCustomerId() == listEntity.customer_id) {
                            if (shopFocusView != null) {
                                shopFocusView.setVisibility(View.GONE);
                            }

                        } else {
                            updateFocusIcon(false);

                        }
                    }
                }

                @Override
                public void failedResponse(int statusCode, String content, Header[] headers) {
                    super.failedResponse(statusCode, content, headers);
                }
            }, YMTSupportApp.getApp().getRequestTag());
        }
    }

    /**
     * An exception thrown by the superclass while setting the listener is logged and dropped.
     */
    @Override
    public void setOnFragmentVisibilityChangedListener(OnFragmentVisibilityChangedListener fragmentVisibilityChangedListener) {
        try {
            super.setOnFragmentVisibilityChangedListener(fragmentVisibilityChangedListener);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
            e.printStackTrace();
        }
    }

    /**
     * The player fragment is destroyed directly and then removed with commitAllowingStateLoss,
     * because by this point the state may already be saved. Without a player it returns early and
     * keeps rootView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (playerFragment == null) return;
            playerFragment.onDestroy();
            getChildFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
            playerFragment = null;

            rootView = null;
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
        }
    }

    /**
     * Does nothing until bindViews has created the player.
     */
    public void togglePlay() {
        if (playerFragment == null) return;
        playerFragment.onClickPlay();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewFarmerVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewFarmerVideoFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.NewFarmerVideoFragment");
        super.onResume();
        // share() sets sharePending when it starts the share flow. When the page resumes, the
        // local share count goes up by one and the whole entity is bound again to refresh the
        // labels.
        if (sharePending){
            if (null != listEntity) {
                sharePending = false;
                listEntity.share_num++;
                bindEntity(listEntity);
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.NewFarmerVideoFragment");
    }

    /**
     * Builds the share link from the author id and post id; share_type and share_style are passed
     * through unchanged to the share action.
     */
    public void share() {
        StatServiceUtil.trackEvent("video_channel", "function", "share");
        if (listEntity != null) {
            String imgurl = "";
            // Stays readable until URL encoding, which encodes the whole "cid=…&moment_id=…"
            // string as one query value.
            String params = "cid=" + listEntity.customer_id + "&moment_id=" + listEntity.id;
            try {
                params = URLEncoder.encode(params, "utf-8");
                imgurl = URLEncoder.encode("http://img.cdn.example/misc/5ed5f3d2b8277368a20fa50702ee0258.png", "utf-8");
                PluginWorkHelper.jump("ymtaction://share?share_type=66&share_style=1&icon_url=" + imgurl + "&param=" + params);
                // Set only after the jump succeeds; an encoding error shows a failure toast and
                // leaves the share unmarked.
                sharePending = true;

            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
                ToastUtil.show("分享失败");
            }
            StatServiceUtil.trackEvent("new_agriculture_video", "function", "分享点击");
        }

    }

    /**
     * Does nothing before bindViews has found the comment counter.
     */
    public void updateCommentCount(long commentNum) {
        if (commentNumView != null) {
            DecimalFormat format = new DecimalFormat("#.0");
            // Counts above 9999 show in units of 10000 with 万, as in bindEntity; smaller counts
            // show as plain numbers.
            commentNumView.setText(commentNum > 9999 ? new BigDecimal(format.format(commentNum / 10000f)) + "万" : (commentNum + ""));
        }
    }

    /**
     * Returns 0 when no player exists, whether before bindViews or after onDestroy.
     */
    public int getVideoPosition() {
        if (playerFragment!=null){
            return playerFragment.getCurrentPosition();
        }
        return 0;
    }

    public int getVideoDuration() {
        if (playerFragment!=null){
            return playerFragment.getDuration();
        }
        return 0;
    }

    /**
     * Finds a dimension resource id by field name through reflection, so names such as px_30 can
     * be built at run time. An unknown name or a failed access is logged and returns 0.
     */
    public int getDimenId(String key) {
        try {
            Field field = R.dimen.class.getField(key);
            // The field is static, so Field.getInt ignores the object passed to it.
            return field.getInt(key);
        } catch (NoSuchFieldException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
        } catch (IllegalAccessException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerVideoFragment");
        }
        return 0;
    }

}
