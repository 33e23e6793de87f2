/*
 * Shows one video post with its comment thread. The post's video and details sit in a list header,
 * the comments page in below it, and the page lets the user like, comment, reply, add the poster
 * to contacts or edit a remark, chat, call, share and, when the viewer owns the post, delete it.
 * onCreate reads the post id and builds the views, then requests the first comment page and
 * registers a local receiver for comment deletion. onResume fetches the post detail again on every
 * resume; binding that detail sets customerId, which the contact, chat and call actions need.
 * Comment pages are fetched by offset and page size, guarded by the loading and hasMore flags, and
 * the list footer switches between a loading footer and a "no more" view. Pulling the sticky
 * layout down enlarges the video to a square, and pulling it up shrinks it to 16:9; the keyboard
 * closing, detected from layout height changes, reopens the comment input.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerStandard;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.DynamicDetailCommenListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessLinstener;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.mass.user_auth.view.DynamicTagView;
import com.cyrotec.app.mass.user_auth.view.StickyLinearLayout;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * The activity itself is the click listener for the delete icon and the add-focus, chat and call
 * buttons, which all go through onClick. It is also the layout-change listener on detailLayout,
 * where onLayoutChange uses height jumps to tell when the soft keyboard opens or closes.
 */
@PageID("page_dynamic_detail_video")
@PageName("视频动态详情页面")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UserDynamicVideoDetailActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Passed to PluginWorkHelper.goIM as the source value of every chat started from this page.
     */
    private static final String SERVICE_SOURCE = "SERVICE_SOURCE_USER_DYNAMIC";

    /**
     * The post id arrives as a string extra and is parsed to a long in onCreate and onNewIntent.
     * getIntent2Me fills only this extra.
     */
    public static String EXTRA_DYNAMIC_ID = "dynamic_id";
    /**
     * Only the value "video" opens the page with the video enlarged. Any other value, or none,
     * starts with the 16:9 video.
     */
    public static String EXTRA_CLICK_ZONE = "click_zone";
    /**
     * Request code passed when the remark page is opened for an already collected poster.
     */
    private static final int REMARK_REQUEST_CODE = 10;

    private FirstNameImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView locationView;
    /**
     * Shows either the comment total or the word "评论". Its tag always holds the count as a number,
     * and the add-comment callback reads it back to increment it.
     */
    TextView commentNumView;
    private TextView checkNumView;
    private TextView praiseNumView;
    private DynamicTagView dynamicTagView;
    private TitleBar titleBar;
    DynamicDetailCommenListAdapter commentAdapter;
    ArrayList<BusinessCircleCommentEntity> comments;
    /**
     * Offset of the next comment page. It is reset to 0 on a refresh and advances by pageSize only
     * when a full page arrives.
     */
    private int commentOffset;
    /**
     * Incremented once for each comment the user posts from this page.
     */
    int commentTotal;
    private RelativeLayout detailLayout;
    /**
     * commentId and replyUserId are set when a row in the list is tapped to reply, and
     * showCommentInput passes them on as the reply target. They keep their values until another
     * row is tapped.
     */
    long commentId;
    long replyUserId;
    private View noMoreView;
    private BusCircleUserTypeTagView certTagView;
    private UserTypeViewV5 privilegeTagView;
    /**
     * Comes from the detail response's can_call and is overwritten by a tapped comment's can_call.
     * callDynamicUser reads it to choose between calling and showing a hint.
     */
    private boolean canCall;
    /**
     * inputPositionX and inputPositionY are recorded when a comment row is tapped for a reply and
     * passed to showCommentInput when the keyboard closes. X is always 0 and Y is the input view's
     * measured height, or both are 0 after an error.
     */
    int inputPositionX;
    int inputPositionY;

    /**
     * title and summary come from the detail response and feed the share builder. Sharing does
     * nothing while title is empty, that is, before the detail has loaded.
     */
    @Nullable
    private String title;
    @Nullable
    private String summary;
    @Nullable
    private String extraText;
    /**
     * True when the detail response has collect == 1 or after a successful add to contacts. It
     * decides whether the focus button adds the poster to contacts or opens the remark page.
     */
    boolean isCollected;
    private ImageView deleteView;
    private View popupView;
    /**
     * Popup holding the delete entry. It is built once in initDeletePopup and placed next to the
     * delete icon by showDeleteMenu.
     */
    PopupWindow deletePopup;
    private TextView deletePopupTextView;

    /**
     * Dim background shown while the delete popup is open and hidden again by the popup's dismiss
     * listener.
     */
    View deleteBgView;
    TextView deleteDynamicView;
    @Nullable
    private BroadcastReceiver deleteCommentReceiver;
    private View headLineView;

    /**
     * Like count from the last detail response. updatePraiseState shows this value plus one after
     * a successful like but never stores the increment.
     */
    private int praiseCount;

    TextView contentView;
    private TextView addFocusView;
    private TextView chatView;
    private TextView callView;
    private View contractView;
    private View userInfoView;
    private JCVideoPlayerStandard videoPlayer;
    /**
     * Reports pulls up and down to the callbacks set in initVideoViews. expandVideo and
     * collapseVideo set its status to "down" and "up".
     */
    StickyLinearLayout stickyLayout;

    private LinearLayout.LayoutParams videoRatioParams;
    private LinearLayout.LayoutParams videoFullParams;
    /**
     * Held so onDestroy can unsubscribe an add-to-contacts request that is still pending.
     */
    @Nullable
    Subscription addBookSubscription;
    public NBSTraceUnit traceUnit;
    private String dynamicIdText;
    long dynamicId;
    @Nullable
    String customerId;
    @Nullable
    private String nickName;
    /**
     * Shared with the comment adapter through setInputView, so replies started from the list and
     * from this page use the same input.
     */
    BCommentInputView commentInputView;
    ListView listView;
    private View headerView;
    private View footerView;
    private ImageView avatarClickView;

    private ImageView commentIconView;
    private ImageView praiseIconView;
    private LinearLayout commentLayout;
    private LinearLayout praiseLayout;
    /**
     * Read once in onCreate before the views are built. onNewIntent does not read it again.
     */
    String clickZone = "";
    /**
     * A page shorter than this size marks the end of the comments. With 20, a reply of 13 rows
     * sets hasMore to false, and a reply of 20 moves the offset on by 20.
     */
    private int pageSize = 20;
    /**
     * hasMore stops the scroll listener from loading past the last page. loading drops a new
     * request while one is in flight.
     */
    boolean hasMore = true;
    boolean loading = false;
    private int screenHeight = 0; //屏幕高度
    /**
     * Set to a third of screenHeight at the end of initVideoViews. A layout height change larger
     * than this is treated as the keyboard opening or closing.
     */
    private int layoutChangeThreshold = 0; //界面变化阈值
    /**
     * Sent with Context.sendBroadcast after the poster is added to contacts.
     */
    String addContactAction = "add_contact_sucess";
    String deleteDynamicAction = "delete_user_dynamic";
    /**
     * Action of the local broadcast that initBroadCast listens for.
     */
    String deleteCommentAction = "delete_user_dynamic_comment";
    int loadState = 0;


    /**
     * Filled on every detail bind, first with the video preview URLs and then with the post's
     * image URLs.
     */
    private List<String> sharePics = new ArrayList<>();
    private boolean canDelete = true;
    /**
     * Intent extra that hides the delete icon when false. It defaults to true, so the owner sees
     * the icon unless a caller turns it off.
     */
    private String canDeleteExtraKey = "is_can_delete";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_video_detail_layout);

        // The extras must be read before initVideoViews, because clickZone decides whether the
        // video starts enlarged.
        dynamicIdText = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        clickZone = getIntent().getStringExtra(EXTRA_CLICK_ZONE);
        canDelete = getIntent().getBooleanExtra(canDeleteExtraKey, true);
        // A missing or empty id closes the page before any view or request is set up.
        if (TextUtils.isEmpty(dynamicIdText)) {
            finish();
            return;
        }
        // On a non-numeric id the page is finished, but the rest of the setup still runs with
        // dynamicId left at its default 0.
        try {
            dynamicId = Long.parseLong(dynamicIdText);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            finish();
        }
        // initVideoViews creates comments, listView and the footers, all of which the comment
        // callback uses, so it must run before getDynamicList. The post detail itself is not
        // requested here but in onResume.
        initVideoViews();
        getDynamicList(true);
        initBroadCast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, so the header, the collect state and customerId
        // refresh after returning from another page such as the remark page.
        initDynamicInfo();

        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. clickZone and canDelete keep their
        // values from the first launch.
        setIntent(intent);
        dynamicIdText = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        if (TextUtils.isEmpty(dynamicIdText)) {
            finish();
            return;
        }
        try {
            dynamicId = Long.parseLong(dynamicIdText);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            finish();
        }
        // If the previous post had reached its last page, the "no more" view replaced the loading
        // footer; this swaps the loading footer back before the new post's comments load.
        if (!hasMore && listView != null && noMoreView != null && footerView != null) {
            footerView.setVisibility(View.VISIBLE);
            noMoreView.setVisibility(View.GONE);
            listView.removeFooterView(noMoreView);
            listView.addFooterView(footerView);
        }
        // Drops the old post's comments and builds a fresh adapter bound to the new id.
        // getDynamicList(false) then resets the offset and hasMore. The header refreshes through
        // onResume, which Android calls after onNewIntent.
        comments.clear();
        commentAdapter = new DynamicDetailCommenListAdapter(this, comments, String.valueOf(dynamicId), UserAuthPrefrences.getSharedInstance().getBusinessCircleIsReplyCommentBtn());
        commentAdapter.setInputView(commentInputView);
        listView.setAdapter(commentAdapter);
        getDynamicList(false);
    }


    private void initVideoViews() {
        titleBar = (TitleBar) findViewById(R.id.tb_common_titlebar);
        // The title bar is transparent with a white back arrow because it sits over the video.
        titleBar.setBackgroundResource(R.color.transparent);
        titleBar.getBackView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_back_white, 0, 0, 0);
        deleteBgView = findViewById(R.id.view_delete_dynamic_bg);
        deleteDynamicView = (TextView) findViewById(R.id.tv_delete_dynamic);
        // The enlarged video is square: its height equals the screen width, for example 1080 by
        // 1080.
        videoFullParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth());
        // The 16:9 height is DisplayUtil.getScreenWidth() * 9 / 16, multiplied before dividing, because 9 / 16
        // alone is 0 in integer math. For example, 1080 * 9 / 16 = 607 after truncation.
        videoRatioParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth() * 9 / 16);

        detailLayout = (RelativeLayout) findViewById(R.id.rl_dynamic_detatil);
        // Feeds onLayoutChange, which uses this layout's bottom edge to notice the soft keyboard.
        detailLayout.addOnLayoutChangeListener(this);
        commentInputView = (BCommentInputView) findViewById(R.id.view_input_comment);
        listView = (ListView) findViewById(R.id.list_dynamic_detail);

        // The post detail lives in a header row inflated without a parent, so it scrolls with the
        // comments as the list's first row.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.user_video_details_head_layout, null);
        avatarView = (FirstNameImageView) headerView.findViewById(R.id.item_business_circle_avatar);
        avatarClickView = (ImageView) headerView.findViewById(R.id.item_avatar_click);
        nicknameView = (TextView) headerView.findViewById(R.id.tv_item_nickname);
        timeView = (TextView) headerView.findViewById(R.id.tv_item_time);
        locationView = (TextView) headerView.findViewById(R.id.tv_item_location);

        praiseLayout = (LinearLayout) headerView.findViewById(R.id.ll_praise);
        commentLayout = (LinearLayout) headerView.findViewById(R.id.ll_comment);
        praiseIconView = (ImageView) headerView.findViewById(R.id.iv_praise);
        commentIconView = (ImageView) headerView.findViewById(R.id.iv_comment);

        commentNumView = (TextView) headerView.findViewById(R.id.tv_comment_num);
        commentNumView.setText("评论");
        commentNumView.setTag(0);  //tag 设置为评论数
        // A tap on the comment button only shrinks the video and logs the event. The input opens
        // later through the sticky layout's pull-up or the keyboard-close path.
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("video_comment_click", "", "");
                collapseVideo();
            }
        });

        dynamicTagView = (DynamicTagView) headerView.findViewById(R.id.dynamic_tags);
        checkNumView = (TextView) headerView.findViewById(R.id.tv_check_num);

        praiseNumView = (TextView) headerView.findViewById(R.id.tv_praise_num);
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatServiceUtil.trackEvent("video_praise_click", "", "");
                // On a successful like, updatePraiseState(true) shows the count plus one in the
                // liked style. A failed or error reply changes nothing. The map only carries
                // dynamic_id back as a string for the event.
                api.fetch(new UserInfoApi.BusinessCircleDynamicPraiserRequest(dynamicId), new APICallback<UserInfoApi.BusinessCircleAddPraiseResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse businessCircleClickPraiserResponse) {
                        if (businessCircleClickPraiserResponse != null && !businessCircleClickPraiserResponse.isStatusError()) {
                            updatePraiseState(true);
                            Map<String, Object> arg = new HashMap<>();
                            arg.put("dynamic_id", dynamicId);
                            StatServiceUtil.trackEvent("dynamic_comment_like", "dynamic_id", String.valueOf(arg.get("dynamic_id")));
                        }
                    }
                });
            }
        });

        certTagView = (BusCircleUserTypeTagView) headerView.findViewById(R.id.user_cert_tag);
        privilegeTagView = (UserTypeViewV5) headerView.findViewById(R.id.user_privilege_tag);
        deleteView = (ImageView) headerView.findViewById(R.id.iv_dynamic_delete);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        deleteView.setOnClickListener(this);
        headLineView = headerView.findViewById(R.id.detail_head_line);
        // Html.fromHtml turns the <br> in the notice into a line break. The view is later added as
        // the list footer when no more comments are left.
        noMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView textView = (TextView) noMoreView.findViewById(R.id.tv_no_more);
        textView.setText(Html.fromHtml("欢迎说两句，要跟楼主发言相关哦<br>请勿发广告评论，多次违规会封禁账号"));
        // Views added as list headers or footers need AbsListView layout params; the footer at 336
        // is set up the same way.
        noMoreView.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT));

        addFocusView = (TextView) headerView.findViewById(R.id.tv_add_focus);
        chatView = (TextView) headerView.findViewById(R.id.tv_chat);
        callView = (TextView) headerView.findViewById(R.id.tv_call);
        stickyLayout = (StickyLinearLayout) findViewById(R.id.sll_video);
        contractView = headerView.findViewById(R.id.ll_contract);
        userInfoView = headerView.findViewById(R.id.ll_user_info);

        addFocusView.setOnClickListener(this);
        chatView.setOnClickListener(this);
        callView.setOnClickListener(this);

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        footerView.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
        // Screen height in pixels, used only to derive layoutChangeThreshold below.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
        if ("video".equals(clickZone)) {
            expandVideo();
        } else {
            collapseVideo();
        }
        // The player's own back button and title are hidden, since the page's title bar provides
        // them.
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        // The header and footer are added before setAdapter, which older Android versions require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        comments = new ArrayList<BusinessCircleCommentEntity>();
        // The reply-button setting from preferences goes to the adapter, which decides how comment
        // rows offer replies.
        int isReplyCommentBtn = UserAuthPrefrences.getSharedInstance().getBusinessCircleIsReplyCommentBtn();
        commentAdapter = new DynamicDetailCommenListAdapter(this, comments, String.valueOf(dynamicId), isReplyCommentBtn);
        commentAdapter.setInputView(commentInputView);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(commentAdapter);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideImm();
                detailLayout.requestFocus();
                return false;
            }
        });
        // The first pull-up only hides the keyboard and clears isFirst. A later pull-up opens the
        // comment input when no draft text is pending and otherwise only hides the keyboard. A
        // pull-down enlarges the video.
        stickyLayout.setUpOrDown(new StickyLinearLayout.UpOrDown() {
            private boolean isFirst = true;

            @Override
            public void onUp() {
                StatServiceUtil.trackEvent("video_comment_show_click", "", "");
                if (!isFirst && TextUtils.isEmpty(commentInputView.getEditTextContent())) {
                    showCommentInput(false, 0, 0);
                } else {
                    isFirst = false;
                    hideImm();
                }
            }

            @Override
            public void onDown() {
                StatServiceUtil.trackEvent("video_page_return_click", "", "");
                expandVideo();
            }
        });

        // Loads the next page when scrolling stops with the last row visible. getCount includes
        // the header and footer; with a header, 20 comments and a footer it is 22, so the trigger
        // is last visible position 21.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if ((view.getCount() == view.getLastVisiblePosition() + 1) && hasMore && !loading) {
                            getDynamicList(true);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Hides the keyboard only while the input holds draft text. Returning false leaves
        // scrolling and item clicks to the list.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (TextUtils.isEmpty(commentInputView.getEditTextContent())) {
                    return false;
                }
                hideImm();
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (view != null) {
                    try {
                        // The header and footers were added without data, so their rows return
                        // null here and are ignored; a comment row gives its index in comments.
                        Object item = parent.getItemAtPosition(position);
                        BusinessCircleCommentEntity comment = item == null ? null : comments.get((Integer) item);
                        if (comment == null) {
                            return;
                        }
                        // A comment addressed to someone other than the current user, and not from
                        // a virtual account, opens that user's profile. Otherwise the tap makes
                        // that comment the reply target by filling commentId, replyUserId and
                        // canCall.
                        if (UserInfoManager.getInstance().getCustomerId() != comment.to_customer_id
                                && comment.is_virtual != 1) {
                            Intent intent = newIntent(UserDynamicInfoActivity.class);
                            intent.putExtra("customer_id", String.valueOf(comment.to_customer_id));
                            startActivity(intent);
                            StatServiceUtil.trackEvent("to_other_comment_list", "", "");
                        } else {
                            StatServiceUtil.trackEvent("add_comment_in_details", "", "");
                            commentId = comment.id;
                            replyUserId = comment.to_customer_id;
                            canCall = comment.can_call == 1 ? true : false;
                            try {
                                // The window location is read and then replaced: X is set to 0 and
                                // Y to the input view's measured height. On any exception both
                                // fall back to 0.
                                int[] coordinates = new int[2];
                                commentInputView.getLocationInWindow(coordinates);
                                coordinates[0] = 0;
                                coordinates[1] = commentInputView.getMeasuredHeight();
                                inputPositionX = coordinates[0];
                                inputPositionY = coordinates[1];
                            } catch (Exception e) {
                                inputPositionX = 0;
                                inputPositionY = 0;
                                LocalLog.log(e);
                            }
                        }
                    } catch (Exception e) {
                        LocalLog.log(e);
                    }
                }

            }
        });
        // For example, a 1920-pixel screen gives a threshold of 640 pixels.
        layoutChangeThreshold = screenHeight / 3;
        initDeletePopup();
    }

    /**
     * Shrinks and enlarges pair up: this sets the square height and marks the sticky layout
     * "down", and collapseVideo sets "up" and the 16:9 height. The null check returns early when
     * the player has not been looked up yet.
     */
    final void expandVideo() {
        if (videoPlayer == null) return;
        videoPlayer.setLayoutParams(videoFullParams);
        stickyLayout.setStatus("down");
    }

    final void collapseVideo() {
        if (videoPlayer == null) return;
        stickyLayout.setStatus("up");
        videoPlayer.setLayoutParams(videoRatioParams);
    }

    /**
     * With a like count of 5 this shows 6, and a second call still shows 6, because praiseCount is
     * not changed. Passing false only applies the green text, icon and outline.
     */
    final void updatePraiseState(boolean shouldUpdate) {
        if (praiseNumView != null) {
            if (shouldUpdate) praiseNumView.setText("" + (praiseCount + 1));
            praiseNumView.setTextColor(this.getResources().getColor(R.color.color_00ac8b));
            praiseIconView.setImageResource(R.drawable.icon_video_praise);
            praiseLayout.setBackgroundResource(R.drawable.bg_green_stroke_with_corners_px_18);
        }

    }

    /**
     * Builds an intent carrying only the post id, so the page opens with the 16:9 video and the
     * delete icon allowed.
     */
    public static Intent getIntent2Me(String dynamicId) {
        Intent intent = newIntent(UserDynamicVideoDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        return intent;
    }

    /**
     * 拨打电话
     */
    private void callDynamicUser() {
        // A true result from interceptUnbound stops the action; chat and add-focus check it the
        // same way.
        boolean needBindPhone = getPhoneNumberManager().interceptUnbound("", getPageTag());
        if (needBindPhone) {
            return;
        }
        try {
            if (canCall) {
                // customerId is only set by the detail response. A null or non-numeric value makes
                // Long.parseLong throw, and the Throwable handler logs the error and dismisses any
                // progress dialog.
                CallTransferManager.getInstance().call400(getActivity(), "name_card", customerId, Long.parseLong(customerId));
            } else {
                showHintDialog(getString(R.string.no_submit_hint));
            }
        } catch (Throwable e) {
            LocalLog.log(e);
            e.printStackTrace();
            dismissProgressDialog();
        }

    }

    /**
     * IM 聊天
     */
    private void startChat(long targetCustomerId) {
        boolean needBindPhone = getPhoneNumberManager().interceptUnbound("", getPageTag());
        if (needBindPhone) {
            return;
        }
        // nickName comes from the detail response and is passed as the chat partner's display
        // name.
        PluginWorkHelper.goIM(targetCustomerId, nickName, SERVICE_SOURCE);
    }

    private void handleAddFocus() {
        boolean needBindPhone = getPhoneNumberManager().interceptUnbound("", getPageTag());
        if (needBindPhone) {
            return;
        }
        // The poster's nickname is offered as the remark name when the remark page opens.
        handleContactAction(nickName);
    }

    private void handleContactAction(String remarkName) {
        // If not yet collected, the user is added to contacts. If already collected, the remark
        // page opens and its result comes back with REMARK_REQUEST_CODE. Both need customerId from
        // the detail response, so the tap does nothing while it is still empty.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        if (!isCollected) {
            StatServiceUtil.trackEvent("dynamic_add_focus", "", "");
            // The progress dialog stays up until the add-to-contacts callback dismisses it,
            // whatever the result.
            showProgressDialog();
            addToPhoneBook();
        } else {
            StatServiceUtil.trackEvent("dynamic_remark", "", "");
            PluginWorkHelper.goRemarkAndGroupPageForResult(getActivity(), Long.parseLong(customerId), remarkName, false, REMARK_REQUEST_CODE);
        }
    }

    private void addToPhoneBook() {
        // On success the state flips to collected, the button switches to remark mode and
        // addContactAction is broadcast app-wide. A false or null result only shows a
        // network-error toast.
        SimpleEventCallback<Boolean> callback = new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(Boolean success) {
                dismissProgressDialog();
                if (Boolean.TRUE.equals(success)) {
                    isCollected = true;
                    updateFocusButton();
                    sendBroadcast(new Intent(addContactAction));
                } else {
                    ToastUtil.show("网络异常，请重试");
                }
            }
        };
        // Keeping the subscription lets onDestroy cancel it if the page closes before the request
        // finishes.
        addBookSubscription = PluginWorkHelper.addInPhoneBook(Long.parseLong(customerId), String.valueOf(dynamicId), "", callback, "");
    }

    private void showHintDialog(String hintContent) {
        DialogHelper.showHintDialog(getActivity(), getString(R.string.win_xin_ti_shi), hintContent);
    }

    public void initDynamicInfo() {
        // A reply is bound only when it is non-null, has no status error and has a non-empty
        // dynamic_id. The progress dialog is dismissed in every case. The collect state is applied
        // before the header is bound.
        api.fetch(new UserInfoApi.BusinessCircleDynamicDetailRequest(dynamicId), new APICallback<UserInfoApi.BusinessCircleDynamicDetailResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicDetailResponse response) {
                dismissProgressDialog();

                if (response != null && !response.isStatusError() && !TextUtils.isEmpty(response.dynamic_id)) {
                    onCollectStateLoaded(response);
                    bindDynamicDetail(response);
                }
            }
        });
    }

    public void getDynamicList(final boolean hasNext) {
        // A network type of 0 counts as offline: the request is skipped, loading is cleared and a
        // toast is shown.
        if (NetUtil.getNetworkType(UserDynamicVideoDetailActivity.this) == 0) {
            loading = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        if (loading) return;
        // A call with false restarts from the first page and re-enables paging. A call with true
        // continues from commentOffset.
        if (!hasNext) {
            commentOffset = 0;
            hasMore = true;
        }
        loading = true;
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(dynamicId, commentOffset, pageSize), new APICallback<UserInfoApi.BusinessCircleDynamicListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
                dismissProgressDialog();
                // loading is cleared only after the reply is handled, so a scroll during the
                // request cannot start a second page.
                onCommentListLoaded(response, hasNext);
                loading = false;
            }
        });
    }

    final void onCommentListLoaded(UserInfoApi.BusinessCircleDynamicListResponse response, boolean hasNext) {
        // A failed or empty page means no more comments: the loading footer gives way to the "no
        // more" view and hasMore becomes false. The comment count and the list stay as they were.
        commentLayout.setVisibility(View.VISIBLE);
        if (response == null || response.isStatusError() || response.getResult() == null || response.getResult().size() <= 0) {
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
            noMoreView.setVisibility(View.VISIBLE);
            listView.removeFooterView(footerView);
            listView.addFooterView(noMoreView);
            hasMore = false;

        } else {
            if (commentInputView != null)
                commentInputView.setCommentAmount(response.total);
            // For a total of 37 the button shows "37" and its tag becomes 37. A total of 0 shows
            // "评论" with tag 0.
            if (commentNumView != null && response.total != 0) {
                commentNumView.setText(response.total == 0 ? "评论" : "" + response.total);
                commentNumView.setTag(response.total); //tag 设置为评论数
            } else {
                commentNumView.setText("评论");
                commentNumView.setTag(0);  //tag 设置为评论数
            }
            int size = response.getResult().size();
            comments.addAll(response.getResult());
            // A short page is the last one and swaps in the "no more" footer. A full page moves
            // the offset on; for example the second request after offset 0 asks from 20.
            if (size < pageSize) {
                if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    listView.removeFooterView(footerView);
                    listView.addFooterView(noMoreView);
                }
                hasMore = false;
            } else {
                commentOffset = commentOffset + pageSize;
            }

            if (comments.size() == 0) {
                footerView.setVisibility(View.GONE);
                listView.removeFooterView(footerView);
                noMoreView.setVisibility(View.VISIBLE);
                listView.addFooterView(noMoreView);
            }
            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onCollectStateLoaded(UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        // Only collect == 1 counts as collected; any other value shows the add button.
        isCollected = (response.collect == 1);
        updateFocusButton();
    }

    final void updateFocusButton() {
        // Collected posters get the edit icon and the remark label. Others get the add icon and
        // the add-to-contacts text.
        if (isCollected) {
            addFocusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dynamic_edit, 0, 0, 0);
            addFocusView.setText("备 注");
        } else {
            addFocusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_focus, 0, 0, 0);
            addFocusView.setText(R.string.add_to_phone_book);
        }
    }

    private void bindDynamicDetail(final UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        canCall = response.can_call == 1;
        // The id from the intent overrides the id in the response.
        if (!TextUtils.isEmpty(dynamicIdText)) {
            response.dynamic_id = dynamicIdText;
        }
        // Without an avatar URL the view draws from the nickname.
        if (TextUtils.isEmpty(response.avatar_url)) {
            avatarView.setFirstName(response.nick_name);
        } else {
            ImageLoadManager.loadAvatar(getActivity(), response.avatar_url, avatarView);
        }

        String tagColor = null;
        int tagTextEndIndex = 0;
        YmtTagEntity tag = null;
        if (!TextUtils.isEmpty(response.type))
            tag = YmtTagsConfigManager.getInstance().getDynamicTagByType(response.type);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // With a tag named "abc" the text starts with "#abc " and tagTextEndIndex is 5, so the
        // clickable coloured span covers characters 0 to 5. Without a tag the index stays 0 and
        // the span covers nothing.
        if (tag != null && !TextUtils.isEmpty(tag.name_full)) {
            spannable.append("#" + tag.name_full + " ");
            tagTextEndIndex = spannable.length();
            tagColor = tag.color;

        }
        if (!TextUtils.isEmpty(response.content)) {
            spannable.append(response.content);
        }

        final String tagColorStr = tagColor;
        SpannableString spannableString = new SpannableString(spannable);
        // The SpannableString is never null here, so only the empty-text check decides whether the
        // content view is shown.
        if (spannableString != null && !TextUtils.isEmpty(spannable.toString())) {
            contentView.setVisibility(View.VISIBLE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The tag colour falls back to white when it is missing or cannot be parsed.
                    if (TextUtils.isEmpty(tagColorStr)) {
                        ds.setColor(Color.WHITE);
                    } else {
                        try {
                            ds.setColor(Color.parseColor(tagColorStr));
                        } catch (Exception e) {
                            LocalLog.log(e);
                            e.printStackTrace();
                            //颜色格式有误
                            ds.setColor(Color.WHITE);
                        }
                    }
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // A tap on the tag opens the response's tag_url and logs the post id and tag
                    // type.
                    PluginWorkHelper.jump(response.tag_url);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.clear();
                    params.put("dynamic_id", dynamicId);
                    params.put("tag_name", response.type);
                    StatServiceUtil.trackEvent("dynamic_detail_tag_good", "dynamic_id", String.valueOf(params.get("dynamic_id")), "tag_name", response.type);
                }
            }, 0, tagTextEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Text ending in "查看全文" has those last four characters drawn grey without an
            // underline; tapping them does nothing.
            if (spannableString != null && spannableString.toString().endsWith("查看全文")) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_A6A6A6));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                }, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentView.setText(spannableString);
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setVisibility(View.GONE);
        }

        // Expects response.video to hold at least one entry. The first entry supplies the playback
        // URL and the thumbnail, and playback starts at once on every bind, including after each
        // resume.
        videoPlayer.setUp(response.video.get(0).getV_url(), 0, "");
        ImageLoadManager.loadImage(this, response.video.get(0).getPre_url(), videoPlayer.thumbImageView);
        videoPlayer.startVideo();


        // The delete icon is hidden first and shown again only to the post's owner when canDelete
        // is true. Non-owners get the contact row instead.
        deleteView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(response.customer_id)) {
            customerId = response.customer_id;
            if (!String.valueOf(UserInfoManager.getInstance().getCustomerId()).equals(response.customer_id)) {
                contractView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
            } else {
                if (canDelete)
                    deleteView.setVisibility(View.VISIBLE);
                contractView.setVisibility(View.GONE);
            }
            // Both the avatar and the nickname open the poster's profile unless the poster is the
            // current user. XClickUtil, keyed on this activity's hash, drops a fast second tap.
            avatarClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!String.valueOf(UserInfoManager.getInstance().getCustomerId()).equals(response.customer_id)) {
                        if (!XClickUtil.isFastDoubleClick(UserDynamicVideoDetailActivity.this.hashCode(), v)) {
                            Intent intent = newIntent(UserDynamicInfoActivity.class);
                            intent.putExtra("customer_id", response.customer_id);
                            startActivity(intent);
                        }
                    }
                }
            });
            nicknameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!XClickUtil.isFastDoubleClick(UserDynamicVideoDetailActivity.this.hashCode(), v)) {
                        if (!String.valueOf(UserInfoManager.getInstance().getCustomerId()).equals(response.customer_id)) {
                            Intent intent = newIntent(UserDynamicInfoActivity.class);
                            intent.putExtra("customer_id", response.customer_id);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        // This runs after the owner check above and hides contractView for virtual posters,
        // keeping it hidden for the owner. Virtual posters also lose the avatar and nickname click handlers.
        if (response.is_virtual == 1) {
            avatarClickView.setOnClickListener(null);
            nicknameView.setOnClickListener(null);
            contractView.setVisibility(View.GONE);
        } else if (!String.valueOf(UserInfoManager.getInstance().getCustomerId()).equals(response.customer_id)) {
            contractView.setVisibility(View.VISIBLE);
        }

        // The adapter receives the poster's id as the host of the comment thread.
        if (!TextUtils.isEmpty(response.customer_id) && commentAdapter != null) {
            commentAdapter.setHostCustomerId(Long.parseLong(response.customer_id));
        }


        if (response.dynamic_ad_tags != null && response.dynamic_ad_tags.size() > 0) {
            dynamicTagView.setVisibility(View.VISIBLE);
            dynamicTagView.setInfo(response.dynamic_ad_tags);
        } else {
            dynamicTagView.setVisibility(View.GONE);
        }
        // Time and location are joined into one line in locationView, for example "T L" for time T
        // and location L; the separate time view stays hidden.
        StringBuilder timeAndLocation = new StringBuilder();
        if (!TextUtils.isEmpty(response.time)) {
            timeAndLocation.append(response.time);
        }
        if (!TextUtils.isEmpty(response.location)) {
            timeAndLocation.append(" " + response.location);
        }
        locationView.setText(timeAndLocation.toString());
        timeView.setVisibility(View.GONE);
        nicknameView.setText(response.nick_name);
        nickName = response.nick_name;
        // Both tag views are hidden first and shown again only when tags exist, so tags from an
        // earlier bind never linger.
        certTagView.setVisibility(View.GONE);
        privilegeTagView.setVisibility(View.GONE);
        // Certification, medal and news tags are each given their own group id (1, 2 and 15) and
        // merged into one list for certTagView.
        List<TagGroupTypeId> tags = new ArrayList<TagGroupTypeId>();
        if (response.user_cert_tags != null && response.user_cert_tags.size() > 0) {
            for (int i = 0; i < response.user_cert_tags.size(); i++) {
                TagGroupTypeId tag1 = new TagGroupTypeId();
                tag1.group_id = 1;
                tag1.type_id = response.user_cert_tags.get(i);
                tags.add(tag1);
            }
        }
        if (response.user_medal_tags != null && response.user_medal_tags.size() > 0) {
            for (int i = 0; i < response.user_medal_tags.size(); i++) {
                TagGroupTypeId tag1 = new TagGroupTypeId();
                tag1.group_id = 2;
                tag1.type_id = response.user_medal_tags.get(i);
                tags.add(tag1);
            }
        }
        if (response.user_news_tags != null && response.user_news_tags.size() > 0) {
            for (int i = 0; i < response.user_news_tags.size(); i++) {
                TagGroupTypeId tag1 = new TagGroupTypeId();
                tag1.group_id = 15;
                tag1.type_id = response.user_news_tags.get(i);
                tags.add(tag1);
            }
        }
        if (tags != null && tags.size() > 0) {
            certTagView.setInfo(tags);
            certTagView.setVisibility(View.VISIBLE);
        } else {
            certTagView.setVisibility(View.GONE);
        }
        // Only the first privilege tag is shown. Without privilege tags the view stays hidden.
        if (response.user_privilege_tags != null && response.user_privilege_tags.size() > 0) {
            privilegeTagView.setInfo(String.valueOf(response.user_privilege_tags.get(0)), 5, 0L);
            privilegeTagView.setVisibility(View.VISIBLE);
        }
        // The view count line shows only when check_time is non-zero.
        if (response.check_time != 0) {
            checkNumView.setText(response.check_time + "次浏览");
            checkNumView.setVisibility(View.VISIBLE);
        } else {
            checkNumView.setVisibility(View.GONE);
        }
        praiseCount = response.support;
        praiseNumView.setText(praiseCount == 0 ? "点赞" : "" + praiseCount);

        // The share summary is the first 50 characters of the content; an 80-character post is cut
        // to 50, and a shorter one is used whole. An empty content leaves the previous summary.
        title = response.title;
        if (!TextUtils.isEmpty(response.content)) {
            summary = response.content.length() > 50 ? response.content.substring(0, 50) : response.content;
        }
        // Video preview URLs come first in the share pictures, then the image URLs.
        if (response.video != null) {
            for (VideoPicPreviewEntity pic : response.video) {
                sharePics.add(pic.getPre_url());
            }
        }
        if (response.img != null) {
            sharePics.addAll(response.img);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms, as on the first layout pass, are ignored. A shrink larger than the
        // threshold means the keyboard opened and nothing is done. A growth larger than the
        // threshold with no draft text reopens the comment input. For example, with a threshold of
        // 640, a bottom moving from 1000 to 1800 grows by 800 and counts.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > layoutChangeThreshold) {
            //认为是软键盘弹出了
            return;
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > layoutChangeThreshold) {
            //认为是软键盘隐藏了
            if (!TextUtils.isEmpty(commentInputView.getEditTextContent())) {
                return;
            }
            showCommentInput(false, inputPositionX, inputPositionY);
        }

    }

    final void showCommentInput(boolean fromComment, int x, int y) {
        commentInputView.setHint("在这里写评论...请勿发广告哦");
        // The input receives the post id and the current reply target. When posting succeeds, the
        // new comment is built locally from the current user's profile, inserted at the top of the
        // list with the time "刚刚", and the list is redrawn.
        commentInputView.showWithInfo("", dynamicId, replyUserId, commentId, 0L, fromComment, 0, 0, new onAddCommenSuccessLinstener() {
            @Override
            public void onAddCommentSuccess(String content, long id) {
                BusinessCircleCommentEntity entity = new BusinessCircleCommentEntity();
                entity.id = id;
                entity.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                entity.from_customer_name = UserInfoManager.getInstance().getNickName();
                entity.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                entity.content = content;
                entity.msg_time = "刚刚";
                entity.to_customer_id = replyUserId;
                comments.add(0, entity);
                commentTotal++;
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                }

                //评论数加一
                if (commentNumView != null) {
                    // The tag on commentNumView always holds the comment count as a number.
                    int commentNum = Integer.parseInt(commentNumView.getTag().toString());// 获取评论总数
                    // With a tag of 37 the button becomes "38" and the tag 38, keeping the tag and
                    // the text in step.
                    commentNumView.setText(String.valueOf(commentNum + 1));
                    commentNumView.setTag(commentNum + 1);
                }
            }
        }, new UserDynamicVideoDetailActivity$16(this), null);
        // Only input opened with fromComment true shrinks the video.
        if (fromComment) {
            collapseVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress() returns true the press is consumed there and the page
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        StatServiceUtil.trackEvent("comment_detail_back", "function", "click");
        finish();
    }

    @Override
    public void onClick(View v) {
        // XClickUtil, keyed on this activity's hash, drops a fast repeat tap before any handler
        // runs.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }

        LocalLog.log(v);
        switch (v.getId()) {
            case R.id.iv_dynamic_delete:
                StatServiceUtil.trackEvent("dynamic_delete", "", "");
                showDeleteMenu();
                break;
            case R.id.tv_add_focus:
                StatServiceUtil.trackEvent("dynamic_add_focus", "", "");
                handleAddFocus();
                break;
            case R.id.tv_chat:
                StatServiceUtil.trackEvent("dynamic_chat", "", "");
                // Requires customerId from the detail response. The tap does nothing while it is
                // still empty.
                if (!TextUtils.isEmpty(customerId)) {
                    startChat(Long.parseLong(customerId));
                }
                break;
            case R.id.tv_call:
                StatServiceUtil.trackEvent("dynamic_phone", "", "");
                callDynamicUser();
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showDeleteMenu() {
        // The popup opens to the left of the delete icon by the popup width and raised by the
        // margin. If those dimensions are 150 and 20 pixels, an icon at (900, 300) puts the popup
        // at (750, 280). A popup that is already showing is left alone.
        int popWidth = getResources().getDimensionPixelSize(R.dimen.px_150);
        int marginValue = getResources().getDimensionPixelSize(R.dimen.px_20);
        int[] location = new int[2];
        deleteView.getLocationOnScreen(location);
        if (deletePopup != null && !deletePopup.isShowing()) {
            deletePopup.showAtLocation(deleteView, Gravity.NO_GRAVITY, location[0] - popWidth, location[1] - marginValue);
            if (deleteBgView.getVisibility() == View.GONE) {
                deleteBgView.setVisibility(View.VISIBLE);
            }
        }
    }

    final void deleteDynamic() {
        // Reached only from the confirm dialog of the delete popup. The progress dialog is shown
        // before the request is sent.
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleUpdateDynamicRequest(dynamicId, 0), new UserDynamicVideoDetailActivity$18(this));
    }

    private void initDeletePopup() {
        popupView = getLayoutInflater().inflate(R.layout.view_dynamic_delete_popwindow, null, false);
        deletePopupTextView = (TextView) popupView.findViewById(R.id.tv_pop_delete);

        // The popup is created once, wraps its content and takes focus, and showDeleteMenu reuses
        // it on every tap of the delete icon.
        deletePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deletePopup.setAnimationStyle(R.style.dynamic_popwindow_anim_style);
        // Closing the popup in any way hides the dim background that showDeleteMenu showed.
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (deleteBgView != null && deleteBgView.getVisibility() == View.VISIBLE) {
                    deleteBgView.setVisibility(View.GONE);
                }
            }
        });
        // A touch-down on the popup's view closes it, and the event is consumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    deletePopup.dismiss();
                }
                return true;
            }
        });
        deletePopupTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button deletes; cancel has no handler and just closes the
                // dialog.
                PopupViewManager.getInstance().showConfirmDialog(UserDynamicVideoDetailActivity.this, "确认删除该动态？", "", false, "取消", null, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDynamic();
                    }
                });
            }
        });
    }

    public void initBroadCast() {
        // The comment list's adapter drops the deleted comment itself; the receiver lowers the shown count.
        deleteCommentReceiver = new UserDynamicVideoDetailActivity$22(this);
        IntentFilter filter = new IntentFilter(deleteCommentAction);
        // Only local broadcasts of deleteCommentAction reach this receiver. Broadcasts sent with
        // Context.sendBroadcast, as this page does for addContactAction, travel on a separate channel.
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(deleteCommentReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the add-to-contacts callback from running after the page is gone.
        // The field is cleared only when the unsubscribe succeeds.
        if (addBookSubscription != null && !addBookSubscription.isUnsubscribed()) {
            try {
                addBookSubscription.unsubscribe();
                addBookSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e);
            }
        }
        super.onDestroy();
        // Unregisters from the same LocalBroadcastManager instance that initBroadCast registered
        // with.
        if (deleteCommentReceiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(deleteCommentReceiver);
        }
    }

    @Override
    protected void onPause() {
        // All videos are released whenever the page leaves the foreground. Playback starts again
        // because onResume fetches the detail and binding starts the video.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    public void showSharePop(View v) {
        StatServiceUtil.trackEvent("share_dynamic_article", "", "");
        // Until a detail with a title has been bound, the tap is logged but no share panel opens.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The share argument is "id=" plus the post id as it came from the intent, for example
        // "id=123".
        ShareManager.ShareBuilder shareBuilder = new ShareManager.ShareBuilder().setShare_type(31).
                setArg("id=" + dynamicIdText).setActivity(this).setTitle(title).setSummary(summary);
        SocialSharePop sharePop = new SocialSharePop(shareBuilder);
        sharePop.show(v);
    }
}
