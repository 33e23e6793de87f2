/*
 * Plays short treasure videos in a full-screen vertical pager, with a slide-up comment panel,
 * praise and a quick-buy order. getTreasureDetailList fetches batches of TreasureDetailEntity, and
 * initFragments turns each one with a video URL into a TreasureViewPagerFragment page, appending
 * to fragments and treasureDetails in step so currentPosition indexes both. onPageSelected then
 * refreshes ids and counts, reports play progress and prefetches the next batch. Requests go
 * through api.fetch with numbered callback classes that write results back into package-private
 * fields and clear in-flight flags such as isDetailLoading and isLoadingDynamic.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TreasureDetailEntity;
import com.cyrotec.app.mass.user_auth.linstener.KeyboardChangeListener;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.api.MarketApi;
import com.cyrotec.app.plugin.common.entity.BusinessIconEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动短视频播放页面
 */
@PageName("小视频播放")
@PageID("sub_video_play")
@NBSInstrumented
public class VideoChannelPlayFragment extends YmtPluginFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLayoutChangeListener, TreasureSendCommentDialog.OnTextSendListener {
    /**
     * Bus tag handled by showComment; each event opens the comments panel for the current video.
     */
    public static final String showCommentAction = "action_show_comment";
    /**
     * Bus tag handled by dismissLoading; each event hides the loading animation and shows the
     * title line again.
     */
    private static final String dismissLoadingAction = "action_dismiss_loading";
    /**
     * Argument key for the starting dynamic id as text; readArguments parses it into treasureId
     * and uses "0" when it is missing or empty.
     */
    public static String dynamicIdKey = "dynamic_id";
    /**
     * Request code checked in onActivityResult; a match reloads the detail and re-reads the
     * signed-in state.
     */
    protected static final int loginRequestCode = 1215;
    private GestureDetector gestureDetector;

    private int tempCount;
    private String userNickname, dynamicIdText;
    ImageView praiseHeartView;
    /**
     * Set by fetchTreasureDetail and cleared by VideoChannelPlayFragment$10 after each completed
     * reply; package-private so that callback can reach it.
     */
    boolean isDetailLoading;
    /**
     * The treasureId a detail request was sent for; updateTreasureDetail drops a reply once
     * treasureId has moved on.
     */
    private long detailRequestId;
    @Nullable
    private KeyboardChangeListener keyboardListener;
    /**
     * Set by doPraise and cleared by VideoChannelPlayFragment$11 for a matching reply or a
     * failure.
     */
    boolean isPraising;
    private boolean hasResumed;
    /**
     * Counts that the praise and comment callbacks raise locally; commentCount is also reloaded
     * from each entity in updateFromEntity.
     */
    int praiseCount, commentCount;
    private FirstNameImageView avatarView;
    private ImageView videoButton;
    ListView commentListView;
    /**
     * Footer shown while more comments may load; handleDynamicList swaps it for noMoreCommentView
     * when a short or empty page arrives.
     */
    View loadMoreFooter;
    /**
     * Offset of the next comment page: reset to 0 for a fresh load and raised by pageSize after
     * each non-empty page.
     */
    private int dynamicOffset;
    /**
     * Holds the first visible index plus the visible count, written by the scroll listener in
     * VideoChannelPlayFragment$2.
     */
    int firstVisibleItem;
    View noMoreCommentView;
    TreasureDetailCommentAdapter commentAdapter;
    TextView commentCountText;
    private TextView publishButton;
    private ImageView closeCommentButton;
    RelativeLayout commentsLayout;
    View gradientLine;
    private String sourceListKey = "source_list";
    /**
     * Sent with every detail request; readArguments replaces it with the source_list argument.
     */
    private String listSource = "default_list";
    LinearLayout textHintLayout;
    TextView hintBubbleText;
    private VerticalViewPager videoPager;
    /**
     * fragments and treasureDetails grow together in initFragments, one entry per video entity, so
     * one index addresses both a page and its data; clearFragments sets both to null, which is why
     * their users check for null.
     */
    @Nullable
    List<Fragment> fragments = new ArrayList<>();
    @Nullable
    List<TreasureDetailEntity> treasureDetails = new ArrayList<>();
    @Nullable
    private MyFragmentStatePagerAdapter pagerAdapter;
    /**
     * Start offset of the next detail batch; initFragments adds each batch's full size, entities
     * without a video included.
     */
    private int pageIndex;
    /**
     * Number of entities asked for in each detail batch request.
     */
    private int fetchPageSize = 5;
    /**
     * Index of the page on screen; it also indexes treasureDetails, so it must stay below the size
     * of both lists.
     */
    int currentPosition;
    private RelativeLayout avatarLayout;
    TreasureSendCommentDialog commentDialog;
    private GifView loadingGif;
    private View titleLine;
    private ImageView titleIconView;
    @Nullable
    BusinessIconEntity titleIcon;
    private View rootView;
    @Nullable
    private UnBinder eventUnBinder;
    /**
     * Id of the video on screen: first from the dynamic_id argument, then from each entity in
     * updateFromEntity.
     */
    public long treasureId;
    /**
     * Owner of the current video, parsed from the entity's customer_id and sent with praise and
     * comment requests.
     */
    public long customerId;
    /**
     * Quick-buy offer from the latest detail reply; createBuyOrder returns early while it is null.
     */
    @Nullable
    public QuickBuyEntity quickBuy;
    EditText commentInput;
    RelativeLayout commentLayout;
    RelativeLayout sendCommentLayout;
    RelativeLayout treasureLayout;
    String videoUrlKey = "v_url";
    String previewUrlKey = "p_url";
    @Nullable
    String videoUrl;
    @Nullable
    String previewUrl;
    /**
     * halfScreenHeight holds a third of the display height, set in bindViews and used as the
     * threshold in onLayoutChange.
     */
    int halfScreenHeight = 0, isBuyout, isBuy;
    @Nullable
    String extraData;
    /**
     * Signed-in state cached on resume, on becoming visible and after login; read by the avatar
     * click and the left fling.
     */
    boolean isLoggedIn;
    public NBSTraceUnit traceUnit;
    private boolean isReady = true;
    /**
     * Set by createBuyOrder and cleared by VideoChannelPlayFragment$13 on both its paths, so only
     * one order request runs.
     */
    boolean isPaying = false;

    public VideoChannelPlayFragment() {
        AppMethodBeat.i(12519);
        AppMethodBeat.o(12519);
    }

    /**
     * Static forwarders that let the separate callback classes call this fragment's instance
     * methods.
     */
    static void handleDynamicList(VideoChannelPlayFragment fragment, UserInfoApi.BusinessCircleDynamicListResponse response, boolean isTop) {
        AppMethodBeat.i(12557);
        fragment.handleDynamicList(response, isTop);
        AppMethodBeat.o(12557);
    }

    static void updateTreasureDetail(VideoChannelPlayFragment fragment, UserInfoApi.GetTreasureDetailResponse response) {
        AppMethodBeat.i(12555);
        fragment.updateTreasureDetail(response);
        AppMethodBeat.o(12555);
    }

    static void showCommentDialog(VideoChannelPlayFragment fragment) {
        AppMethodBeat.i(12554);
        fragment.showCommentDialog();
        AppMethodBeat.o(12554);
    }

    static void fetchTreasureDetail(VideoChannelPlayFragment fragment) {
        AppMethodBeat.i(12556);
        fragment.fetchTreasureDetail();
        AppMethodBeat.o(12556);
    }

    static void showHintsDelayed(VideoChannelPlayFragment fragment) {
        AppMethodBeat.i(12558);
        fragment.showHintsDelayed();
        AppMethodBeat.o(12558);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(12520);
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelPlayFragment", container);
        // The root view is inflated once and reused: the first call inflates it, reads arguments,
        // binds views and subscribes to the bus, while later calls only detach it from its old
        // parent.
        if (rootView == null) {
            // Inflated with the plugin application's context rather than the host activity's.
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.activity_treasure_viewpager_detail_layout, container, false);
            readArguments();
            bindViews(rootView);
            // Kept so onDestroy can end the subscriptions made here.
            eventUnBinder = RxEvents.getInstance().binding(this);
        } else {
            // A View can have only one parent, and adding one that is still attached throws, so
            // the old parent lets go first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelPlayFragment");
        AppMethodBeat.o(12520);
        return view;
    }

    private void readArguments() {
        AppMethodBeat.i(12521);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dynamicIdText = bundle.getString(dynamicIdKey);
            // A missing or empty id becomes "0", so parseLong yields treasureId 0 instead of
            // throwing.
            if (TextUtils.isEmpty(dynamicIdText)) {
                dynamicIdText = "0";
            }
            // A non-numeric id throws before the URLs and list source are read, leaving them at
            // their defaults; the exception is only logged.
            try {
                treasureId = Long.parseLong(dynamicIdText);
                if (!TextUtils.isEmpty(bundle.getString(videoUrlKey))) {
                    // The URL arrives encoded; the one-argument decode uses the platform default
                    // charset.
                    videoUrl = URLDecoder.decode(bundle.getString(videoUrlKey));
                }

                if (!TextUtils.isEmpty(bundle.getString(previewUrlKey))) {
                    previewUrl = URLDecoder.decode(bundle.getString(previewUrlKey));
                }
                // Bundle.getString returns null when the key is absent, so listSource can become
                // null here.
                listSource = bundle.getString(sourceListKey);

            } catch (Exception e) {
                LocalLog.log(e);
                e.printStackTrace();
            }

        }
        AppMethodBeat.o(12521);
    }

    /**
     * Looks up every view, wires listeners and builds the comment adapter over commentList; it
     * must run before any callback or bus event reads these fields.
     */
    private void bindViews(View view) {
        AppMethodBeat.i(12522);
        commentInput = (EditText) view.findViewById(R.id.et_comment);
        commentInput.setOnClickListener(this);
        commentInput.setOnFocusChangeListener(new VideoChannelPlayFragment$1(this));
        commentLayout = (RelativeLayout) view.findViewById(R.id.rl_comment);
        sendCommentLayout = (RelativeLayout) view.findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);
        int height = ((YmtPluginActivity) getHostActivity()).getWindowManager().getDefaultDisplay().getHeight();
        // Example: a 1920 px display gives 640 px.
        halfScreenHeight = height / 3;
        userNickname = UserInfoManager.getInstance().getNickName();
        praiseHeartView = (ImageView) view.findViewById(R.id.iv_praise_heart);
        praiseHeartView.setVisibility(View.GONE);
        avatarView = (FirstNameImageView) view.findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        videoButton = (ImageView) view.findViewById(R.id.iv_video);
        videoButton.setOnClickListener(this);
        commentListView = (ListView) view.findViewById(R.id.list_comment);
        if (getActivity() != null) {
            loadMoreFooter = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        }
        loadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        // The load-more footer is added first, so it sits below the comments until
        // handleDynamicList replaces it.
        commentListView.addFooterView(loadMoreFooter);
        if (getActivity() != null) {
            noMoreCommentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        }
        TextView noMoreText = (TextView) noMoreCommentView.findViewById(R.id.tv_no_more);
        noMoreCommentView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        noMoreText.setOnClickListener(this);
        // The adapter is built over commentList, so changing that list and then notifying the
        // adapter is how the listed comments change.
        commentAdapter = new TreasureDetailCommentAdapter((YmtPluginActivity) getHostActivity(), commentList, String.valueOf(treasureId));
        commentListView.setFastScrollEnabled(false);
        commentListView.setVerticalScrollBarEnabled(false);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnScrollListener(new VideoChannelPlayFragment$2(this));
        commentListView.setOnItemClickListener(new VideoChannelPlayFragment$3(this));
        commentCountText = (TextView) view.findViewById(R.id.tv_commen_num);
        closeCommentButton = (ImageView) view.findViewById(R.id.iv_close_commen);
        closeCommentButton.setOnClickListener(this);
        commentsLayout = (RelativeLayout) view.findViewById(R.id.ll_comments);
        commentsLayout.setOnClickListener(this);
        gradientLine = view.findViewById(R.id.gradient_line);
        textHintLayout = (LinearLayout) view.findViewById(R.id.ll_text_hint);
        hintBubbleText = (TextView) view.findViewById(R.id.tv_hint_bubble);
        // gestureListener is a field initializer, and Java runs those before the constructor body,
        // so it is already set here.
        gestureDetector = new GestureDetector((YmtPluginActivity) getHostActivity(), gestureListener);
        videoPager = (VerticalViewPager) view.findViewById(R.id.video_view_pager);
        // Keeps one page on each side built, so the neighbouring video is ready when the user
        // swipes.
        videoPager.setOffscreenPageLimit(1);
        videoPager.setOnPageChangeListener(this);
        treasureLayout = (RelativeLayout) view.findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);
        listenKeyboard(commentsLayout);
        publishButton = (TextView) view.findViewById(R.id.tv_publish);
        publishButton.setOnClickListener(this);
        avatarLayout = (RelativeLayout) view.findViewById(R.id.rl_avatar);
        avatarLayout.setOnClickListener(this);
        // The dialog reports sends, text edits and dismissal back through onTextSend,
        // onTextChanged and onDialogDismiss.
        commentDialog = new TreasureSendCommentDialog((YmtPluginActivity) getHostActivity(), R.style.InputDialog);
        commentDialog.setOnTextSendListener(this);
        loadingGif = (GifView) view.findViewById(R.id.loading_gif);
        loadingGif.setGifResource(R.raw.video_loadding);
        loadingGif.setVisibility(View.GONE);
        titleLine = view.findViewById(R.id.title_line);
        titleIconView = (ImageView) view.findViewById(R.id.iv_title_icon);
        AppMethodBeat.o(12522);
    }

    /**
     * Opens the comment dialog at full display width with the keyboard requested, and hides the
     * inline send bar and gradient so only the dialog's input shows; onDialogDismiss brings them
     * back.
     */
    final void showCommentDialog() {
        AppMethodBeat.i(12523);
        Display disp = ((YmtPluginActivity) getHostActivity()).getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes();
        lp.width = disp.getWidth();
        commentDialog.getWindow().setAttributes(lp);
        commentDialog.setCancelable(true);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        commentDialog.show();//显示对话框
        gradientLine.setVisibility(View.INVISIBLE);
        sendCommentLayout.setVisibility(View.INVISIBLE);
        AppMethodBeat.o(12523);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        AppMethodBeat.i(12524);
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // Makes the next showComment reload comments, since the loaded list belongs to the page
        // being left.
        needsRefresh = true;
        // Comparing the old and new index gives the swipe direction; an equal index records
        // nothing.
        if (currentPosition > position) {
            StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_down");
        } else if (currentPosition < position) {
            StatServiceUtil.trackEvent("find_treasure_silde", "function", "silde_up");
        }
        // Runs before currentPosition and treasureId change, so the report covers the page being
        // left.
        reportPlayProgress();
        currentPosition = position;
        // An open comments panel is closed so the new video starts without it.
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }
        if (treasureDetails != null) {
            // updateFromEntity switches treasureId, customerId and the comment header to the new
            // page's entity.
            updateFromEntity(treasureDetails.get(position));
        }
        // Any page that is not a JcVideoFragment shows the loading animation until a
        // dismiss-loading event hides it.
        if (fragments != null && !(fragments.get(position) instanceof JcVideoFragment)) {
            loadingGif.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.GONE);
        }
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // Prefetch at the second-to-last page. Example: with 5 pages, selecting index 3
            // requests the next batch, index 4 does not.
            if (position == pagerAdapter.getCount() - 2 && hasMoreDetails) {
                getTreasureDetailList();
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
        AppMethodBeat.o(12524);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void reportPlayProgress() {
        AppMethodBeat.i(12525);
        // Skipped when there are no pages or currentPosition is past the list.
        if (fragments != null && fragments.size() != 0 && currentPosition < fragments.size()) {
            TreasureViewPagerFragment playFragment = ((TreasureViewPagerFragment) fragments.get(currentPosition));
            int progress;
            // A progress of 90 or more is sent as 1, anything lower as 2; for example 95 gives 1
            // and 40 gives 2.
            if (playFragment.currentPlayProgress() >= 90) {
                progress = 1;
            } else {
                progress = 2;
            }
            api.fetch(new UserInfoApi.TreasureVideoPlayCallBackRequest(treasureId, progress), new VideoChannelPlayFragment$4(this));
        }
        AppMethodBeat.o(12525);
    }

    final void showHintsDelayed() {
        AppMethodBeat.i(12526);
        // Posted through videoButton, so the runnables run on the UI thread: text hint shown at 2
        // s and hidden at 6 s, bubble shown at 8 s and hidden at 12 s.
        videoButton.postDelayed(new VideoChannelPlayFragment$5(this), 2000L);
        videoButton.postDelayed(new VideoChannelPlayFragment$6(this), 6000L);
        videoButton.postDelayed(new VideoChannelPlayFragment$7(this), 8000L);
        videoButton.postDelayed(new VideoChannelPlayFragment$8(this), 12000L);
        AppMethodBeat.o(12526);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(12530);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Two repeat filters: XClickUtil per listener and view, then the shared 500 ms check; each
        // early return closes both traces.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(12530);
            return;
        } else {
            LocalLog.log(v);
        }
        if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(12530);
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back:
                // Progress is reported before the activity finishes, so the last video's play
                // state is sent.
                reportPlayProgress();
                ((YmtPluginActivity) getHostActivity()).finish();
                break;
            case R.id.rl_avatar:
            case R.id.iv_avatar:
                if (!isLoggedIn) {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), isLoggedIn);
                } else {
                    PluginWorkHelper.jump("my_treasure_list");
                }
                break;
            case R.id.iv_video:
                StatServiceUtil.trackEvent("find_treasure", "function", "video_shoot");
                // Recorder settings: video only with the gallery allowed, 10 to 30 seconds, one
                // file, with background music and GIF options on.
                UpLoadMediaView.Builder builder = new UpLoadMediaView.Builder().setSource("xunbao")
                        .setAllow_gallery(true)
                        .setHas_pic(false)
                        .setHas_video(true)
                        .setMax_file_byte(Integer.MAX_VALUE)
                        .setMin_record_time(10)
                        .setMax_record_time(30)
                        .setTarget_url("publish_treasure")
                        .setLimit_size(1)
                        .setAdd_bgm(true)
                        .setAdd_gif(true)
                        .setLeft_size(1);
                PluginWorkHelper.startMediaPick(builder);
                ((YmtPluginActivity) getHostActivity()).overridePendingTransition(com.cyrotec.app.R.anim.slide_in_left, com.cyrotec.app.R.anim.slide_out_right);
                break;
            case R.id.iv_close_commen:
                commentsLayout.setVisibility(View.GONE);
                sendCommentLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                break;
            case R.id.tv_publish:
                // Only non-blank trimmed text is passed on; sendComment trims and checks it again.
                if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                    sendComment(commentInput.getText().toString().trim());

                }
                break;
            case R.id.et_comment:
                // This case has no break and runs on into default, which only breaks.
                if (commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }


            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        AppMethodBeat.o(12530);
    }


    /**
     * Requests the detail for treasureId, one request at a time, recording in detailRequestId
     * which id it was for. The progress dialog is shown before the in-flight check, and
     * VideoChannelPlayFragment$10 dismisses it on a matching reply.
     */
    final void fetchTreasureDetail() {
        AppMethodBeat.i(12527);
        ((YmtPluginActivity) getHostActivity()).showProgressDialog();
        if (isDetailLoading) {
            AppMethodBeat.o(12527);
            return;
        }
        isDetailLoading = true;
        detailRequestId = treasureId;
        api.fetch(new UserInfoApi.GetTreasureDetailRequest(treasureId, listSource), new VideoChannelPlayFragment$10(this));
        AppMethodBeat.o(12527);
    }

    private void updateTreasureDetail(UserInfoApi.GetTreasureDetailResponse response) {
        AppMethodBeat.i(12528);
        // A reply is dropped once the user has paged on. Example: request sent for 101, user
        // swipes to 102, and the reply for 101 is ignored.
        if (detailRequestId != treasureId) {
            AppMethodBeat.o(12528);
            return;
        }
        // The offer and the is_buyout and is_buy values describe the current video and feed
        // createBuyOrder.
        quickBuy = response.buy_call;
        isBuyout = response.is_buyout;
        isBuy = response.is_buy;
        // Counts are copied into the entity at currentPosition, so coming back to this page shows
        // them.
        if (treasureDetails != null) {
            treasureDetails.get(currentPosition).buy_call = quickBuy;
            treasureDetails.get(currentPosition).is_buyout = isBuyout;
            treasureDetails.get(currentPosition).is_buy = isBuy;
            treasureDetails.get(currentPosition).info_user_count = response.info_user_count;
            treasureDetails.get(currentPosition).support = response.support;
            treasureDetails.get(currentPosition).comment_num = response.comment_num;
            treasureDetails.get(currentPosition).share_num = response.share_num;
            if (treasureDetails.get(currentPosition).info_list == null) {
                treasureDetails.get(currentPosition).info_list = new ArrayList<>();
            }
            // info_list is replaced only when the reply has entries, so an empty reply keeps the
            // old ones; the existing list object is cleared and refilled in place.
            if (response.info_list != null && response.info_list.size() > 0) {
                List<TreasureCommentEntity> comments = treasureDetails.get(currentPosition).info_list;
                if (comments != null) {
                    comments.clear();
                    comments.addAll(response.info_list);
                }
                treasureDetails.get(currentPosition).info_list = comments;
            }
        }
        AppMethodBeat.o(12528);
    }

    private void updateFromEntity(TreasureDetailEntity response) {
        AppMethodBeat.i(12529);
        // A null customer_id or dynamic_id leaves the previous customerId or treasureId in place.
        if (response.customer_id != null)
            customerId = Long.parseLong(response.customer_id);
        dynamicIdText = response.dynamic_id;
        if (dynamicIdText != null) {
            treasureId = Long.parseLong(dynamicIdText);
        }
        // Example: comment_num 12 makes the header read with (12).
        commentCount = response.comment_num;
        commentCountText.setText("全部评论(" + commentCount + ")");
        AppMethodBeat.o(12529);
    }

    /**
     * 执行点赞操作
     */
    private void doPraise() {
        AppMethodBeat.i(12531);
        StatServiceUtil.trackEvent("find_treasure", "function", "do_praise");
        // Login is required only when the local customer id is 0 and the phone login also reports
        // signed out.
        if (UserInfoManager.getInstance().getCustomerId() == 0 && !PhoneNumberManager.getInstance().isLogin()) {
            PhoneNumberManager.getInstance().goLogin("", (YmtPluginActivity) getHostActivity(), false);
            AppMethodBeat.o(12531);
            return;
        }
        isPraising = true;
        ((YmtPluginActivity) getHostActivity()).showProgressDialog();
        // Sends the owner customerId and the video treasureId; VideoChannelPlayFragment$11 handles
        // the reply.
        api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(customerId, treasureId, 0), new VideoChannelPlayFragment$11(this));
        AppMethodBeat.o(12531);
    }

    /**
     * 发表新评论
     */
    private void sendComment(final String content) {
        AppMethodBeat.i(12532);
        StatServiceUtil.trackEvent("find_treasure", "function", "send_comment");
        // Null or blank text is dropped before any request.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            AppMethodBeat.o(12532);
            return;
        }
        // With customer id 0 a toast is shown, but login opens only if the phone login also
        // reports signed out; otherwise the comment is still sent.
        if (UserInfoManager.getInstance().getCustomerId() == 0) {
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().isLogin()) {
                PhoneNumberManager.getInstance().goLogin("", (YmtPluginActivity) getHostActivity(), false);
                AppMethodBeat.o(12532);
                return;
            }
        }
        ((YmtPluginActivity) getHostActivity()).showProgressDialog();
        // The owner customerId fills two argument slots, and the text also goes to the callback so
        // it can show the comment without reloading.
        api.fetch(new UserInfoApi.AddBusinessCircleCommentRequest(treasureId, content,
                UserInfoManager.getInstance().getCustomerId(), customerId, customerId, 0, 0), new VideoChannelPlayFragment$12(this, content));
        AppMethodBeat.o(12532);
    }

    private void createBuyOrder() {
        AppMethodBeat.i(12533);
        ((YmtPluginActivity) getHostActivity()).showProgressDialog();
        // isPaying blocks a second order until VideoChannelPlayFragment$13 clears it, and a null
        // quickBuy leaves nothing to buy.
        if (isPaying || quickBuy == null) {
            AppMethodBeat.o(12533);
            return;
        }
        isPaying = true;
        DialogHelper.showProgressDialog((YmtPluginActivity) getHostActivity());
        StatServiceUtil.trackEvent("find_treasure", "function", "buy_call");
        // A null dynamicIdText is sent as "".
        api.fetch(new MarketApi.MarketCreateOrderRequest(quickBuy.spu_id,
                quickBuy.sku_id,
                quickBuy.promotion_id,
                quickBuy.price,
                quickBuy.pay_type,
                dynamicIdText == null ? "" : dynamicIdText), new VideoChannelPlayFragment$13(this));
        AppMethodBeat.o(12533);
    }


    @Receive(tag = "start_do_pay_with_tcoin_callback")
    public void onevent(Boolean result) {
        AppMethodBeat.i(12534);
        // Only a true result reloads the detail, 2000 ms later on the app-wide handler, so the buy
        // state shown is refreshed after the pay callback.
        if (result) {
            BaseYMTApp.getApp().getHandler().postDelayed(new VideoChannelPlayFragment$14(this), 2000L);
        }
        AppMethodBeat.o(12534);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(12535);
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelPlayFragment");
        super.onResume();
        getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The login state is re-read on each resume, and the avatar refreshes only when signed in.
        isLoggedIn = PhoneNumberManager.getInstance().isLogin();
        if (isLoggedIn) {
            refreshAvatar();
        }
        // Once pages exist, the current page is told it is visible and its detail reloads; an
        // exception, such as an index past the list, is logged and resume carries on.
        if (fragments != null && treasureDetails != null) {
            if (fragments.size() > 0 && treasureDetails.size() > 0) {
                try {
                    fragments.get(currentPosition).setUserVisibleHint(true);
                    fetchTreasureDetail();
                } catch (Exception e) {
                    LocalLog.log(e);
                    e.printStackTrace();
                }
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelPlayFragment");
        AppMethodBeat.o(12535);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(12536);
        super.onDestroy();
        // Ends the bus subscriptions and nulls the holder, so a second destroy does not unbind
        // again.
        if (eventUnBinder != null) {
            eventUnBinder.unbind();
            eventUnBinder = null;
        }
        clearFragments();
        AppMethodBeat.o(12536);
    }

    /**
     * Each time this fragment becomes visible, it requests the next detail batch from pageIndex,
     * unless one is on its way, and repeats the resume work.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(12537);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs before the other visible-state work, and is skipped while a batch request is
            // out.
            getTreasureDetailList();
            getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isLoggedIn = PhoneNumberManager.getInstance().isLogin();
            if (isLoggedIn) {
                refreshAvatar();
            }
            if (fragments != null && treasureDetails != null) {
                if (fragments.size() > 0 && treasureDetails.size() > 0) {
                    try {
                        if (fragments != null) {
                            fragments.get(currentPosition).setUserVisibleHint(true);
                        }
                        fetchTreasureDetail();
                    } catch (Exception e) {
                        LocalLog.log(e);
                        e.printStackTrace();
                    }
                }
            }
        }
        AppMethodBeat.o(12537);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(12538);
        // Only the login request code is handled: the detail reloads first, then the nickname and
        // login state are re-read.
        if (requestCode == loginRequestCode) {
            fetchTreasureDetail();
            userNickname = UserInfoManager.getInstance().getNickName();
            isLoggedIn = PhoneNumberManager.getInstance().isLogin();
            if (isLoggedIn) {
                refreshAvatar();
            }
        }
        AppMethodBeat.o(12538);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(12539);
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        try {
            // Reports progress, hides the current page and releases every JCVideoPlayer before
            // super.onPause; exceptions are logged so super.onPause still runs.
            reportPlayProgress();
            if (fragments != null && fragments.size() > 0) {
                fragments.get(currentPosition).setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        super.onPause();
        AppMethodBeat.o(12539);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AppMethodBeat.i(12540);
        // Hides the send bar when the bottom edge grows by more than the threshold, and zero
        // bottoms are ignored. Example: threshold 640, bottom from 1100 to 1900 hides it, 1100 to
        // 1500 does not.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > halfScreenHeight)) {
            sendCommentLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(12540);
    }

    private void listenKeyboard(final View view) {
        AppMethodBeat.i(31810);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new VideoChannelPlayFragment$15(this, view));
        AppMethodBeat.o(31810);
    }


    /**
     * Built at construction, before bindViews hands it to the GestureDetector.
     */
    private GestureDetector.OnGestureListener gestureListener = new VideoChannelPlayFragment$9(this);

    private void clearFragments() {
        AppMethodBeat.i(12542);
        try {
            // Lists and the pager reference are dropped only when pages exist; with no pages both
            // lists stay as they are.
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;

                if (treasureDetails != null) {
                    treasureDetails.clear();
                }
                treasureDetails = null;
                videoPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        AppMethodBeat.o(12542);
    }

    private void refreshAvatar() {
        AppMethodBeat.i(12543);
        String avatarUrl = UserInfoManager.getInstance().getAvatarUrl();
        // This local nickname shadows the field of the same name.
        String userNickname = UserInfoManager.getInstance().getNickName();
        if (avatarView != null) {
            // The avatar image wins, and the first-name view is used only when there is no URL but
            // a nickname exists.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoadManager.loadAvatar(this, avatarUrl, avatarView);
            } else if (!TextUtils.isEmpty(userNickname)) {
                avatarView.setFirstName(userNickname);
            }
        }
        AppMethodBeat.o(12543);
    }

    /**
     * Backing list of the comment adapter; the callbacks add to it and clear it.
     */
    ArrayList<BusinessCircleCommentEntity> commentList = new ArrayList<>();
    /**
     * Comment page size: the offset step and the short-page test in handleDynamicList.
     */
    private int pageSize = 20;
    /**
     * Becomes false after an empty or short page and stops scroll-triggered loads until a fresh
     * load resets it.
     */
    boolean hasMore = true;
    /**
     * Allows one comment request at a time; VideoChannelPlayFragment$16 clears it.
     */
    boolean isLoadingDynamic = false;
    /**
     * True when the listed comments belong to an earlier video or none have loaded yet.
     */
    boolean needsRefresh = true;

    /**
     * 分页获取评论列表
     */
    public void getDynamicList(final boolean isLoadMore) {
        AppMethodBeat.i(12544);
        // When NetUtil.getNetType returns 0 the guard is cleared, a toast is shown and nothing is
        // sent.
        if (NetUtil.getNetType((YmtPluginActivity) getHostActivity()) == 0) {
            isLoadingDynamic = false;
            ToastUtil.show("当前无网络链接请检查");
            AppMethodBeat.o(12544);
            return;
        }

        if (isLoadingDynamic) {
            AppMethodBeat.o(12544);
            return;
        }

        // A fresh load restarts at offset 0 with hasMore true; a load-more continues from
        // dynamicOffset.
        if (!isLoadMore) {
            dynamicOffset = 0;
            hasMore = true;
        }
        isLoadingDynamic = true;
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(treasureId, dynamicOffset, pageSize, "desc"), new VideoChannelPlayFragment$16(this, isLoadMore));
        AppMethodBeat.o(12544);
    }


    /*处理最新动态*/
    final void handleDynamicList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean isTop) {
        AppMethodBeat.i(12545);
        // An error, null or empty page ends paging: both footers come off, the no-more footer goes
        // on and hasMore becomes false.
        if (response == null || response.isStatusError() || response.getResult() == null
                || response.getResult().size() <= 0) {
            if (commentListView.getFooterViewsCount() > 0) {
                commentListView.removeFooterView(loadMoreFooter);
                commentListView.removeFooterView(noMoreCommentView);

            }
            if (loadMoreFooter != null) {
                loadMoreFooter.setVisibility(View.GONE);
            }
            noMoreCommentView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreCommentView);
            hasMore = false;
        } else {
            int dynamicList = response.getResult().size();
            commentList.addAll(response.getResult());

            // A short page is the last one. Example: pageSize 20 and 7 rows returned: rows
            // appended, no-more footer shown, hasMore false; 20 rows keep loading possible.
            if (dynamicList < pageSize) {
                if (loadMoreFooter != null) {
                    loadMoreFooter.setVisibility(View.GONE);
                    noMoreCommentView.setVisibility(View.VISIBLE);
                    commentListView.removeFooterView(loadMoreFooter);
                    commentListView.removeFooterView(noMoreCommentView);
                    commentListView.addFooterView(noMoreCommentView);
                }

                hasMore = false;

            }

            // Covers the case where the rows added still leave the list empty, showing the no-more
            // footer.
            if (commentList.size() == 0) {
                loadMoreFooter.setVisibility(View.GONE);
                commentListView.removeFooterView(loadMoreFooter);
                noMoreCommentView.setVisibility(View.VISIBLE);
                commentListView.addFooterView(noMoreCommentView);
            }

            if (commentAdapter != null) {
                // Offset 0 marks a first page, so the list is invalidated; later pages only notify
                // a change, and the offset then grows by pageSize, for example from 0 to 20.
                if (dynamicOffset == 0) {
                    commentAdapter.notifyDataSetInvalidated();
                } else {
                    commentAdapter.notifyDataSetChanged();
                }

            }
            //修改动态偏移位置
            dynamicOffset += pageSize;
        }
        AppMethodBeat.o(12545);
    }

    /**
     * 获取宝贝详情列表
     */
    public void getTreasureDetailList() {
        AppMethodBeat.i(12546);
        // With net type 0 a toast is shown and no request is sent.
        if (NetUtil.getNetType((YmtPluginActivity) getHostActivity()) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            AppMethodBeat.o(12546);
            return;
        }
        // Only one detail request may be in flight. The callback clears this flag.
        if (isLoadingDetails) {
            AppMethodBeat.o(12546);
            return;
        }
        // The progress dialog appears only for the first batch; later batches load while the user
        // keeps watching.
        if (fragments == null || fragments.size() == 0) {
            ((YmtPluginActivity) getHostActivity()).showProgressDialog();
        }

        isLoadingDetails = true;
        // Asks for fetchPageSize entities from pageIndex; VideoChannelPlayFragment$17 passes any
        // data here to initFragments.
        api.fetch(new UserInfoApi.GetTreasureDetailListRequest(pageIndex, fetchPageSize), new VideoChannelPlayFragment$17(this));
        AppMethodBeat.o(12546);
    }

    /*获取列表后填充fragment列表*/
    public void initFragments(List<TreasureDetailEntity> response) {
        AppMethodBeat.i(12547);
        // An empty batch ends prefetching: hasMoreDetails false stops onPageSelected from asking
        // again.
        if (response == null || response.size() == 0) {
            hasMoreDetails = false;
            ((YmtPluginActivity) getHostActivity()).dismissProgressDialog();
            AppMethodBeat.o(12547);
            return;
        }
        isReady = true;
        // The title icon comes from the first entity of the batch when it has one; its click opens
        // target_url.
        if (response.get(0).title_icon != null) {
            titleIcon = response.get(0).title_icon;
            if (titleIcon != null && titleIcon.img_url != null) {
                ImageLoader.getInstance().displayImage(titleIcon.img_url, titleIconView);
            }
            titleIconView.setOnClickListener(new VideoChannelPlayFragment$18(this));
        }
        List<TreasureDetailEntity> videoEntities = new ArrayList<>();
        for (TreasureDetailEntity entity : response) {

            // Only entities whose first video has a URL become pages, and skipped ones go into
            // neither list, which keeps fragments and treasureDetails aligned.
            if (entity.video != null && entity.video.size() > 0 && !TextUtils.isEmpty(entity.video.get(0).getV_url())) {
                videoEntities.add(entity);
                Fragment fragment = new TreasureViewPagerFragment();
                Bundle bundle = new Bundle();
                bundle.putString(videoUrlKey, entity.video.get(0).getV_url());
                bundle.putString(previewUrlKey, entity.video.get(0).getPre_url());
                // The entity is converted to TreasureListEntity by a JSON round trip, giving the
                // page a separate object.
                bundle.putSerializable("detail", JsonHelper.fromJson(JsonHelper.toJson(entity), TreasureListEntity.class));
                fragment.setArguments(bundle);
                if (fragments != null) {
                    fragments.add(fragment);
                }

            }
        }
        if (treasureDetails != null) {
            treasureDetails.addAll(videoEntities);
        }
        // The adapter is created on the first batch; later batches only notify it of the longer
        // list.
        if (pagerAdapter == null) {
            if (fragments != null) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getChildFragmentManager(), fragments);
                videoPager.setAdapter(pagerAdapter);
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // Refreshes ids and counts for the page on screen, which after the first batch is page 0.
        if (treasureDetails != null && currentPosition < treasureDetails.size()) {
            updateFromEntity(treasureDetails.get(currentPosition));
        }
        // On the first batch the loading animation shows until a dismiss-loading event hides it.
        if (pageIndex == 0) {
            titleLine.setVisibility(View.GONE);
            loadingGif.setVisibility(View.VISIBLE);
        }
        // pageIndex moves by the whole batch, skipped entities included. Example: 5 received, 3
        // with video: pageIndex goes from 0 to 5 and pages 0 to 2 exist.
        pageIndex += response.size();
        ((YmtPluginActivity) getHostActivity()).dismissProgressDialog();
        AppMethodBeat.o(12547);
    }

    /**
     * Becomes false after an empty batch and from then on stops the prefetch in onPageSelected.
     */
    private boolean hasMoreDetails = true;
    /**
     * Allows one detail batch request at a time; VideoChannelPlayFragment$17 clears it on reply or
     * failure.
     */
    boolean isLoadingDetails = false;

    @Receive(tag = showCommentAction)
    public void showComment(String data) {
        AppMethodBeat.i(12548);
        // Repeat taps within the 500 ms check are ignored; otherwise comments reload only when
        // needsRefresh is set, and the panel, send bar and gradient appear.
        if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
            if (needsRefresh) {
                getDynamicList(false);
            }
            this.commentsLayout.setVisibility(View.VISIBLE);
            this.sendCommentLayout.setVisibility(View.VISIBLE);
            this.gradientLine.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(12548);
    }

    @Override
    public void onTextSend(String text) {
        AppMethodBeat.i(12549);
        // Text from the dialog goes through the same checks as the inline publish button.
        sendComment(text);
        AppMethodBeat.o(12549);
    }

    @Override
    public void onTextChanged(String text) {
        AppMethodBeat.i(12550);
        // Copies dialog typing into the inline field, so the same draft shows after the dialog
        // closes.
        if (commentInput != null) {
            commentInput.setText(text);
        }
        AppMethodBeat.o(12550);
    }

    @Override
    public void onDialogDismiss() {
        AppMethodBeat.i(12551);
        // Restores the send bar and gradient that showCommentDialog hid.
        if (sendCommentLayout != null) {
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(12551);
    }

    @Receive(tag = dismissLoadingAction)
    public void dismissLoading(String s) {
        AppMethodBeat.i(12553);
        // loadingGif is null until bindViews has run, so an early event is ignored.
        if (loadingGif != null) {
            loadingGif.setVisibility(View.GONE);
            titleLine.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(12553);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(12560);
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        AppMethodBeat.o(12560);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(12559);
        NBSFragmentSession.getInstance().fragmentSessionStarted((getClass().getName()), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelPlayFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.VideoChannelPlayFragment");
        AppMethodBeat.o(12559);
    }

    @Override
    public void onCommentAreaDismiss() {
        // Closes the panel, send bar and gradient and hides the keyboard, only while the panel is
        // open.
        AppMethodBeat.i(12552);
        // 如果已经弹出评论框
        if (commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            ((YmtPluginActivity) getHostActivity()).hideImm();
        }
        AppMethodBeat.o(12552);
    }
}
