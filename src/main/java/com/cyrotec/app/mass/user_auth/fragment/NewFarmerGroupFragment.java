/*
 * Hosts a vertically paged feed of short videos, with one child NewFarmerVideoFragment per page
 * and a comment panel for the video on screen. Video lists come from the arguments, a paged server
 * request or AgricultureNearBuyUtil, and each batch passes through appendVideos, which keeps
 * fragments and videoEntities aligned by index. currentIndex points into both lists and drives the
 * comment panel, the play-duration reports and the visibility hints. Comments load pageSize at a
 * time through loadComments and handleCommentResponse, and they are posted by sendComment from
 * either the inline input or TreasureSendCommentDialog. Bus events delivered by
 * NewFarmerGroupFragment$$EventBinder open the panel, hide the loading animation and forward
 * follow changes.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.activity.NewAgricultureActivity;
import com.cyrotec.app.mass.user_auth.adapter.MyFragmentStatePagerAdapter;
import com.cyrotec.app.mass.user_auth.adapter.TreasureDetailCommentAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.view.TreasureSendCommentDialog;
import com.cyrotec.app.mass.user_auth.view.VerticalViewPager;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.NewFramerListEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.util.AgricultureNearBuyUtil;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.TimeUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.media.video.fragment.jc.JcVideoFragment;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@PageID("page_video_newfarmer")
@PageName("新农视频频道")
public class NewFarmerGroupFragment extends YmtPluginFragment implements View.OnClickListener
        , View.OnLayoutChangeListener, ViewPager.OnPageChangeListener, TreasureSendCommentDialog.OnTextSendListener {

    /**
     * Bundle keys that parseArguments reads: a dynamic id string, an int start position and an
     * entity serialised as JSON.
     */
    public static String dynamicIdKey = "dynamic_id";
    public static String itemPositionKey = "item_position";
    public static String requestIndexKey = "request_index";
    public static String entityKey = "entity";
    /**
     * Action name of the String event that carries an activity's simple class name and opens the
     * comment panel; see showCommentArea.
     */
    public static final String ACTION_SHOW_COMMENT = "action_show_comment_nerfarmer";
    private static final String ACTION_DISMISS_LOADING = "action_dismiss_loading";
    public NBSTraceUnit nbsTraceUnit;
    private View rootView;
    String videoUrlKey = "v_url";
    String preUrlKey = "p_url";
    EditText commentInput;
    RelativeLayout sendCommentLayout;
    RelativeLayout commentsLayout;
    RelativeLayout upSlideLayout;
    private View bottomLine;
    private View gradientLine;
    /**
     * One third of the display height in pixels, set in initViews. onLayoutChange treats any
     * growth of the bottom edge larger than this as the soft keyboard closing.
     */
    int keyboardThreshold = 0;
    private RelativeLayout commentsContainer;
    View loadingFooter;
    View noMoreView;
    /**
     * Server offset of the next comment page. It is reset to 0 for a first load and advanced by
     * pageSize after each response, giving 0, 20, 40 and so on.
     */
    private int commentOffset;
    /**
     * Index one past the last visible list row, header and footer rows included, updated on every
     * scroll.
     */
    int lastVisibleItem;
    long commentCount = 0;
    TextView commentCountText;
    TreasureDetailCommentAdapter commentAdapter;
    ArrayList<BusinessCircleCommentEntity> comments = new ArrayList<>();
    View headerView;
    private int pageSize = 20;
    /**
     * hasMore stops further comment pages once a short or empty page arrives. isRequesting keeps a
     * second comment request from starting while one is in flight.
     */
    boolean hasMore = true;
    boolean isRequesting = false;
    ListView commentListView;
    private TextView publishText;
    RelativeLayout treasureLayout;
    public long dynamicId;
    public String content;
    public QuickBuyEntity quickBuy;
    public long customerId;
    TreasureSendCommentDialog sendCommentDialog;
    /**
     * Comment being replied to, set by tapping a row. When it is null, a new comment is addressed
     * to the video's author. It is cleared after a successful post or when the input is dismissed
     * empty.
     */
    BusinessCircleCommentEntity replyTarget;
    private UnBinder eventUnBinder;
    private GifView loadingGif;
    private GifView upSlideGif;
    String sourceText;
    boolean isPhoneBound;
    /**
     * Parallel lists: appendVideos adds each fragment together with its entity, so in this class
     * index i of both refers to the same video.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<NewFramerListEntity> videoEntities = new ArrayList<>();
    private VerticalViewPager videoPager;
    private MyFragmentStatePagerAdapter pagerAdapter;
    /**
     * Offset of the next server video page, advanced by pageStep after each successful fetch for
     * listType 0.
     */
    int listOffset;
    int pageStep = 10;
    /**
     * True when the comment panel must refetch the next time it opens. It is set on each page
     * change and cleared after a comment response, so reopening the panel on the same video keeps
     * its list.
     */
    boolean shouldReload = true;
    private boolean hasMoreVideos = true;
    /**
     * Index of the page on screen. It starts from the item_position argument and then follows
     * onPageSelected.
     */
    int currentIndex = 0;
    private boolean firstResume = true;
    private List<NewFramerListEntity> argEntities = new ArrayList<>();//需要展示的视频
    private String timeText = "刚刚";
    /**
     * Selects the video source: 0 pages through the server list and 2 uses AgricultureNearBuyUtil.
     * The value comes from the int argument named type.
     */
    private int listType = 0;

    public NewFarmerGroupFragment() {
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Taps repeated too quickly are dropped before any logging. The early return still calls
        // the instrumentation exit, so enter and exit calls stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        switch (view.getId()) {
            // Tapping the inline input opens the full-width comment dialog, but only while the
            // comment list is showing.
            case R.id.et_comment:
                if (commentsLayout.getVisibility() == View.VISIBLE) {
                    showCommentDialog();
                }
                break;
            case R.id.rl_comments:
            case R.id.iv_close_commen:
                // The list background and the close icon both hide the whole panel. A second tap
                // within 500 ms is ignored.
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)) {
                    break;
                }
                commentsLayout.setVisibility(View.GONE);
                sendCommentLayout.setVisibility(View.GONE);
                gradientLine.setVisibility(View.GONE);
                commentsContainer.setVisibility(View.GONE);
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "评论消失");
                break;
            case R.id.iv_back:
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    break;
                }

                break;
            case R.id.tv_publish:
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    break;
                }
                // Posts the trimmed inline text. An empty or whitespace-only input sends nothing,
                // but the publish event is still tracked.
                if (commentInput != null && !TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                    sendComment(commentInput.getText().toString().trim());
                }
                StatServiceUtil.trackEvent("new_agriculture_video", "function", "发布评论");
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment", container );
        // The inflated view is kept across view recreation. A reused view is detached from its old
        // parent first, since a View can have only one parent. Arguments are parsed, views set up
        // and videos loaded only on first inflation.
        boolean firstInflation = rootView == null;
        if (rootView == null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.activity_video_agriculture_layout, container, false);
            parseArguments();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (firstInflation) {
            initViews();
            // With no argument entities, the first batch is fetched from the source that listType
            // selects. Otherwise those entities become the first pages without any request.
            if (argEntities == null || argEntities.isEmpty()) {
                loadMoreVideos();
            } else {
                if (argEntities != null) {
                    appendVideos(argEntities,false);
                }
            }
        }
        View ymtFragmentView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd( getClass().getName(),"com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment");
        return ymtFragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registers the bus handlers for the whole fragment lifetime. The UnBinder is released in
        // onDestroy or onDetach, and its isUnbind check stops the second of these from unbinding
        // again.
        eventUnBinder = RxEvents.getInstance().binding(this);
        NBSFragmentSession.fragmentOnCreateEnd( getClass().getName());
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String dynamic_id_str = bundle.getString(NewFarmerGroupFragment.dynamicIdKey);
            // A missing id becomes 0, so the later parse does not throw because the key is absent.
            if (TextUtils.isEmpty(dynamic_id_str)) {
                dynamic_id_str = "0";
            }

            // getInt yields 0 when the key is absent, so playback starts at the first page by
            // default.
            int item_position_num = bundle.getInt(NewFarmerGroupFragment.itemPositionKey);

            try {
                // A parse failure is logged and leaves argEntities unchanged. If fromJson yields
                // null, the null is still added and appendVideos later skips it.
                NewFramerListEntity newFramerListEntity = JsonHelper.fromJson(bundle.getString(NewFarmerGroupFragment.entityKey), NewFramerListEntity.class);
                if (argEntities == null) {
                    argEntities = new ArrayList<>();
                }
                argEntities.add(newFramerListEntity);
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
                e.printStackTrace();
            }

            try {
                dynamicId = Long.parseLong(dynamic_id_str);
                // currentIndex is set only when the id parses, so a malformed id also discards the
                // start position.
                currentIndex = item_position_num;
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
                e.printStackTrace();
            }
            try{
                listType = bundle.getInt("type");
            }catch (Exception e){
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
                listType = 0;
                e.printStackTrace();
            }

            // Type 2 replaces any parsed entity with the list already held by
            // AgricultureNearBuyUtil.
            if(listType == 2){
                argEntities = AgricultureNearBuyUtil.getInstance().getEntityList();
            }
        }
    }

    private void initViews() {
        commentInput = (EditText) rootView.findViewById(R.id.et_comment);
        commentInput.setOnClickListener(this);
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // A focus change within 500 ms of an earlier guarded click is ignored. Otherwise,
                // gaining focus opens the dialog, but only while the comment list is visible.
                if (OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    return;
                }
                if (hasFocus) {
                    if (commentsLayout.getVisibility() == View.VISIBLE) {
                        showCommentDialog();
                    }
                }
            }
        });
        sendCommentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_send_comment);
        sendCommentLayout.setOnClickListener(this);

        if (getActivity() != null) {
            // For example, a 1920-pixel-high display gives 640, so only a bottom shift above 640
            // pixels counts as the keyboard closing.
            keyboardThreshold = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        }


        commentListView = (ListView) rootView.findViewById(R.id.list_comment);
        // The loading footer is attached now. noMoreView is only inflated here;
        // handleCommentResponse attaches it when paging ends.
        loadingFooter = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        loadingFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        commentListView.addFooterView(loadingFooter);
        noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView tv_no_more = (TextView) noMoreView.findViewById(R.id.tv_no_more);
        noMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        tv_no_more.setOnClickListener(this);

        // The adapter shares the comments list, so edits to that list show after a notify call.
        // The id passed is whatever parseArguments has set by this point.
        commentAdapter = new TreasureDetailCommentAdapter(getContext(), comments, String.valueOf(dynamicId));
        commentListView.setFastScrollEnabled(false);
        commentListView.setVerticalScrollBarEnabled(false);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Requests the next page when the scroll state changes with the last row reached.
                // For example, 20 comments plus a header and a footer make 22 rows. With rows 10
                // to 21 visible, lastVisibleItem is 22, which is at least 20, so
                // loadComments(true) appends the next page.
                if (commentAdapter.getCount() > 0 && (lastVisibleItem >= commentAdapter.getCount()) && hasMore) {
                    loadComments(true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible row and i1 the number of visible rows, so their sum is
                // one past the last visible row.
                lastVisibleItem = i + i1;
            }
        });

        commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                hashCode();
                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);

                OnSingleClickListenerUtil.isQuickDoubleClick(500);
                // Row 0 is the header view that loadComments adds, so list position 1 maps to
                // comments index 0. Header and footer taps fall outside the range and are ignored.
                int result_position = position - 1;
                if (result_position > comments.size() - 1 || result_position < 0) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // Only other users' comments that have a server id can be replied to. Comments
                // added locally after posting carry id 0, so they are refused, as are the user's
                // own.
                if (comments.get(result_position).from_customer_id != UserInfoManager.getInstance().getCustomerId() && comments.get(result_position).id != 0) {
                    replyTarget = comments.get(result_position);
                    // The inline input and the dialog both get the reply hint so that they stay in
                    // step.
                    commentInput.setHint("回复@" + replyTarget.from_customer_name);
                    if (sendCommentDialog != null) {
                        sendCommentDialog.setHint("回复@" + replyTarget.from_customer_name);
                    }
                } else {
                    ToastUtil.showInCenter("不能给自己评论哦");
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        commentsContainer = (RelativeLayout) rootView.findViewById(R.id.rl_comments);
        commentsContainer.setOnClickListener(this);

        commentCountText = (TextView) rootView.findViewById(R.id.tv_commen_num);
        closeCommentIcon = (ImageView) rootView.findViewById(R.id.iv_close_commen);
        closeCommentIcon.setOnClickListener(this);

        commentsLayout = (RelativeLayout) rootView.findViewById(R.id.ll_comments);
        commentsLayout.setOnClickListener(this);

        gradientLine = rootView.findViewById(R.id.gradient_line);

        videoPager = (VerticalViewPager) rootView.findViewById(R.id.video_view_pager);
        // Keeps one page on each side of the current one alive.
        videoPager.setOffscreenPageLimit(1);
        videoPager.setOnPageChangeListener(this);
        treasureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_treasure);
        treasureLayout.setOnClickListener(this);
        publishText = (TextView) rootView.findViewById(R.id.tv_publish);
        publishText.setOnClickListener(this);

        // The dialog reports sends, text edits and dismissal back to this fragment through its
        // OnTextSendListener methods.
        sendCommentDialog = new TreasureSendCommentDialog(getActivity(), R.style.InputDialog);
        sendCommentDialog.setOnTextSendListener(this);

        loadingGif = (GifView) rootView.findViewById(R.id.loading_gif);
        loadingGif.setGifResource(R.raw.video_loadding);
        // Stays hidden until a new page's player needs to load; the dismiss-loading event hides it
        // again.
        loadingGif.setVisibility(View.GONE);

        bottomLine = rootView.findViewById(R.id.line_bottom);

        upSlideLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gif_view);
        upSlideGif = (GifView) rootView.findViewById(R.id.gif_view);
    }

    final void showCommentDialog() {
        if (getActivity() != null && getActivity().getWindowManager() != null) {
            Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();

            // Stretches the dialog to the full display width before it is shown.
            WindowManager.LayoutParams attributes = sendCommentDialog.getWindow().getAttributes();
            attributes.width = defaultDisplay.getWidth();
            sendCommentDialog.getWindow().setAttributes(attributes);

            sendCommentDialog.setCancelable(true);
            sendCommentDialog.setCanceledOnTouchOutside(true);
            // Asks for the soft keyboard to be visible when the dialog appears.
            sendCommentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            sendCommentDialog.show();
            // The inline send bar is hidden while the dialog is up, and onDialogDismiss shows it
            // again.
            gradientLine.setVisibility(View.INVISIBLE);
            sendCommentLayout.setVisibility(View.INVISIBLE);
        }

        StatServiceUtil.trackEvent("new_agriculture_video", "function", "点击开始输入评论");
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
        // Any page change marks the comment panel stale, so the next open fetches the new video's
        // comments.
        shouldReload = true;

        if (currentIndex > arg0) {
            StatServiceUtil.trackEvent("new_agriculture_video", "function", "silde_down");
        } else if (currentIndex < arg0) {
            StatServiceUtil.trackEvent("new_agriculture_video", "function", "silde_up");
        }

        // Reports the outgoing video's play time before currentIndex moves, because
        // reportPlayDuration reads the page at currentIndex.
        reportPlayDuration();
        currentIndex = arg0;
        // An open comment panel belongs to the previous video, so it is closed on page change.
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
        }

        // Header info is refreshed only when both lists hold the newly selected page.
        if (videoEntities != null && currentIndex < videoEntities.size() && videoEntities.get(currentIndex) != null) {
            if (fragments != null && fragments.size() > 0 && currentIndex < fragments.size() && fragments.get(currentIndex) != null) {
                if (fragments.get(currentIndex) instanceof NewFarmerVideoFragment) {
                    updateVideoInfo(videoEntities.get(currentIndex));

                    // The loading animation is shown unless the page's player is a
                    // JcVideoFragment. The dismiss-loading event hides it again.
                    if (!(((NewFarmerVideoFragment) fragments.get(arg0)).playerFragment instanceof JcVideoFragment)) {
                        loadingGif.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.GONE);
                    }
                }

            }
        }

        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            // Prefetches when the second-to-last page is selected. For example, with 10 pages,
            // selecting index 8 loads the next batch, provided the last batch was not empty.
            if (arg0 == pagerAdapter.getCount() - 2 && hasMoreVideos) {
                loadMoreVideos();
            }
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }

        NBSActionInstrumentation.onPageSelectedExit();
    }

    private void reportPlayDuration() {
        // Nothing is reported unless a current page exists in both lists.
        if (videoEntities == null || videoEntities.size() == 0 || fragments == null || fragments.size() == 0 || currentIndex >= fragments.size() || currentIndex == -1 || currentIndex >= videoEntities.size()) {
            return;
        }


        // The casts hold because appendVideos adds only NewFarmerVideoFragment instances to
        // fragments.
        float playDuration = ((NewFarmerVideoFragment) fragments.get(currentIndex)).getVideoPosition();
        float allPlayTime = ((NewFarmerVideoFragment) fragments.get(currentIndex)).getVideoDuration();
        // A non-positive duration from the player falls back to the duration stored on the
        // entity's first video.
        if (allPlayTime <= 0) {
            NewFramerListEntity newFramerListEntity = videoEntities.get(currentIndex);
            if (newFramerListEntity != null && newFramerListEntity.video != null && newFramerListEntity.video.size() > 0) {
                VideoPicUploadEntity propertyEntity = newFramerListEntity.video.get(0);
                if (propertyEntity != null) {
                    allPlayTime = propertyEntity.getDuration();
                }
            }
        }

        // Negative values are not sent. A zero duration with no fallback is still sent.
        if (allPlayTime < 0 || playDuration < 0) {
            return;
        }

        // The response is ignored. Long.parseLong throws if the dynamic id is not numeric.
        API.request(new UserInfoApi.VideoDurationPlayCallBackRequest(Long.parseLong(videoEntities.get(currentIndex).getDynamicId()), allPlayTime, playDuration, "新农视频"), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {

            }
        }, YMTSupportApp.getApp().getRequestTag());

    }

    private void updateVideoInfo(NewFramerListEntity newFramerListEntity) {
        if (newFramerListEntity == null) {
            return;
        }
        try {
            customerId = newFramerListEntity.customer_id;
            // If the id does not parse, the fields before it are already updated. The rest,
            // including the count text, keep the previous video's values.
            dynamicId = Long.parseLong(newFramerListEntity.getDynamicId());
            commentCount = newFramerListEntity.comment_num;
            content = newFramerListEntity.content;
            // created_time is in seconds and TimeUtil.format takes milliseconds, so a value of 60
            // becomes 60000.
            timeText = TimeUtil.format(newFramerListEntity.created_time * 1000L);
            showCount = newFramerListEntity.show_count;
            commentCountText.setText("全部评论(" + commentCount + ")");
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
            e.printStackTrace();
        }
    }

    private void sendComment(final String content) {
        StatServiceUtil.trackEvent("video_channel", "function", "send_comment");
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return;
        }

        // A logged-out user with no bound phone is sent to SMS verification and nothing is posted.
        // With a bound phone only the toast is shown and nothing is posted either.
        if (UserInfoManager.getInstance().getCustomerId() == 0) {
            ToastUtil.show("您还未登陆，无法发表评论！");
            if (!PhoneNumberManager.getInstance().hasPhoneNumber()) {
                PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getAttachActivity(), false);
                return;
            }
            return;
        }

        DialogHelper.showProgressDialog(getAttachActivity());

        // A reply goes to the replied comment's author, with that comment's id. Otherwise the
        // comment goes to the video's author with reply id 0.
        long destid = customerId;
        long replyId = 0L;
        if (replyTarget != null) {
            destid = replyTarget.from_customer_id;
            replyId = replyTarget.id;
        }

        UserInfoApi.AddCommentRequest addCommentRequest = new UserInfoApi.AddCommentRequest(dynamicId, content, destid, customerId, replyId, 0);
        api.fetch(addCommentRequest, new APICallback() {

            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse rsp) {
                UserInfoApi.AddCommentResponse response = (UserInfoApi.AddCommentResponse) rsp;
                // The progress dialog is dismissed either here, on a non-null response of the
                // expected request type, or in failedResponse.
                if (request instanceof UserInfoApi.AddCommentRequest && response != null) {
                    DialogHelper.dismissProgressDialog();
                    if (!response.isStatusError()) {

                        if (commentInput != null) {
                            commentInput.setText("");
                            commentInput.setHint("我也来说说...");
                            if (getActivity() instanceof YmtPluginActivity) {
                                ((YmtPluginActivity) getActivity()).hideImm();
                            }
                        }

                        if (sendCommentDialog != null) {
                            sendCommentDialog.setText("");
                            sendCommentDialog.setHint("我也来说说...");
                        }

                        // The new comment is shown at the top at once, without a refetch. Its id
                        // of 0 marks it as local, and the row click handler refuses to reply to
                        // such comments.
                        BusinessCircleCommentEntity commentEntity = new BusinessCircleCommentEntity();
                        commentEntity.content = content;
                        commentEntity.msg_time = "刚刚";
                        commentEntity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                        commentEntity.from_customer_name = UserInfoManager.getInstance().getNickName();
                        commentEntity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                        commentEntity.id = 0L;
                        // lz is set when the poster is the video's own author.
                        if (UserInfoManager.getInstance().getCustomerId() == customerId) {
                            commentEntity.lz = 1;
                        }
                        if (replyTarget != null) {
                            commentEntity.to_customer_name = replyTarget.from_customer_name;
                            commentEntity.to_customer_id = replyTarget.from_customer_id;
                        }
                        comments.add(0, commentEntity);
                        commentAdapter.notifyDataSetChanged();
                        // The incremented count is copied to the entity and to the child fragment,
                        // so the count stays right after paging away and back.
                        commentCount++;
                        if ((videoEntities != null && currentIndex < videoEntities.size() && videoEntities.get(currentIndex) != null)) {
                            videoEntities.get(currentIndex).comment_num = commentCount;
                        }

                        if (fragments != null && currentIndex < fragments.size() && fragments.get(currentIndex) != null) {
                            if (fragments.get(currentIndex) instanceof NewFarmerVideoFragment) {
                                ((NewFarmerVideoFragment) fragments.get(currentIndex)).updateCommentCount(commentCount);
                            }
                        }
                        commentCountText.setText("全部评论(" + commentCount + ")");
                        // Clearing the target makes the next post a top-level comment again.
                        replyTarget = null;
                    }
                }
            }

            @Override
            public void failedResponse(int code, String msg, Header[] headers) {
                DialogHelper.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin( getClass().getName(),"com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment");
        super.onResume();

        if (getActivity() != null && getActivity().getWindow() != null) {
            isPhoneBound = PhoneNumberManager.getInstance().hasPhoneNumber();
            // The swipe-up guide is scheduled only while the stored guide state is 0. Showing it,
            // 500 ms later, stores 1, so later resumes skip it.
            if (firstResume) {
                if (UserAuthPrefrences.getSharedInstance().getUpSlideGuideState() == 0) {
                    upSlideGif.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUpSlideHint();
                            UserAuthPrefrences.getSharedInstance().setUpSlideGuideState(1);
                        }
                    }, 500);
                }

                firstResume = false;
            } else {
                // Later resumes restore the current child's visible hint, but inside
                // NewAgricultureActivity only while its tab 0 is selected.
                try {
                    if (fragments != null && fragments.size() > 0 && currentIndex < fragments.size() && videoEntities != null && videoEntities.size() > 0 && fragments.get(currentIndex) != null) {


                        if (getActivity() != null && getActivity() instanceof NewAgricultureActivity) {
                            if (((NewAgricultureActivity) getActivity()).getTab() == 0) {
                                fragments.get(currentIndex).setUserVisibleHint(true);
                            }
                        } else {
                            fragments.get(currentIndex).setUserVisibleHint(true);
                        }
                    }
                } catch (Exception e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
                    e.printStackTrace();
                }

            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd( "com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
        // Drops the page lists and the pager reference. Later callbacks see null lists, and their
        // null checks skip the page work.
        releaseFragments();
        if (upSlideGif != null) {
            upSlideGif = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (eventUnBinder != null && !eventUnBinder.isUnbind()) {
            eventUnBinder.unbind();
        }
    }

    public void handleBackPress() {
        // Back presses go first to the video player, then close an open comment panel, and only
        // then hide the swipe-up guide.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        if (sendCommentLayout.getVisibility() == View.VISIBLE && commentsLayout.getVisibility() == View.VISIBLE) {
            sendCommentLayout.setVisibility(View.GONE);
            commentsLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);
            return;
        }
        if (upSlideLayout.getVisibility() == View.VISIBLE) {
            upSlideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause( getClass().getName(),isVisible());
        // Reports the current play time and releases every player before the fragment pauses.
        reportPlayDuration();
        try {
            if (fragments != null && fragments.size() > 0 && currentIndex < fragments.size()) {
                fragments.get(currentIndex).setUserVisibleHint(false);
            }
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment reports play time, hides the current child and releases all players.
        // Showing it mirrors the later-resume branch of onResume.
        if (!isVisibleToUser) {
            try {
                reportPlayDuration();
                if (fragments != null && fragments.size() > 0 && currentIndex < fragments.size()) {
                    fragments.get(currentIndex).setUserVisibleHint(false);
                }
                JCVideoPlayer.releaseAllVideos();
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
                e.printStackTrace();
            }
        } else {
            try {
                if (fragments != null && fragments.size() > 0 && currentIndex < fragments.size() && videoEntities != null && videoEntities.size() > 0 && fragments.get(currentIndex) != null) {
                    if (getActivity() != null && getActivity() instanceof NewAgricultureActivity) {
                        if (((NewAgricultureActivity) getActivity()).getTab() == 0) {
                            fragments.get(currentIndex).setUserVisibleHint(true);
                        }
                    } else {
                        fragments.get(currentIndex).setUserVisibleHint(true);
                    }
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero values, as on the first layout, are skipped. For example, with a threshold of 640,
        // a bottom moving from 1100 to 1920 grows by 820 and hides the send bar.
        if(oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold){
            sendCommentLayout.setVisibility(View.GONE);
        }
    }

    private void releaseFragments() {
        try {
            // The lists are cleared and nulled only when pages were created. With no pages,
            // videoEntities and videoPager stay set.
            if (fragments != null && fragments.size() > 0) {
                fragments.clear();
                fragments = null;
                if (videoEntities != null) {
                    videoEntities.clear();
                }
                videoEntities = null;
                videoPager = null;
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
            e.printStackTrace();
        }
    }

    public void loadComments(final boolean reload) {
        // With no network, the request flag is reset so that a later attempt is not blocked.
        if (NetUtil.getNetType(getAttachActivity()) == 0) {
            isRequesting = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }

        if (isRequesting) {
            return;
        }

        // reload false starts from the first page and clears the list on response. reload true
        // appends the page at commentOffset.
        if (!reload) {
            commentOffset = 0;
            hasMore = true;
        }

        isRequesting = true;

        // Requests pageSize comments for the current dynamicId, starting at commentOffset.
        api.fetch(new UserInfoApi.DynamicCommentListRequest(dynamicId, commentOffset, pageSize, "desc"), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse rsp) {
                UserInfoApi.DynamicCommentListResponse response = (UserInfoApi.DynamicCommentListResponse) rsp;
                // A response of another type leaves the list untouched, but the flags below are
                // still cleared.
                if (request instanceof UserInfoApi.DynamicCommentListRequest && response != null) {

                    if (!reload) {
                        comments.clear();
                        // The header is removed and added again so that it shows the current
                        // video's text, time and view count above the new list.
                        if (commentListView.getHeaderViewsCount() > 0 && headerView != null) {
                            commentListView.removeHeaderView(headerView);
                        }
                        updateCommentHeader();
                        if (headerView != null) {
                            commentListView.addHeaderView(headerView);
                        }
                        if (commentListView.getFooterViewsCount() > 0) {
                            commentListView.removeFooterView(loadingFooter);
                            commentListView.removeFooterView(noMoreView);
                        }
                    }
                    handleCommentResponse(response, false);
                }

                // Clearing shouldReload lets showCommentArea reuse this list until the page
                // changes.
                isRequesting = false;
                shouldReload = false;
            }
        });
    }

    /*添加头*/
    public void updateCommentHeader() {
        // The header view is inflated once and reused for every video; only its texts are
        // refreshed.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_comment_list_layout, null);
        }
        if (headerView != null) {
            TextView tv_content = (TextView) headerView.findViewById(R.id.tv_content);
            tv_content.setText(content == null ? "" : content);
            TextView tv_time = (TextView) headerView.findViewById(R.id.tv_time);
            tv_time.setText(timeText == null ? "" : timeText);
            TextView tv_check_num = (TextView) headerView.findViewById(R.id.tv_check_num);
            // showCount is the value that updateVideoInfo last copied from the current entity.
            tv_check_num.setText(showCount + "浏览");

        }
    }

    private void handleCommentResponse(UserInfoApi.DynamicCommentListResponse result, boolean isCommentAdd) {
        // An error or an empty page ends paging and swaps the footers for the no-more view.
        if (result == null || result.isStatusError() || result.getResult() == null || result.getResult().size() <= 0) {
            if (commentListView.getFooterViewsCount() > 0) {
                commentListView.removeFooterView(loadingFooter);
                commentListView.removeFooterView(noMoreView);
            }
            if (loadingFooter != null) {
                loadingFooter.setVisibility(View.GONE);
            }
            noMoreView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreView);
            hasMore = false;
            return;
        }

        int length = result.getResult().size();
        comments.addAll(result.getResult());
        // A page shorter than pageSize is the last one. For example, 13 results against a page
        // size of 20 are added and then paging ends.
        if (length < pageSize) {
            if (loadingFooter != null) {
                loadingFooter.setVisibility(View.GONE);
                noMoreView.setVisibility(View.VISIBLE);
                commentListView.removeFooterView(loadingFooter);
                commentListView.addFooterView(noMoreView);
            }

            hasMore = false;
        }

        if (comments.size() == 0) {
            loadingFooter.setVisibility(View.GONE);
            commentListView.removeFooterView(loadingFooter);
            noMoreView.setVisibility(View.VISIBLE);
            commentListView.addFooterView(noMoreView);
        }


        if(commentAdapter != null){
            // commentOffset is still 0 for the first page, so the adapter is invalidated; later
            // pages only notify a change.
            if (commentOffset == 0) {
                commentAdapter.notifyDataSetInvalidated();
            } else {
                commentAdapter.notifyDataSetChanged();
            }
        }
        // Advances by a full pageSize even when fewer comments came back; paging has then already
        // ended, and a first load resets the offset.
        commentOffset += pageSize;

    }


    public void loadMoreVideos() {
        if (NetUtil.getNetType(getActivity()) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // The blocking progress dialog is shown only for the first load, when no pages exist yet.
        if (fragments == null || fragments.size() == 0) {
            DialogHelper.showProgressDialogV2(getActivity());
        }
        fetchVideoList(listOffset);
    }

    public void fetchVideoList(int offset) {
        // Only types 0 and 2 have a source; any other type issues no request.
        if(listType == 0) {
            api.fetch(new UserInfoApi.GetNewFarmerVideoListRequest(offset), new APICallback() {
                @Override
                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                    UserInfoApi.GetNewFarmerVideoListResponse getNewFarmerVideoListResponse = (UserInfoApi.GetNewFarmerVideoListResponse) response;
                    DialogHelper.dismissProgressDialog();
                    if (!getNewFarmerVideoListResponse.isStatusError()) {
                        appendVideos(getNewFarmerVideoListResponse.result, false);
                        // The offset advances only after a successful response, so a failed page
                        // is requested again at the same offset.
                        listOffset += pageStep;
                    }
                }

                @Override
                public void failedResponse(int errorCode,String errorMessage,Header[] headers) {
                    DialogHelper.dismissProgressDialog();
                    super.failedResponse(errorCode,errorMessage,headers);
                }
            });
        }else if (listType == 2){
            // Type 2 ignores the offset, and its results arrive through the list overload of
            // requestResponse.
            AgricultureNearBuyUtil.getInstance().post(new AgricultureNearBuyUtil.CallBack() {
                @Override
                public void requestSucceed() {

                }

                @Override
                public void requestFailed() {
                    DialogHelper.dismissProgressDialog();
                }

                @Override
                public void requestResponse(UserInfoApi.GetNewFarmerVideoListResponse response) {

                }

                @Override
                public void requestResponse(List<NewFramerListEntity> newFramerListEntities) {
                    appendVideos(newFramerListEntities,false);
                    DialogHelper.dismissProgressDialog();
                }
            });
        }
    }

    public void appendVideos(List<NewFramerListEntity> newFramerListEntities,boolean needRDrawPage) {
        // An empty batch marks the source as exhausted, which stops the prefetch in
        // onPageSelected.
        if (newFramerListEntities == null || newFramerListEntities.size() == 0) {
            hasMoreVideos = false;
            DialogHelper.dismissProgressDialog();
            return;
        }

        List<NewFramerListEntity> addedEntities = new ArrayList<>();
        for (int i = 0; i < newFramerListEntities.size(); i++) {
            NewFramerListEntity newFramerListEntity = newFramerListEntities.get(i);
            // An entry gets no page unless its first video has both a video URL and a preview URL.
            // Skipped entries are also left out of videoEntities, which keeps the two lists
            // aligned.
            if (newFramerListEntity == null || newFramerListEntity.video == null || ListUtil.isEmpty(newFramerListEntity.video)) {
                continue;
            }
            VideoPicUploadEntity videoObj = newFramerListEntity.video.get(0);

            if (videoObj == null) {
                continue;
            }
            String v_url = videoObj.getV_url();
            String pre_url = videoObj.getPre_url();

            if (pre_url == null || v_url == null || TextUtils.isEmpty(v_url) || TextUtils.isEmpty(pre_url)) {
                continue;
            }

            Fragment fragment = new NewFarmerVideoFragment();
            Bundle args = new Bundle();
            args.putString(videoUrlKey, v_url);
            args.putString(preUrlKey, pre_url);
            args.putSerializable("detail", newFramerListEntity);
            // index is the position within this batch, not the pager position. If the batch's
            // second entry is skipped, its third entry gets index 2 but lands one slot earlier in
            // the pager.
            args.putSerializable("index", i);
            fragment.setArguments(args);

            if (fragments != null) {
                fragments.add(fragment);
            }
            addedEntities.add(newFramerListEntity);
        }

        if (videoEntities != null) {
            videoEntities.addAll(addedEntities);
        }

        // The existing adapter is refreshed in place unless a redraw is requested or no adapter
        // exists yet. A new adapter wraps the same fragments list.
        if (pagerAdapter != null && !needRDrawPage) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            if (fragments != null && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                pagerAdapter = new MyFragmentStatePagerAdapter(getActivity().getSupportFragmentManager(), fragments);
                videoPager.setAdapter(pagerAdapter);
            }
        }

        if (videoEntities != null && currentIndex < videoEntities.size() && videoEntities.get(currentIndex) != null) {
            updateVideoInfo(videoEntities.get(currentIndex));
        }

        // Restores the page chosen by parseArguments or onPageSelected after the pages change.
        videoPager.setCurrentItem(currentIndex);

        if (fragments != null && currentIndex < fragments.size() && fragments.get(currentIndex) != null) {
            // Marks the current child visible, then calls markPendingCollectCheck on it.
            fragments.get(currentIndex).setUserVisibleHint(true);
            ((NewFarmerVideoFragment) fragments.get(currentIndex)).markPendingCollectCheck();

            // The loading animation is shown only when the current page came from this batch. For
            // example, 10 existing pages plus 8 new ones make 18, so a currentIndex from 10 to 17
            // qualifies.
            if (currentIndex >= fragments.size() - addedEntities.size() && !(((NewFarmerVideoFragment) fragments.get(currentIndex)).playerFragment instanceof JcVideoFragment)) {
                loadingGif.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
            }

        }

        // Ends any progress dialog that loadMoreVideos opened.
        DialogHelper.dismissProgressDialog();
    }

    public void showCommentArea(String sourceClass) {
        // The event carries an activity's simple class name, and only a fragment whose host
        // activity has that name responds.
        if (getActivity() != null && getActivity().getClass().getSimpleName().equals(sourceClass)) {
            if(OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                return;
            }

            commentsContainer.setVisibility(View.VISIBLE);
            // A stale panel fetches the first page. If nothing is typed, it also resets the hint
            // and the reply target.
            if(shouldReload){
                loadComments(false);
                if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
                    commentInput.setHint("我也来说说...");
                    sendCommentDialog.setHint("我也来说说...");
                    replyTarget = null;
                }
            }

            commentsLayout.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
            gradientLine.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onTextSend(String s) {
        sendComment(s);
    }

    @Override
    public void onTextChanged(String s) {
        if (commentInput != null) {
            // Mirrors the dialog's text into the inline input, so the publish button posts the
            // same text.
            commentInput.setText(s);
        }
    }

    @Override
    public void onDialogDismiss() {

        if (sendCommentLayout != null) {

            // An empty dismissal drops the pending reply, while typed text keeps it.
            if (commentInput != null && TextUtils.isEmpty(commentInput.getText())) {
                commentInput.setHint("我也来说说...");
                sendCommentDialog.setHint("我也来说说...");
                replyTarget = null;
            }
            gradientLine.setVisibility(View.VISIBLE);
            sendCommentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentAreaDismiss() {
        if (commentsLayout.getVisibility() == View.VISIBLE) {
            commentsLayout.setVisibility(View.GONE);
            sendCommentLayout.setVisibility(View.GONE);
            gradientLine.setVisibility(View.GONE);

            if (getActivity() instanceof YmtPluginActivity) {
                ((YmtPluginActivity) getActivity()).hideImm();
            }

        }
    }

    public void hideLoadingGif(String msg) {
        // The event's message is not used; only visibility changes here.
        if (loadingGif != null && loadingGif.getVisibility() == View.VISIBLE) {
            loadingGif.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void updateCustomerId(Map<String, String> result) {
        try {
            if (fragments != null && fragments.size() > 0 && currentIndex < fragments.size() && fragments.get(currentIndex) != null) {
                if (fragments.get(currentIndex) instanceof NewFarmerVideoFragment) {
                    // Forwards the map's customer_id entry to onFollowChanged on the current page.
                    // A null map throws here and is caught and logged.
                    String customer_id = result.get("customer_id");
                    ((NewFarmerVideoFragment) fragments.get(currentIndex)).onFollowChanged(customer_id);
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment");
            e.printStackTrace();
        }
    }

    /**
     * Called only from the first-resume branch of onResume. It loads the swipe-up animation and
     * shows the guide overlay.
     */
    final void showUpSlideHint() {
        if (upSlideGif != null) {
            upSlideGif.setGifResource(R.raw.gif_up_silde);
        }
        upSlideLayout.setVisibility(View.VISIBLE);
        upSlideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/NewFarmerGroupFragment$$Lambda$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // A tap dismisses the guide unless it falls within 500 ms of another guarded
                // click.
                if (!OnSingleClickListenerUtil.isQuickDoubleClick(500)){
                    upSlideLayout.setVisibility(View.GONE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getListOffset() {
        return listOffset;
    }

    /**
     * Assigned in initViews and updateVideoInfo respectively; showCount feeds the comment header.
     */
    private ImageView closeCommentIcon;
    private long showCount;

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted( getClass().getName(),"com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd( getClass().getName(),"com.cyrotec.app.mass.user_auth.fragment.NewFarmerGroupFragment");
    }
}
