/*
 * Shows one user post with its author header, content, tags, counts and action buttons, above a
 * paged ListView of comments and a comment input. onCreate reads the post id, builds the views,
 * requests the first comment page and registers a receiver for deleted comments. onResume fetches
 * the post detail each time it runs, so header state is refreshed on every return to the screen.
 * The detail response also sets the author ids and forward flags that the comment input needs. The
 * loading, hasMore and listOffset fields control paging. The comment count lives as an Integer tag
 * on commentNumView, and the add, reply and delete paths change that tag.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.DynamicDetailCommenListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.linstener.onAddCommenSuccessLinstener;
import com.cyrotec.app.mass.user_auth.linstener.onAddPraiseSuccessLinstener;
import com.cyrotec.app.mass.user_auth.linstener.onCommentOnClickLinstener;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleForwardView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListDynamicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListPublishView;
import com.cyrotec.app.mass.user_auth.view.DynamicTagView;
import com.cyrotec.app.mass.user_auth.view.DynamicThreeButton;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.plugin.common.manager.ShareManager;
import com.cyrotec.app.plugin.common.view.TitleBar;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.SocialSharePop;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.stat.AdvertTrackUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Page metadata for the statistics annotation; it names the business and page title under which
 * this screen is tracked.
 */
@PageInfo(business = "jishi", owner = "张三", pageName = "内容-用户动态详情页面", pageSubtitle = "")
public class UserDynamicDetailActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Request code passed to the remark-and-group page, which onFollowClick opens for a result
     * once the author is already followed.
     */
    private static final int REQUEST_CODE_REMARK = 10;
    /**
     * Source tag passed with each chat opened from this page through goIM in chatWithCustomer.
     */
    private static final String SERVICE_SOURCE = "SERVICE_SOURCE_USER_DYNAMIC";
    /**
     * Extra key for the post id as a string. getIntent2Me writes it, and onCreate and onNewIntent
     * read it; a missing or empty value closes the screen.
     */
    public static String EXTRA_DYNAMIC_ID = "dynamic_id";
    /**
     * Boolean extra read only in onCreate. When it is true, the comment input opens with the
     * keyboard each time the detail loads.
     */
    public static String EXTRA_SHOW_INPUT = "show_input";
    TitleBar titleBar;
    private View headView;
    BusinessCircleListDynamicView dynamicListView;
    DynamicDetailCommenListAdapter commentAdapter;
    BCommentInputView commentInputView;
    private BusCircleUserTypeTagView certTagView;
    private UserTypeViewV5 privilegeTagView;
    /**
     * commentNumView's tag holds the comment count as an Integer. It starts at 0,
     * renderCommentList sets it to response.total, and the top-level add and comment-delete paths
     * step it by one.
     */
    TextView commentNumView, praiseNumView;
    private TextView checkNumView;
    private ImageView avatarClickView;
    private FirstNameImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView locationView;
    ListView listView;
    private View footerLoadingView;
    private DynamicTagView dynamicTagView;
    private BusinessCircleListPublishView publishView;
    /**
     * Exclusive index just past the last visible row: firstVisibleItem plus visibleItemCount,
     * stored by onScroll and compared in onScrollStateChanged.
     */
    int lastVisiblePosition;
    private RelativeLayout detailLayout;
    private DynamicThreeButton actionButtons;
    private ImageView deleteIconView;
    View deleteMaskView;
    TextView deletedHintView;

    private BusinessCircleForwardView forwardView;
    private View headDivider;
    /**
     * Holds the first visible item index, not a pixel offset.
     */
    int scrollY;

    /**
     * Offset of the next comment page to request. A refresh resets it to 0, and it grows by
     * pageSize after each full page.
     */
    private int listOffset;
    /**
     * True while a comment-list request is pending. It blocks overlapping requests, and it is
     * cleared in the callback or when there is no network.
     */
    boolean loading;
    private String dynamicIdText;

    private String nickName;
    boolean showInput = false;
    /**
     * Stays true while the last page came back full. It turns false after a short, empty or failed
     * page. It gates scroll loading and the local appending of newly sent comments.
     */
    boolean hasMore = true;

    private View deletePopupView;
    PopupWindow deletePopup;
    private TextView deletePopupText;

    /**
     * Number of comments asked for per page; a page shorter than this marks the end.
     */
    private int pageSize = 20;
    /**
     * Set from the detail response's can_call == 1. callPhone reads it to choose between placing
     * the call and showing a hint dialog.
     */
    private boolean canCall;
    private View noMoreCommentView;
    private BroadcastReceiver commentReceiver;
    /**
     * This action is received to decrement the count. ACTION_ADD_CONTACT and ACTION_DELETE_DYNAMIC
     * below are only sent by this page.
     */
    String ACTION_DELETE_COMMENT = "delete_user_dynamic_comment";
    /**
     * Set from the detail's collect == 1 and from the follow result. It picks the first button's
     * label and the branch taken in onFollowClick.
     */
    boolean isFollowed;
    /**
     * Subscription returned by addInPhoneBook. It is cancelled either when the follow callback
     * arrives or in onDestroy.
     */
    Subscription requestSubscription;
    String ACTION_ADD_CONTACT = "add_contact_sucess";
    String ACTION_DELETE_DYNAMIC = "delete_user_dynamic";
    /**
     * Author id as a string, copied in renderDetail. Chat, call, follow and remark each parse it
     * with Long.parseLong.
     */
    String customerId;
    String shareTitle;
    private List<String> imageUrls = new ArrayList<>();
    private String shareSummary;
    /**
     * screenHeight is the default display height in pixels, captured at the end of
     * initDetailViews. The threshold is a third of it, so a 1920-pixel display gives 640.
     */
    private int screenHeight = 0;
    // 布局高度变化超过该值时视为软键盘弹出或收起
    private int keyboardThreshold = 0;
    /**
     * Comes from the is_can_delete extra and defaults to true. It only decides whether the author
     * sees the delete icon.
     */
    private boolean canDelete = true;
    public NBSTraceUnit traceUnit;
    /**
     * isForward and forwardDefault come from the detail response. They are passed through
     * showCommentInput to the top-level comment input.
     */
    int isForward;
    private String KEY_IS_CAN_DELETE = "is_can_delete";
    int forwardDefault;

    /**
     * In this file the activity is registered only on the header's delete icon. The
     * instrumentation exit hook is called on every return path so that each enter call is paired.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A repeated tap inside the fast-click window is dropped before any tracking or action.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.iv_dynamic_delete) {   //删除动态
            //动态详情中“删除动态”点击次数
            StatServiceUtil.trackEvent("dynamic_delete", "", "");
            //弹出删除弹窗
            showDeletePopup();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Extras are read before any view is built. initDetailViews must run before getDynamicList,
     * because the list callback writes into commentList and commentAdapter, which are created
     * there. The post header is not requested here; onResume, which follows onCreate, loads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail_layout);
        dynamicIdText = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        showInput = getIntent().getBooleanExtra(EXTRA_SHOW_INPUT, false);
        canDelete = getIntent().getBooleanExtra(KEY_IS_CAN_DELETE, true);
        // With no id the screen closes. The end hook is called here because this return skips the
        // one at the bottom, and it also skips registering the receiver, leaving commentReceiver
        // null.
        if (TextUtils.isEmpty(dynamicIdText)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        try {
            // For example, "12345" becomes 12345L, which every request on this page uses.
            dynamicId = Long.parseLong(dynamicIdText);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity");
            e.printStackTrace();
            finish();
        }
        initDetailViews();
        // Passing true keeps listOffset at its default 0 and hasMore at its default true instead
        // of resetting them, so the first page is still requested at offset 0.
        getDynamicList(true);
        initBroadCast();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Re-fetching the detail on every resume refreshes follow state, counts and button visibility
     * after returning from the remark, chat or user-card screens. It also re-runs showCommentInput
     * with the unchanged showInput flag.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        initDynamicInfo();
        if (commentAdapter != null) {
            // Rebinds visible comment rows without requesting a new page.
            commentAdapter.notifyDataSetChanged();
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reuses this screen for another post id. onResume, which the platform calls after
     * onNewIntent, reloads the header. This method resets the footer and reloads comments from
     * offset 0.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the old intent and the previous id would
        // be read again.
        setIntent(intent);
        dynamicIdText = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        if (TextUtils.isEmpty(dynamicIdText)) {
            finish();
            return;
        }
        try {
            dynamicId = Long.parseLong(dynamicIdText);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity");
            e.printStackTrace();
            finish();
        }
        // Once every page has loaded, the no-more footer is attached. renderCommentList only swaps
        // the loading footer for the no-more footer, so the loading footer must be restored here
        // before paging starts over.
        if (!hasMore) {
            if (listView != null && noMoreCommentView != null && footerLoadingView != null) {
                footerLoadingView.setVisibility(View.VISIBLE);
                noMoreCommentView.setVisibility(View.GONE);
                listView.removeFooterView(noMoreCommentView);
                listView.addFooterView(footerLoadingView);
            }
        }
        // Passing false resets listOffset and hasMore. The old rows stay visible until the
        // callback clears commentList and the first new page replaces them.
        getDynamicList(false);
    }

    /**
     * The header is inflated separately and added as ListView row 0, so each comment's list
     * position is its index plus one. This method also wires the footer, the adapter, the scroll,
     * touch and item-click handling, the keyboard threshold and the delete popup.
     */
    private void initDetailViews() {
        titleBar = findViewById(R.id.tb_common_titlebar);
        titleBar.setTitleText("动态详情");
        titleBar.getActionButton().setText("分享");
        titleBar.getActionButton().setVisibility(View.VISIBLE);
        // shareTitle is set only by renderDetail, so until the detail has loaded, tapping share
        // does nothing.
        titleBar.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (!TextUtils.isEmpty(shareTitle)) {
                    showSharePop(v);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        deleteMaskView = findViewById(R.id.view_delete_dynamic_bg);
        deletedHintView = findViewById(R.id.tv_delete_dynamic);
        detailLayout = findViewById(R.id.rl_dynamic_detatil);
        // Layout changes of the root container drive keyboard detection in onLayoutChange.
        detailLayout.addOnLayoutChangeListener(this);
        commentInputView = findViewById(R.id.view_input_comment);
        listView = findViewById(R.id.list_dynamic_detail);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.user_dynamic_details_head_layout, null);
        avatarView = headView.findViewById(R.id.item_business_circle_avatar);
        avatarClickView = headView.findViewById(R.id.item_avatar_click);
        nicknameView = headView.findViewById(R.id.tv_item_nickname);
        timeView = headView.findViewById(R.id.tv_item_time);
        locationView = headView.findViewById(R.id.tv_item_location);
        commentNumView = headView.findViewById(R.id.tv_comment_num);
        // The text and Integer tag start at zero so that the add and delete paths can always read
        // the tag as an int.
        commentNumView.setText("0评论");
        commentNumView.setTag(0);
        dynamicTagView = headView.findViewById(R.id.dynamic_tags);

        checkNumView = headView.findViewById(R.id.tv_check_num);
        praiseNumView = headView.findViewById(R.id.tv_praise_num);
        dynamicListView = headView.findViewById(R.id.bc_dynamic_view);
        publishView = headView.findViewById(R.id.bc_publish_view);
        forwardView = headView.findViewById(R.id.bc_forward_view);
        certTagView = headView.findViewById(R.id.user_cert_tag);
        privilegeTagView = headView.findViewById(R.id.user_privilege_tag);
        deleteIconView = headView.findViewById(R.id.iv_dynamic_delete);
        deleteIconView.setOnClickListener(this);
        headDivider = headView.findViewById(R.id.detail_head_line);
        noMoreCommentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        ((TextView) noMoreCommentView.findViewById(R.id.tv_no_more)).setText(Html.fromHtml("欢迎说两句，要跟楼主发言相关哦<br>请勿发广告评论，多次违规会封禁账号"));
        noMoreCommentView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        actionButtons = headView.findViewById(R.id.tb_dynamic_button);
        // Buttons are indexed 0, 1 and 2: follow or remark, chat, then call. customerId, which
        // chat parses, is filled in by renderDetail.
        actionButtons.setOnButtonItemClickListener(new DynamicThreeButton.IOnButtonItemClick() {
            @Override
            public void onItemClick(int position, Button button, DynamicThreeButton dynamicThreeButton) {
                switch (position) {
                    case 0://加关注 / 备注
                        onChatClick();
                        break;
                    case 1://聊天
                        //动态详情中“聊天”点击次数
                        StatServiceUtil.trackEvent("dynamic_chat", "", "");
                        chatWithCustomer(Long.parseLong(customerId));
                        break;
                    case 2://打电话
                        //动态详情中“打电话”点击次数
                        StatServiceUtil.trackEvent("dynamic_phone", "", "");
                        callPhone();
                        break;
                }
            }
        });

        // Loading footer shown while more pages may exist; renderCommentList swaps it for
        // noMoreCommentView.
        footerLoadingView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);
        footerLoadingView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));

        // The header and footer are added before setAdapter, which older Android versions require
        // for them to appear.
        listView.addHeaderView(headView);
        listView.addFooterView(footerLoadingView);
        commentList = new ArrayList<>();
        // A stored preference flag passed to the adapter when it is built.
        int businessCircleIsReplyCommentBtn = UserAuthPrefrences.getSharedInstance().getBusinessCircleIsReplyCommentBtn();
        // The adapter is given this same list, so adding to or clearing commentList and then
        // calling notifyDataSetChanged is how rows change.
        commentAdapter = new DynamicDetailCommenListAdapter(this, commentList, String.valueOf(dynamicId), businessCircleIsReplyCommentBtn);
        commentAdapter.setInputView(commentInputView);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(commentAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page loads when scrolling stops with the last comment row visible. With
                // 20 comments, rows 1 to 20 are comments and count+1 is 21. Showing rows 11 to 20
                // gives lastVisiblePosition 11+10=21, which triggers a load. hasMore stops any
                // request after the final page.
                if (scrollState == SCROLL_STATE_IDLE && commentAdapter.getCount() > 0 && lastVisiblePosition >= commentAdapter.getCount() + 1 && hasMore) {
                    getDynamicList(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisiblePosition = firstVisibleItem + visibleItemCount;
                scrollY = firstVisibleItem;
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸列表时收起键盘，不消费事件
                hideImm();
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int _position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, _position, this);
                if (XClickUtil.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, _position);
                // Removes the header offset. A header tap gives -1 and a footer tap gives the
                // comment count, and the next check rejects both.
                final int position = _position - 1;

                if (position < 0 || position >= commentAdapter.getCount()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                StatServiceUtil.trackEvent("comment_click", "function", "click");

                if (commentInputView != null) {
                    final BusinessCircleCommentEntity targetComment = commentList.get(position);
                    // Comparing the comment's sender with the logged-in customer id means tapping
                    // your own comment opens nothing.
                    if (UserInfoManager.getInstance().getCustomerId() == targetComment.from_customer_id) {
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                    // 只有非自己才可被回复
                    commentInputView.showWithInfo(targetComment.from_customer_name, dynamicId, targetComment.from_customer_id, commentTargetId, targetComment.id, true, 0, 0, new onAddCommenSuccessLinstener() {
                        @Override
                        public void onAddCommentSuccess(String content, long id) {
                            // The reply is appended locally only after every page has loaded
                            // (hasMore false). While pages remain, nothing is added, so the local
                            // list never holds an entry ahead of pages not yet fetched; the toast
                            // and the input reset follow every sent reply.
                            if (!hasMore) {
                                BusinessCircleCommentEntity newComment = new BusinessCircleCommentEntity();
                                newComment.id = id;
                                newComment.content = content;
                                // The locally built reply is addressed to the tapped comment's
                                // sender, mirroring what was sent.
                                newComment.to_customer_name = targetComment.from_customer_name;
                                newComment.to_customer_id = targetComment.from_customer_id;
                                newComment.from_customer_name = UserInfoManager.getInstance().getNickName();
                                newComment.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                                newComment.msg_time = "刚刚";
                                newComment.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                                commentList.add(newComment);
                                commentAdapter.notifyDataSetChanged();
                                //local update comment count
                                if (dynamicListView != null && dynamicListView.getVisibility() == View.VISIBLE) {
                                    // This bumps the count shown in the content view, but unlike
                                    // the top-level path it leaves commentNumView and its tag
                                    // unchanged.
                                    dynamicListView.setAdapterCommentNum(dynamicListView.getAdapterCommentNum() + 1);
                                }
                            }
                            ToastUtil.show("评论提交成功");
                            // After a reply is sent, the input returns to top-level comment mode
                            // without the keyboard, so the next message is not another reply.
                            showCommentInput(false, isForward, forwardDefault);
                        }
                    }, new onAddPraiseSuccessLinstener() {
                        @Override
                        public void onAddPraiseSuccess(boolean isAddPraiseSuccess) {
                            if (praiseNumView != null) {
                                // praiseCount itself is not changed here, so the label shows one
                                // more than the count from the last detail load.
                                praiseNumView.setText((praiseCount + 1) + "赞");
                            }
                        }
                    }, new onCommentOnClickLinstener() {
                            @Override
                        public void onCommentClick() {
                            hideImm();
                            // Row 1 is the first comment, because the header occupies row 0.
                            if(listView!=null && commentAdapter!=null && commentAdapter.getCount()>1){
                                listView.setSelection(1);
                            }

                        }

                        @Override
                        public void onCommentCancel() {
                        }
                    });
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // The display height is in pixels. One third of it is the smallest layout jump
        // onLayoutChange treats as the keyboard opening or closing.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        // The popup is built once here and reused by every showDeletePopup call.
        initDeletePopup();
    }

    /**
     * 拨打400电话
     */
    final void callPhone() {
        try {
            if (canCall) {
                CallTransferManager.getInstance().call400(getActivity(), "dynamic_detail_call", customerId, Long.parseLong(customerId));
            } else {
                //弹窗提示
                showHintDialog(getString(R.string.no_submit_hint));
            }
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity");
            e.printStackTrace();

            dismissProgressDialog();
        }
    }

    /**
     * 和动态发布者聊天
     *
     * @param customerId 发布者的id
     */
    private void chatWithCustomer(long customerId) {

        // The double negation leaves checkLogin() unchanged, so chat stops whenever checkLogin()
        // returns true.
        if (!!checkLogin()) {
            return;
        }

        // The chat target uses the nickname stored by renderDetail, which is null until the detail
        // has loaded.
        PluginWorkHelper.goIM(customerId, nickName, SERVICE_SOURCE);
    }

    //动态详情中“加关注 / 备注”
    final void onChatClick() {
        if ((!!checkLogin())) {
            return;
        }

        onFollowClick(nickName);
    }

    /**
     * When the author is not yet followed, a progress dialog appears and the add request starts;
     * the callback dismisses the dialog. When already followed, the remark-and-group page opens
     * for a result.
     */
    private void onFollowClick(String titleString) {
        if (!isFollowed) {
            //动态详情中“加关注 / 备注”点击次数
            StatServiceUtil.trackEvent("dynamic_add_focus", "", "");
            showProgressDialog();
            addToPhoneBook();
        } else {
            //动态详情中“加关注 / 备注”点击次数
            StatServiceUtil.trackEvent("dynamic_remark", "", "");
            PluginWorkHelper.goRemarkAndGroupPageForResult(
                    getActivity(), Long.parseLong(customerId), titleString, false, REQUEST_CODE_REMARK);
        }
    }

    /**
     * 联系方式转入通讯录
     */
    private void addToPhoneBook() {
        // The callback is untyped, so its payload is cast to Boolean before the result is handled.
        SimpleEventCallback<Boolean> followCallback = new SimpleEventCallback() {
            @Override
            public void onCallback(Object data) {
                handleFollowResult((Boolean) data);
            }

            public void handleFollowResult(Boolean isSuccess) {

                // The finished request's subscription is cancelled and cleared, so onDestroy finds
                // nothing left to cancel.
                if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
                    try {
                        requestSubscription.unsubscribe();
                        requestSubscription = null;
                    } catch (Throwable e) {
                        LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$6");
                    }
                }


                isFollowed = isSuccess;

                // The view and toast updates are posted to the UI thread, because nothing here
                // fixes which thread the callback arrives on.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (isSuccess) {

                        ToastUtil.show("已加关注");
                        // On success, other screens get a local broadcast carrying the author's
                        // customer_id.
                        Intent addPhoneBookIntent = new YMTIntent(ACTION_ADD_CONTACT);
                        addPhoneBookIntent.putExtra("customer_id", customerId);
                        LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(addPhoneBookIntent);
                    } else {
                        ToastUtil.show("关注失败");
                    }
                    isFollowed = isSuccess;
                    updateFollowButton();
                });
            }
        };
        // The subscription is kept so that onDestroy can cancel a follow request that is still
        // pending.
        requestSubscription = PluginWorkHelper.addInPhoneBook(
                Long.parseLong(customerId), String.valueOf(dynamicId), "", followCallback, "");
    }

    /**
     * 提示对话框
     *
     * @param message 提示内容
     */
    private void showHintDialog(String message) {
        DialogHelper.showHintDialog(getActivity(), getString(R.string.win_xin_ti_shi), message);
    }

    /**
     * 获取动态详情
     */
    public void initDynamicInfo() {

        api.fetch(new UserInfoApi.BusinessCircleDynamicDetailRequest(dynamicId), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleResponse(request, (UserInfoApi.BusinessCircleDynamicDetailResponse) response);
            }

            public void handleResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicDetailResponse response) {
                if (request instanceof UserInfoApi.BusinessCircleDynamicDetailRequest) {
                    if (response != null) {
                        if (!response.isStatusError()) {

                            onFollowStateLoaded(response);
                            renderDetail(response);
                            if (!TextUtils.isEmpty(response.customer_id)) {
                                // Both ids take the author's id; showCommentInput uses them, and
                                // replies from the list also use commentTargetId.
                                ownerCustomerId = Long.parseLong(response.customer_id);
                                commentTargetId = Long.parseLong(response.customer_id);
                            }
                            isForward = response.is_forward;
                            forwardDefault = response.forward_default;
                            if (commentInputView != null) {
                                // Because onResume calls this method, the input is rebuilt on
                                // every resume with the keyboard flag read in onCreate.
                                showCommentInput(showInput, isForward, forwardDefault);
                            }
                        } else {
                            // An error status is shown as a deleted post: the hint appears and the
                            // input, list and mask are hidden.
                            deletedHintView.setVisibility(View.VISIBLE);
                            commentInputView.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                            deleteMaskView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads one comment page. true appends the next page at listOffset; false starts over from
     * offset 0 and marks more pages as available. The guards run in order: no network clears
     * loading and returns with a toast, and a request already pending causes a silent return.
     */
    public void getDynamicList(final boolean isLoadingMore) {
        // A network type of 0 is taken as no connection; loading is cleared so that a later scroll
        // can retry.
        if (NetUtil.getNetworkType(this) == 0) {
            loading = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }
        // This also drops a refresh from onNewIntent if a page request is still pending.
        if (loading) {
            return;
        }
        if (!isLoadingMore) {
            listOffset = 0;
            hasMore = true;
        }
        loading = true;

        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(dynamicId, listOffset, pageSize), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleResponse(request, (UserInfoApi.BusinessCircleDynamicListResponse) response);
            }

            public void handleResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
                if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest) {
                    if (response != null) {
                        // The list is cleared in the callback rather than before the request, so
                        // the old comments stay on screen until the new page arrives.
                        if (!isLoadingMore) {
                            commentList.clear();
                            commentAdapter.notifyDataSetChanged();
                        }
                        renderCommentList(response, false);
                    }
                }
                // loading is cleared even when the response is null, so paging can be retried.
                loading = false;
            }
        });
    }

    /**
     * Applies one page of comments. The only call here passes false for forceTurnPageMode, so a
     * full page always advances listOffset. For example, with 45 comments, pages of 20 and 20 move
     * the offset to 20 and then 40, and the last page of 5 ends paging.
     */
    final void renderCommentList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean forceTurnPageMode) {
        commentNumView.setVisibility(View.VISIBLE);
        // An empty page and a failed page both end paging: the loading footer is swapped for the
        // no-more footer. The count text is left as it was and the adapter is not notified.
        if (response == null || response.isStatusError() || response.getResult() == null || response.getResult().size() == 0) {
            if (footerLoadingView != null) {
                footerLoadingView.setVisibility(View.GONE);
            }
            noMoreCommentView.setVisibility(View.VISIBLE);
            listView.removeFooterView(footerLoadingView);
            listView.addFooterView(noMoreCommentView);
            hasMore = false;
            return;
        }
        //reset comment number
        if (commentInputView != null) {
            // The input view receives the server total so its own count matches.
            commentInputView.setCommentAmount(response.total);
        }
        // A total of 0 resets the text and tag to zero; any other total also updates the count in
        // the content view.
        if (commentNumView != null && response.total != 0) {
            commentNumView.setText(response.total + "评论");
            commentNumView.setTag(response.total);
            if (dynamicListView != null) {
                dynamicListView.setAdapterCommentNum(response.total);
            }
        } else {
            commentNumView.setText("0评论");
            commentNumView.setTag(0);
        }

        int responseListSize = response.getResult().size();
        commentList.addAll(response.getResult());

        // A page shorter than pageSize is the last one. With exactly 20 comments, the first page
        // is full and the offset moves to 20. The next request returns nothing and takes the empty
        // branch above.
        if (responseListSize < pageSize) {
            if (footerLoadingView != null) {
                footerLoadingView.setVisibility(View.GONE);
                noMoreCommentView.setVisibility(View.VISIBLE);
                listView.removeFooterView(footerLoadingView);
                listView.addFooterView(noMoreCommentView);
            }
            hasMore = false;
        } else if (!forceTurnPageMode) {
            listOffset += pageSize;
        }

        if (commentList.size() == 0) {
            footerLoadingView.setVisibility(View.GONE);
            listView.removeFooterView(footerLoadingView);
            noMoreCommentView.setVisibility(View.VISIBLE);
            listView.addFooterView(noMoreCommentView);
        }


        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This list is shared with commentAdapter; the paging callbacks and the local comment appends
     * change it.
     */
    ArrayList<BusinessCircleCommentEntity> commentList;
    long ownerCustomerId;
    long commentTargetId;

    /**
     * Praise count from the last detail load; the praise callbacks display it plus one.
     */
    int praiseCount;
    long dynamicId;

    /**
     * A collect value of 1 is treated as followed; any other value as not followed.
     */
    private void onFollowStateLoaded(UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        isFollowed = response.collect == 1;
        updateFollowButton();
    }

    /**
     * Only the first button changes: it shows an edit icon with the remark label when followed,
     * otherwise an add icon with the follow label.
     */
    final void updateFollowButton() {
        if (isFollowed) {
            actionButtons.getButton_1().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dynamic_edit, 0, 0, 0);
            actionButtons.getButton_1().setText(R.string.remark_and_group);
        } else {
            actionButtons.getButton_1().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_focus, 0, 0, 0);
            actionButtons.getButton_1().setText(R.string.add_to_phone_book);
        }
    }

    /**
     * Fills the header from the detail response. It picks one of three content views by style,
     * sets delete and action-button visibility from authorship and is_virtual, merges the tag
     * lists, and sets counts. It also stores the nickname, share title, summary and image URLs for
     * later actions.
     */
    private void renderDetail(final UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        canCall = response.can_call == 1;
        // The id string this screen was opened with replaces the response's dynamic_id before the
        // response is passed to the content views.
        if (!TextUtils.isEmpty(dynamicIdText)) {
            response.dynamic_id = dynamicIdText;
        }
        if (!TextUtils.isEmpty(response.avatar_url)) {
            ImageLoadManager.loadAvatar(getActivity(), response.avatar_url, avatarView);
        } else {
            // With no avatar URL, the avatar view is given the nickname through setFirstName.
            avatarView.setFirstName(response.nick_name);
        }

        //card
        if (!TextUtils.isEmpty(response.style) && "card".equals(response.style)) {
            publishView.setUpView(response, getMyStag());
            publishView.setVisibility(View.VISIBLE);
            dynamicListView.setVisibility(View.GONE);
            forwardView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.target_url)) {
                publishView.shareClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$9");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        try {
                            // When track is greater than 0, the advert is reported before the
                            // jump. Any exception from tracking or the jump is logged so the tap
                            // cannot crash the page.
                            if (response.track > 0) {
                                AdvertTrackUtil.getInstance().trackAdvert(response.ad_id, 2, response.attr);
                            }
                            //社区动态内容点击
                            StatServiceUtil.trackEvent("circle_click_dest", "", "", "", response.target_url);
                            PluginWorkHelper.jump(response.target_url, "");
                        } catch (Exception e) {
                            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$9");
                            e.printStackTrace();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        } else if ("forward".equals(response.style)) {
            publishView.setVisibility(View.GONE);
            dynamicListView.setVisibility(View.GONE);
            forwardView.setVisibility(View.VISIBLE);
            forwardView.setUpView(response);
        } else {
            dynamicListView.setUpView(response, "");
            publishView.setVisibility(View.GONE);
            dynamicListView.setVisibility(View.VISIBLE);
            forwardView.setVisibility(View.GONE);
        }

        // The delete icon is hidden first; it is shown below only to the author, and only when
        // canDelete is true.
        deleteIconView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(response.customer_id)) {
            customerId = response.customer_id;
            // Authorship is decided by comparing the logged-in customer id, as a string, with the
            // response's customer_id.
            if (!String.valueOf(UserInfoManager.getInstance().getCustomerId()).equals(response.customer_id)) {
                actionButtons.setVisibility(View.VISIBLE);
                deleteIconView.setVisibility(View.GONE);
            } else {
                if (canDelete) {
                    deleteIconView.setVisibility(View.VISIBLE);
                }
                actionButtons.setVisibility(View.GONE);
            }

            // This decides the final visibility of actionButtons. It is hidden when is_virtual is
            // 1 and otherwise shown only to viewers who are not the author.
            if (response.is_virtual == 1) {
                actionButtons.setVisibility(View.GONE);
            } else {
                if (!String.valueOf(UserInfoManager.getInstance().getCustomerId()).equals(response.customer_id)) {
                    actionButtons.setVisibility(View.VISIBLE);
                }

                // Tapping the avatar or the nickname opens the author's user card; these handlers
                // are set only for posts whose is_virtual is not 1.
                avatarClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$10");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        PluginWorkHelper.showUserCard(Long.parseLong(response.customer_id), BaseYMTApp.getApp().getCurrentPageName(), String.valueOf(dynamicId));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                nicknameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$11");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        PluginWorkHelper.showUserCard(Long.parseLong(response.customer_id), BaseYMTApp.getApp().getCurrentPageName(), String.valueOf(dynamicId));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(response.customer_id) && commentAdapter != null) {
            // The adapter is given the author's id on every detail load where customer_id is
            // present.
            commentAdapter.setHostCustomerId(Long.parseLong(response.customer_id));
        }
        if (response.dynamic_ad_tags != null && response.dynamic_ad_tags.size() > 0) {
            dynamicTagView.setVisibility(View.VISIBLE);
            dynamicTagView.setInfo(response.dynamic_ad_tags);

        } else {
            dynamicTagView.setVisibility(View.GONE);
        }

        // The time and location are joined with one space, for example "T L". With no time the
        // text becomes " L". The separate time view is hidden, so this line is the only place the
        // time shows.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(response.time)) {
            builder.append(response.time);
        }
        if (!TextUtils.isEmpty(response.location)) {
            builder.append(" ");
            builder.append(response.location);
        }
        locationView.setText(builder.toString());
        timeView.setVisibility(View.GONE);
        nicknameView.setText(response.nick_name);
        nickName = response.nick_name;

        certTagView.setVisibility(View.GONE);
        privilegeTagView.setVisibility(View.GONE);

        // Cert, medal and news tags are merged into one list for certTagView. Each entry records
        // its source list as group 1, 2 or 15, in that order.
        ArrayList<TagGroupTypeId> typeIds = new ArrayList<>();
        if (response.user_cert_tags != null && response.user_cert_tags.size() > 0) {
            for (int i = 0; i < response.user_cert_tags.size(); i++) {
                TagGroupTypeId typeId = new TagGroupTypeId();
                typeId.group_id = 1;
                typeId.type_id = response.user_cert_tags.get(i);
                typeIds.add(typeId);
            }

        }

        if (response.user_medal_tags != null && response.user_medal_tags.size() > 0) {
            for (int i = 0; i < response.user_medal_tags.size(); i++) {
                TagGroupTypeId typeId = new TagGroupTypeId();
                typeId.group_id = 2;
                typeId.type_id = response.user_medal_tags.get(i);
                typeIds.add(typeId);
            }
        }

        if (response.user_news_tags != null && response.user_news_tags.size() > 0) {
            for (int i = 0; i < response.user_news_tags.size(); i++) {
                TagGroupTypeId typeId = new TagGroupTypeId();
                typeId.group_id = 15;
                typeId.type_id = response.user_news_tags.get(i);
                typeIds.add(typeId);
            }
        }

        if (typeIds.size() > 0) {
            certTagView.setInfo(typeIds);
            certTagView.setVisibility(View.VISIBLE);
        } else {
            certTagView.setVisibility(View.GONE);
        }

        if (response.user_privilege_tags != null && response.user_privilege_tags.size() > 0) {

            // Only the first privilege tag is shown. The view was hidden above, so a missing or
            // empty list leaves it hidden.
            privilegeTagView.setInfo(String.valueOf(response.user_privilege_tags.get(0)), 5, 0L);
            privilegeTagView.setVisibility(View.VISIBLE);
        }

        // A view count of 0 hides the view-count label instead of showing zero.
        if (response.check_time != 0) {
            checkNumView.setText(response.check_time + "次浏览");
            checkNumView.setVisibility(View.VISIBLE);
        } else {
            checkNumView.setVisibility(View.GONE);
        }
        praiseCount = response.support;
        praiseNumView.setText(praiseCount + "赞");
        shareTitle = response.title;
        if (!TextUtils.isEmpty(response.content)) {
            // The share summary is at most 50 characters. For 80 characters of content it keeps
            // the first 50; when the content is empty, shareSummary keeps its previous value.
            shareSummary = response.content.length() > 50 ? response.content.substring(0, 50) : response.content;
        }
        if (response.video != null) {
            // Image URLs collect each video's preview URL first, then the picture URLs.
            for (VideoPicPreviewEntity videoPicPreviewEntity : response.video) {
                imageUrls.add(videoPicPreviewEntity.getPre_url());
            }
        }
        if (response.img != null)
            imageUrls.addAll(response.img);

    }

    /**
     * Compares the old and new bottom edges of the root layout. A drop larger than
     * keyboardThreshold means the keyboard opened, and nothing is done. A rise larger than the
     * threshold with an empty input means it closed, and the input returns to top-level mode. With
     * a threshold of 640, a bottom going from 1900 to 1100 and back crosses it both ways. A zero
     * bottom, as in a first layout, is ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
            // 键盘弹出
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold) && TextUtils.isEmpty(commentInputView.getEditTextContent())) {
            // 键盘收起且未输入内容
            showCommentInput(false, isForward, forwardDefault);
        }

    }

    /**
     * super is not called; the page finishes directly once the back press has been tracked.
     */
    @Override
    public void onBackPressed() {
        //动态详情页，返回次数 统计
        StatServiceUtil.trackEvent("comment_detail_back", "function", "click");
        finish();
    }

    /**
     * Puts the input in top-level comment mode. It passes an empty reply name, parent comment 0L,
     * the author ids from the detail, the keyboard flag and the two forward values from the detail
     * response.
     */
    final void showCommentInput(boolean showKeyboard, int isForward, int forwardDefault) {
        commentInputView.setHint("在这里写评论...请勿发广告哦");
        commentInputView.showWithInfo("", dynamicId, ownerCustomerId, commentTargetId, 0L, showKeyboard, isForward, forwardDefault, new onAddCommenSuccessLinstener() {
            @Override
            public void onAddCommentSuccess(String content, long id) {

                if (!hasMore) {
                    BusinessCircleCommentEntity newComment = new BusinessCircleCommentEntity();
                    newComment.id = id;
                    newComment.from_customer_id = UserInfoManager.getInstance().getCustomerId();
                    newComment.content = content;
                    newComment.to_customer_name = "";
                    newComment.from_customer_name = UserInfoManager.getInstance().getNickName();
                    newComment.msg_time = "刚刚";
                    newComment.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                    commentList.add(newComment);
                    commentAdapter.notifyDataSetChanged();
                    if (dynamicListView != null && dynamicListView.getVisibility() == View.VISIBLE) {
                        dynamicListView.setAdapterCommentNum(dynamicListView.getAdapterCommentNum() + 1);
                    }
                    // The tag is the stored count. A tag of 12 becomes the text "共13条评论" and a new
                    // tag of 13.
                    if (commentNumView != null && commentNumView.getTag() != null) {
                        int commentNumPreviousValue = (int) commentNumView.getTag();
                        commentNumView.setText("共" + (commentNumPreviousValue + 1) + "条评论");
                        commentNumView.setTag(commentNumPreviousValue + 1);
                    }

                }
                ToastUtil.show("评论提交成功");
            }
        }, new onAddPraiseSuccessLinstener() {
            @Override
            public void onAddPraiseSuccess(boolean isAddPraiseSuccess) {
                if (praiseNumView != null) {
                    praiseNumView.setText((praiseCount + 1) + "赞");
                }
            }
        }, new onCommentOnClickLinstener() {
            @Override
            public void onCommentClick() {
                hideImm();
                if (listView != null && commentAdapter != null && commentAdapter.getCount() > 1) {
                    listView.setSelection(1);
                }
            }

            @Override
            public void onCommentCancel() {
            }
        });
    }

    /**
     * The popup's top-left corner is placed one popup width to the left of the delete icon and one
     * popup height above it. For an icon at x 900 and a 150-pixel width, the popup starts at x
     * 750. A popup already showing is not shown again, and the dim mask appears with it.
     */
    private void showDeletePopup() {
        int popupWindowWidth = getResources().getDimensionPixelSize(R.dimen.px_150);
        int popupWindowHeight = getResources().getDimensionPixelSize(R.dimen.px_20);
        int[] location = new int[2];
        deleteIconView.getLocationOnScreen(location);
        if (deletePopup != null && !deletePopup.isShowing()) {
            deletePopup.showAtLocation(deleteIconView, Gravity.NO_GRAVITY, location[0] - popupWindowWidth, location[1] - popupWindowHeight);
            if (deleteMaskView.getVisibility() == View.GONE) {
                deleteMaskView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends an update request for this post. On success it hides the share button and switches the
     * page to the deleted state. It then broadcasts the post and author ids so other screens can
     * drop the post.
     */
    final void deleteDynamic() {
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleUpdateDynamicRequest(dynamicId, 0), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleResponse(request, (UserInfoApi.BusinessCircleUpdateDynamicResponse) response);
            }

            public void handleResponse(IAPIRequest request, UserInfoApi.BusinessCircleUpdateDynamicResponse response) {
                if (request instanceof UserInfoApi.BusinessCircleUpdateDynamicRequest) {
                    if (response != null) {

                        // The progress dialog opened before the request is dismissed here, once a
                        // non-null response arrives.
                        dismissProgressDialog();
                        if (!response.isStatusError()) {
                            titleBar.getActionButton().setVisibility(View.GONE);
                            deletedHintView.setVisibility(View.VISIBLE);
                            commentInputView.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                            deleteMaskView.setVisibility(View.GONE);
                            Intent deleteDynamicIntent = new YMTIntent(ACTION_DELETE_DYNAMIC);
                            deleteDynamicIntent.putExtra("dynamic_id", String.valueOf(dynamicId));
                            deleteDynamicIntent.putExtra("customer_id", customerId);
                            LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(deleteDynamicIntent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the focusable, wrap-content delete popup. Each time the popup is dismissed, the dim
     * mask is hidden again.
     */
    private void initDeletePopup() {
        deletePopupView = getLayoutInflater().inflate(R.layout.view_dynamic_delete_popwindow, null, false);
        deletePopupText = deletePopupView.findViewById(R.id.tv_pop_delete);
        deletePopup = new PopupWindow(deletePopupView, ListPopupWindow.WRAP_CONTENT, ListPopupWindow.WRAP_CONTENT, true);
        deletePopup.setAnimationStyle(R.style.dynamic_popwindow_anim_style);
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                deleteMaskView.setVisibility(View.GONE);
            }
        });
        // A touch that reaches the popup's root view closes it. The touch is not consumed.
        deletePopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (deletePopup != null && deletePopup.isShowing()) {
                    deletePopup.dismiss();
                }
                return false;
            }
        });
        // The delete text closes the popup and asks for confirmation; only the OK button calls
        // deleteDynamic.
        deletePopupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity$18");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                if (deletePopup != null && deletePopup.isShowing()) {
                    deletePopup.dismiss();
                }
                PopupViewManager.getInstance().showConfirmDialog(getActivity(), "确定删除吗？", "删除动态同时删除所有评论", false,
                        UserAuthApp.getApp().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                dialog.dismiss();
                                deleteDynamic();
                            }
                        }
                        , UserAuthApp.getApp().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                dialog.dismiss();
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Listens for the delete-comment action and lowers the count tag and text by one, never below
     * zero. For example, a tag of 5 becomes the text "共4条评论" and a tag of 4. The receiver is
     * registered on the application context and unregistered in onDestroy.
     */
    public void initBroadCast() {
        commentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ACTION_DELETE_COMMENT.equals(intent.getAction())) {
                    if (commentNumView != null && commentNumView.getTag() != null) {
                        int commentNumPreviousValue = (int) commentNumView.getTag();
                        if (commentNumPreviousValue > 0) {
                            commentNumView.setText("共" + (commentNumPreviousValue - 1) + "条评论");
                            commentNumView.setTag(commentNumPreviousValue - 1);
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(ACTION_DELETE_COMMENT);
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(commentReceiver, intentFilter);
    }

    /**
     * The intent carries only the id, so show_input defaults to false and is_can_delete to true.
     */
    public static Intent getIntent2Me(String dynamicId) {
        Intent intent = newIntent(UserDynamicDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        return intent;
    }

    /**
     * A pending follow request is cancelled before the superclass teardown. The null check on the
     * receiver covers the early return in onCreate, which never registers it.
     */
    @Override
    protected void onDestroy() {
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            try {
                requestSubscription.unsubscribe();
                requestSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserDynamicDetailActivity");
            }
        }
        super.onDestroy();
        if (commentReceiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(commentReceiver);
        }
    }

    /**
     * The share carries the post id as "id=<id>", together with the title and the summary from
     * renderDetail. The summary can be null when the post has no text.
     */
    public void showSharePop(final View v) {
        StatServiceUtil.trackEvent("share_dynamic_article", "", "");
        if (!TextUtils.isEmpty(shareTitle)) {
            ShareManager.ShareBuilder mSocialSharePop = new ShareManager.ShareBuilder()
                    .setShare_type(31)
                    .setArg("id=" + dynamicIdText)
                    .setActivity(this)
                    .setTitle(shareTitle)
                    .setSummary(shareSummary);
            SocialSharePop socialSharePop = new SocialSharePop(mSocialSharePop);
            socialSharePop.show(v);
        }
    }

    /**
     * The key press is only reported to the instrumentation hook; default key handling is
     * unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onRestart, onStart and onStop only add lifecycle instrumentation calls around the superclass
     * behaviour.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
