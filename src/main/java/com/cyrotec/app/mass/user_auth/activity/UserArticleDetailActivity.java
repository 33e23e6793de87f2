/*
 * Shows one long-form post. The article page loads into a web view inside the list header, a
 * detail request fills in the author info, tags, counts and share data, and comments load below in
 * pages of twenty. onCreate reads the intent, builds the views, requests the first page and
 * registers a receiver for comment deletions. onResume refetches the detail on each visit, and
 * onNewIntent swaps in another post. Paging state (data, offset, hasMore, loading) is shared by
 * the scroll listener and the comment-success callbacks, and comment_num's tag holds the count
 * those callbacks adjust.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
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
import com.cyrotec.app.mass.user_auth.view.DynamicTagView;
import com.cyrotec.app.mass.user_auth.view.DynamicThreeButton;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.FileUploadManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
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
import com.cyrotec.app.plugin.common.view.WebViewVideo;
import com.cyrotec.app.plugin.common.view.YmtWebView;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Activity for a post's detail page. It listens to its own root's layout changes to guess when the
 * soft keyboard opens or closes. headView and footView sit around the comment rows as the list
 * header and footer.
 */
@PageName("用户长文章详情页面")
@PageID("page_dynamic_article")
public class UserArticleDetailActivity extends UserAuthActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Recreated in onNewIntent over the same data list, so every change to data must be followed
     * by notifyDataSetChanged on whichever adapter is current.
     */
    DynamicDetailCommenListAdapter adapter;
    /**
     * Comment rows in list order. Index i is shown at list position i + 1 because the header takes
     * position 0.
     */
    ArrayList<BusinessCircleCommentEntity> data;
    View headView;
    View footView;
    /**
     * The tag holds the current count as a boxed int. Each update writes the text and the tag
     * together, so later increments and decrements can read the number back. Example: tag 5 plus
     * one new comment gives a label showing 6 and tag 6.
     */
    TextView comment_num;
    TextView like;
    TextView unlike;
    TextView like_num;
    YmtWebView wv_article_detail;
    TitleBar titleBar;
    private ImageView item_avatar_click;
    private FirstNameImageView item_business_circle_avatar;
    private TextView tv_item_nickname;
    private TextView tv_item_indentity;
    private TextView tv_item_location;
    private TextView tv_check_num;
    private RelativeLayout rl_dynamic_detatil;
    private View tv_no_more;
    private LinearLayout ll_user_info;
    private BusCircleUserTypeTagView userCertTagView;
    private UserTypeViewV5 user_privilege_tag;
    private DynamicThreeButton tb_dynamic_button;
    /**
     * Set from the detail response when can_call is 1. It decides whether the phone button places
     * a call or shows a hint dialog.
     */
    private boolean canCall;
    /**
     * True when the author is already followed, from the detail response or a follow result. It
     * picks button 1's label and whether chatWithCustomer follows or opens the remark page.
     */
    boolean collected;
    private View pop_view;
    PopupWindow deletePopupWindow;
    private TextView tv_pop_delete;
    View view_delete_dynamic_bg;
    TextView tv_delete_dynamic;
    /**
     * Receiver for comment deletions. It stays null when onCreate finishes early on an empty id,
     * which is why onDestroy checks it before unregistering.
     */
    private BroadcastReceiver mBroadcast;

    /**
     * Request code used when opening the remark and group page for a result.
     */
    private static final int REMARK_REQUEST_CODE = 10;
    /**
     * Local-broadcast actions. The first is sent after a successful follow and the second after
     * the post is deleted. The third is the only one this activity listens for.
     */
    String addContactAction = "add_contact_sucess";
    String deleteDynamicAction = "delete_user_dynamic";
    String deleteCommentAction = "delete_user_dynamic_comment";
    /**
     * Source tag passed with the customer id when a chat is opened from this post.
     */
    private static final String SERVICE_SOURCE = "SERVICE_SOURCE_USER_DYNAMIC";
    /**
     * Host version joined with the plugin version. The static initializer fills it once, when the
     * class loads.
     */
    static String appVersion = "";

    /**
     * Praise count from the last detail response. Success paths display supportCount + 1 without
     * storing it, so several successes before the next detail refresh all show the same number;
     * support 7 displays 8 each time.
     */
    int supportCount;

    @Override
    public void onClick(View v) {
        // Fast repeated clicks on the same view are dropped before the id switch.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts here. Every exit path, including the early return below, calls
        // activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dynamic_detail_layout);

        // The post id arrives as a string. showInput asks that the comment input open once the
        // detail arrives.
        dynamic_id = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        showInput = getIntent().getBooleanExtra(EXTRA_SHOW_INPUT, false);
        source_type = getIntent().getStringExtra(SOURCE_TYPE_KEY);

        // A missing source type falls back to the dynamic source, which initDynamicInfo sends with
        // every detail request.
        if (TextUtils.isEmpty(source_type))
            source_type = SOURCE_TYPE_DYNAMIC;

        // The article URL arrives encoded. The one-argument URLDecoder.decode uses the platform
        // default charset; for example %2F becomes /. Without this extra the web view loads
        // nothing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_LOAD_URL))) {
            load_url = URLDecoder.decode(getIntent().getStringExtra(EXTRA_LOAD_URL));
        }

        // An empty id closes the page before any view or request is set up, so the list, receiver
        // and web view are not created.
        if (TextUtils.isEmpty(dynamic_id)) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        } else {
            // The numeric id is what every request and the adapter use. A malformed id is logged
            // and the activity is asked to finish.
            try {
                dynamicId = Long.parseLong(dynamic_id);
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");

                e.printStackTrace();
                finish();

            }
        }

        // Views must exist before the first page request, because bindCommentList writes to
        // comment_num, the list and the footers. The detail itself is fetched in onResume, which
        // runs after onCreate.
        initArticleViews();
        getDynamicList(true);

        initBroadCast();

        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Refetching on each resume keeps the follow state, counts and author info current after
        // returning from pages such as the remark page. Notifying the adapter redraws the existing
        // rows.
        initDynamicInfo();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio and video inside the article while the page is not in the foreground.
        pauseMedia();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new extras. source_type and showInput
        // are not read again, so they keep the values from the first launch.
        setIntent(intent);
        dynamic_id = getIntent().getStringExtra(EXTRA_DYNAMIC_ID);
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_LOAD_URL))) {
            load_url = URLDecoder.decode(getIntent().getStringExtra(EXTRA_LOAD_URL));
        }

        if (TextUtils.isEmpty(dynamic_id)) {
            finish();
            return;
        } else {
            try {
                dynamicId = Long.parseLong(dynamic_id);
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");

                e.printStackTrace();
                finish();

            }

        }

        // Loads the new article only if a URL came with the intent. Otherwise the previous page
        // stays in the web view.
        if (wv_article_detail != null && !TextUtils.isEmpty(load_url)) {
            SensorsDataAutoTrackHelper.loadUrl(wv_article_detail, load_url);
        }
        if (listview != null) {
            // A fresh adapter is built over the same data list for the new id, and the comment
            // input is handed to it again.
            adapter = new DynamicDetailCommenListAdapter(this, data, String.valueOf(dynamicId), UserAuthPrefrences.getSharedInstance().getBusinessCircleIsReplyCommentBtn());
            adapter.setInputView(view_input_comment);
            listview.setAdapter(adapter);
        }

        // When the last load ended the paging, the no-more footer is swapped back for the loading
        // footer before the reload below, which restarts from offset 0.
        if (!hasMore && listview != null && tv_no_more != null && footView != null) {
            footView.setVisibility(View.VISIBLE);
            tv_no_more.setVisibility(View.GONE);
            listview.removeFooterView(tv_no_more);
            listview.addFooterView(footView);

        }
        // Passing false resets offset and hasMore at once. data is cleared only when the response
        // arrives.
        getDynamicList(false);
    }

    /**
     * The tap is tracked even before title is known. Sharing needs the title from the detail
     * response. summary is at most the first 50 characters of the content and imageUrl is the
     * first media preview; bindDynamicDetail sets both.
     */
    public void showSharePop(View view) {
        StatServiceUtil.trackEvent("share_dynamic_article", "", "");
        if (!TextUtils.isEmpty(title)) {
            ShareManager.ShareBuilder builder = new ShareManager.ShareBuilder()
                    .setShare_type(30)
                    .setArg(dynamic_id)
                    .setActivity(this)
                    .setTitle(title)
                    .setSummary(summary)
                    .setImageUrl(imageUrl)
                    .setTargetUrl(load_url);

            SocialSharePop pop = new SocialSharePop(builder);
            pop.show(view);
        }
    }

    private void initArticleViews() {
        // The share action does nothing until the detail response has set title.
        titleBar = findViewById(R.id.tb_common_titlebar);
        titleBar.setTitleText("动态详情");
        titleBar.getActionButton().setText("分享");
        titleBar.getActionButton().setVisibility(View.VISIBLE);
        titleBar.getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                    return;
                }
                if (!TextUtils.isEmpty(title)) {
                    showSharePop(view);
                }
            }
        });

        view_delete_dynamic_bg = findViewById(R.id.view_delete_dynamic_bg);
        tv_delete_dynamic = findViewById(R.id.tv_delete_dynamic);
        rl_dynamic_detatil = findViewById(R.id.rl_dynamic_detatil);
        // Layout changes of the root drive the keyboard detection in onLayoutChange.
        rl_dynamic_detatil.addOnLayoutChangeListener(this);

        view_input_comment = findViewById(R.id.view_input_comment);
        listview = findViewById(R.id.list_dynamic_detail);

        // The header is inflated without a parent and added to the list later. The author views,
        // tags, counters and the web view are all looked up inside it.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.user_article_details_head_layout, null);

        item_business_circle_avatar = headView.findViewById(R.id.item_business_circle_avatar);
        item_avatar_click = headView.findViewById(R.id.item_avatar_click);
        tv_item_nickname = headView.findViewById(R.id.tv_item_nickname);
        tv_item_indentity = headView.findViewById(R.id.tv_item_indentity);
        like_num = headView.findViewById(R.id.tv_like_num);
        like = headView.findViewById(R.id.tv_like);
        unlike = headView.findViewById(R.id.tv_unlike);
        tv_item_location = headView.findViewById(R.id.tv_item_location);
        comment_num = headView.findViewById(R.id.tv_comment_num);
        // Starts at zero so the increment and decrement paths find a number in the tag even before
        // the first page arrives.
        comment_num.setText("0评论");
        comment_num.setTag(0);
        dynamicTags = headView.findViewById(R.id.dynamic_tags);
        tv_check_num = headView.findViewById(R.id.tv_check_num);
        userCertTagView = headView.findViewById(R.id.user_cert_tag);
        user_privilege_tag = headView.findViewById(R.id.user_privilege_tag);
        headLine = headView.findViewById(R.id.detail_head_line);

        // Footer shown once all comments are loaded. Html.fromHtml turns the <br> into a line
        // break.
        tv_no_more = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_more_comment, null);
        TextView tvNoMore = tv_no_more.findViewById(R.id.tv_no_more);
        tvNoMore.setText(Html.fromHtml("欢迎说两句，要跟楼主发言相关哦<br>请勿发广告评论，多次违规会封禁账号"));
        // AbsListView layout params are used because this view becomes a list footer.
        tv_no_more.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT
        ));

        // Both buttons send ownerCustomerId as the poster id. Until the detail response arrives it
        // is still 0, so the request carries "0".
        unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent(ARTICLE_DETAIL_TYPE, "function", "un_praise");

                addSpecialPraise(dynamic_id, ownerCustomerId + "");
            }
        });

        // Praise goes through addPraise, which updates the icons and the counter from its own
        // response.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent(ARTICLE_DETAIL_TYPE, "function", "praise");
                addPraise(dynamic_id, ownerCustomerId + "");
            }
        });


        tb_dynamic_button = headView.findViewById(R.id.tb_dynamic_button);
        // Index 0 follows the author or edits remarks, 1 opens a chat and 2 places a call. Indexes
        // 0 and 1 and the call path parse customer_id, which only the detail response fills.
        tb_dynamic_button.setOnButtonItemClickListener(new DynamicThreeButton.IOnButtonItemClick() {
            @Override
            public void onItemClick(int id, Button btn, DynamicThreeButton tb) {
                switch (id) {
                    case 0:
                        chatWithCustomer();
                        break;
                    case 1:
                        StatServiceUtil.trackEvent("dynamic_chat", "", "");
                        startIm(Long.parseLong(customer_id));
                        break;
                    case 2:
                        StatServiceUtil.trackEvent("dynamic_phone", "", "");

                        callCustomerService();
                        break;
                }
            }
        });

        // Loading footer. It is swapped with tv_no_more whenever paging ends or restarts.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_footer, null);

        footView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        // Header and footer are added before setAdapter, which older Android versions require for
        // the list to include them.
        listview.addHeaderView(headView);
        listview.addFooterView(footView);

        data = new ArrayList<BusinessCircleCommentEntity>();
        // The reply-button flag is read from preferences and passed to the adapter. onNewIntent
        // reads it again when it rebuilds the adapter.
        int businessCircleIsReplyCommentBtn = UserAuthPrefrences.getSharedInstance().getBusinessCircleIsReplyCommentBtn();
        adapter = new DynamicDetailCommenListAdapter(this, data, String.valueOf(dynamicId), businessCircleIsReplyCommentBtn);
        adapter.setInputView(view_input_comment);

        listview.setFastScrollEnabled(false);

        listview.setVerticalScrollBarEnabled(false);
        listview.setAdapter(adapter);

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page once scrolling stops with the last comment on screen and
                // more pages remain. The header takes position 0, so the last comment sits at
                // position count. With 20 comments, first visible 10 and 11 visible, visibleEnd is
                // 21, which reaches 20 + 1 and triggers the request.
                if (scrollState == 0 // 当不滚动时
                        && adapter.getCount() > 0 // 有数据
                        && (visibleEnd >= adapter.getCount() + 1) // 已滑到列表末尾
                        && hasMore) {
                    getDynamicList(true);
                }
            }

            // firstVisibleItem：当前第一个可见的item的位置。
            // visibleEnd：第一个可见item的位置加上可见item的个数
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Saved for the idle check above, which receives only the scroll state.
                visibleEnd = firstVisibleItem + visibleItemCount;
                UserArticleDetailActivity.this.firstVisibleItem = firstVisibleItem;
            }
        });

        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch hides the keyboard. Returning false lets the list still scroll and
                // handle clicks.
                hideImm();
                return false;
            }
        });

        ll_user_info = (LinearLayout) headView.findViewById(R.id.ll_user_info);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (XClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Positions include the header, so the comment index is the position minus 1.
                // Header and footer taps fall outside the range. Position 0 gives -1, and with 20
                // comments the footer at 21 gives 20; both return.
                int commentPosition = position - 1;
                if (commentPosition < 0 || commentPosition >= adapter.getCount()) {//防止点击底布局会报下标越界问题
                    return;
                }
                StatServiceUtil.trackEvent("comment_click", "function", "click");

                if (view_input_comment != null) {
                    BusinessCircleCommentEntity entity = data.get(position - 1);
                    // Tapping one's own comment does not open a reply.
                    if (UserInfoManager.getInstance().getUid() == entity.from_customer_id) {
                        return;
                    }

                    // Opens the input as a reply. The tapped author's name and id are the target,
                    // the tapped comment id is the parent, the input is shown and both forward
                    // flags are 0.
                    view_input_comment.showWithInfo(entity.from_customer_name,
                            dynamicId,
                            entity.from_customer_id,
                            ownerCustomerId,
                            entity.id,
                            true,
                            0,
                            0,
                            new onAddCommenSuccessLinstener() {
                                @Override
                                public void onAddCommentSuccess(String comment, long comment_id) {
                                    // A reply is added to the local list only when every page is
                                    // already loaded. While more pages remain, it is not added
                                    // here; the toast and the input reset follow every sent reply.
                                    if (!hasMore) {

                                        // The local row carries the current user's id, name and
                                        // avatar, the replied-to author as target and a fixed
                                        // just-now time. The header count is not changed on this
                                        // path.
                                        BusinessCircleCommentEntity entity2 = new BusinessCircleCommentEntity();
                                        entity2.id = comment_id;
                                        entity2.content = comment;
                                        entity2.to_customer_name = entity.from_customer_name;
                                        entity2.to_customer_id = entity.from_customer_id;
                                        entity2.from_customer_name = UserInfoManager.getInstance().getNickName();
                                        entity2.from_customer_id = UserInfoManager.getInstance().getUid();
                                        entity2.msg_time = "刚刚";
                                        entity2.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                                        data.add(entity2);
                                        adapter.notifyDataSetChanged();
                                    }
                                    ToastUtil.show("评论提交成功");
                                    // Resets the input to a hidden plain post comment. Both
                                    // forward flags are 0 here, not the values from the detail
                                    // response.
                                    showCommentInput(false, 0, 0);
                                }

                            },
                            new onAddPraiseSuccessLinstener() {
                                @Override
                                public void onAddPraiseSuccess(boolean isSuccess) {
                                    // The counter changes only on success, but the icons switch to
                                    // the praised state on every callback.
                                    if (like_num != null && isSuccess) {
                                        like_num.setText((supportCount + 1) + "人认为有用");
                                    }
                                    if (like != null) {
                                        like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_pressed, 0, 0, 0);
                                        view_input_comment.setPraiseStatus(true);
                                        unlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unlike, 0, 0, 0);
                                    }
                                }
                            },
                            new onCommentOnClickLinstener() {
                                @Override
                                public void onCommentCancel() {
                                    hideImm();
                                    if (listview != null && adapter != null && adapter.getCount() > 1) {
                                        // Position 1 is the first comment, just below the header.
                                        listview.setSelection(1);
                                    }
                                }

                                @Override
                                public void onCommentClick() {

                                }
                            });
                }
            }
        });
        // A third of the screen height is the threshold onLayoutChange uses to tell the keyboard
        // apart from smaller layout shifts.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        screenThird = screenHeight / 3;
        likeLayout = (LinearLayout) headView.findViewById(R.id.ll_like);
        checkLayout = (LinearLayout) headView.findViewById(R.id.ll_check);
        initDeletePopup();
        // The web view is set up last and reads load_url, which onCreate has already decoded.
        initWebView(headView);
    }

    private int screenHeight = 0;//屏幕高度
    private int screenThird = 0;// 屏幕 的 1/3


    private void initWebView(View headView) {
        wv_article_detail = headView.findViewById(R.id.wv_article_detail);
        // Gives the header a minimum height of one screen before the article renders.
        wv_article_detail.setMinimumHeight(DisplayUtil.getScreenHeight());
        // Loads through the Sensors Data helper instead of calling loadUrl directly. With no URL
        // the web view stays blank.
        if (!TextUtils.isEmpty(load_url)) {

            SensorsDataAutoTrackHelper.loadUrl(wv_article_detail, load_url);
        }

        // Every page callback is a no-op and both getters return null, so this page gives the web
        // view no title, referer or progress handling.
        wv_article_detail.setWebViewPage(new WebViewVideo.WebViewPage() {
            @Override
            public void setUploadFileCallback(FileUploadManager.UploadFileCallback mUploadFileCallback) {

            }

            @Override
            public void setErrorLayout() {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void webViewPageFinished(WebView view, String url) {

            }

            @Override
            public void webViewPageStart(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void closeBtnStatus(boolean show) {

            }

            @Override
            public void setJdHide(boolean isJdHide) {

            }

            @Override
            public void setJsTrack(boolean notImg) {

            }

            @Override
            public void resetRefer(String reffer) {

            }

            @Override
            public String getReffer() {
                return null;
            }

            @Override
            public void resetTitle(String title) {

            }

            @Override
            public CharSequence getCur_url() {
                return null;
            }

            @Override
            public void needOnResumeReload() {

            }
        });
    }

    /**
     * Opens the page with only a post id. No article URL is given, so the web view stays blank,
     * and the source type defaults to dynamic.
     */
    public static Intent getIntent2Me(String dynamicId) {
        Intent intent = newIntent(UserArticleDetailActivity.class);

        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        return intent;

    }

    /**
     * Calls through the transfer manager only when the detail allowed it; otherwise a hint dialog
     * is shown. Any Throwable, including a failed parse of customer_id, is logged and the progress
     * dialog is dismissed.
     */
    final void callCustomerService() {
        try {
            if (canCall) {
                CallTransferManager.getInstance().call400(getActivity(), "dynamic_detail_call", customer_id, Long.parseLong(customer_id));
            } else {
                showHintDialog(getString(R.string.no_submit_hint));
            }
        } catch (Throwable e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");

            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    private void startIm(long customerId) {
        // When checkLogin returns true nothing more happens. Otherwise the chat opens with the
        // author's nickname and the service source tag.
        if (checkLogin()) {
            return;
        } else {
            PluginWorkHelper.goIM(customerId, nickName, SERVICE_SOURCE);
        }
    }

    final void chatWithCustomer() {
        // Same login gate as startIm. The button then either follows the author or edits remarks,
        // depending on collected.
        if (checkLogin()) {
            return;
        }
        onFollowOrRemark(nickName);
    }

    private void onFollowOrRemark(String name) {
        // Not yet followed: show progress and add the author to the phone book. Already followed:
        // open the remark and group page for a result with REMARK_REQUEST_CODE.
        if (!collected) {
            StatServiceUtil.trackEvent("dynamic_add_focus", "", "");

            showProgressDialog();

            addToPhoneBook();
        } else {
            StatServiceUtil.trackEvent("dynamic_remark", "", "");

            PluginWorkHelper.goRemarkAndGroupPageForResult(getActivity(), Long.parseLong(customer_id), name, false, REMARK_REQUEST_CODE);
        }
    }

    /**
     * Kept so onDestroy can cancel an add request that is still running.
     */
    Subscription phoneBookSubscription;

    private void addToPhoneBook() {

        // Adds the author with this post's id attached. The result arrives through the
        // SimpleEventCallback.
        phoneBookSubscription = PluginWorkHelper.addInPhoneBook(Long.parseLong(customer_id), String.valueOf(dynamicId), "", new SimpleEventCallback<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                handleResult(result);
            }

            public void handleResult(final Boolean isOk) {
                // The subscription is released first. A failure there is only logged, so the
                // result is still applied.
                try {
                    phoneBookSubscription.unsubscribe();
                    phoneBookSubscription = null;
                } catch (Throwable e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity$9");

                }
                // collected is set here and again inside the UI runnable, so refreshFollowButton
                // reads the new value either way.
                collected = isOk;
                // UI work is posted with runOnUiThread, because this code does not fix the
                // callback's thread. On success a local broadcast with addContactAction carries
                // customer_id.
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    if (isOk) {
                        ToastUtil.show("已加关注");
                        Intent add = new YMTIntent(addContactAction);
                        add.putExtra("customer_id", customer_id);
                        LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(add);
                    } else {
                        ToastUtil.show("关注失败");
                    }
                    collected = isOk;
                    refreshFollowButton();

                });
            }
        }, "");

    }

    private void showHintDialog(String message) {
        DialogHelper.showHintDialog(getActivity(), getString(R.string.win_xin_ti_shi), message);
    }

    public void initDynamicInfo() {
        // Fetches the post detail with dynamicId and source_type. The result drives the follow
        // button, the header contents, the ids and the comment input.
        api.fetch(new UserInfoApi.BusinessCircleDynamicDetailRequest(dynamicId, source_type), new APICallback<UserInfoApi.BusinessCircleDynamicDetailResponse>() {

            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleDynamicDetailResponse iapiResponse) {
                handleDetailResponse(iapiRequest, iapiResponse);
            }

            void handleDetailResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicDetailResponse response) {
                // Only a non-null response to a detail request is handled. A status error hides
                // the whole page and shows the deleted-post text instead.
                if (request instanceof UserInfoApi.BusinessCircleDynamicDetailRequest && response != null) {
                    if (!response.isStatusError()) {
                        // Follow state and header content come first. The ids and forward flags
                        // below must be in place before showCommentInput reads them.
                        applyCollectState(response);
                        bindDynamicDetail(response);

                        if (!TextUtils.isEmpty(response.customer_id)) {
                            // Both ids come from the same field. customerId is the target of
                            // post-level comments; ownerCustomerId is the poster id in praises and
                            // the owner in replies.
                            customerId = Long.parseLong(response.customer_id);
                            ownerCustomerId = Long.parseLong(response.customer_id);
                        }

                        isForward = response.is_forward;
                        forwardDefault = response.forward_default;

                        // Runs on every detail response, so a page opened with showInput reopens
                        // the input on each resume.
                        if (view_input_comment != null)
                            showCommentInput(showInput, isForward, forwardDefault);

                    } else {
                        headView.setVisibility(View.GONE);
                        footView.setVisibility(View.GONE);
                        wv_article_detail.setVisibility(View.GONE);
                        tv_delete_dynamic.setVisibility(View.VISIBLE);
                        view_input_comment.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        view_delete_dynamic_bg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
            }
        });

    }

    long customerId;
    private String load_url;
    String title;
    /**
     * String form of the author id from the detail response. It is null until the response arrives
     * and is parsed for calls, chats, follows and remarks.
     */
    String customer_id;
    private String nickName;

    //获得评论列表
    public void getDynamicList(boolean append) {
        // Network type 0 gets the no-network toast. loading is cleared and nothing is requested.
        if (NetUtil.getNetworkType(this) == 0) {
            loading = false;
            ToastUtil.show("当前无网络链接请检查");
            return;
        }

        // Only one request at a time. The flag is cleared after the response has been handled.
        if (loading) {
            return;
        }

        // A reload restarts at the first page and reopens paging. The old rows stay until the
        // response clears them.
        if (!append) {
            offset = 0;
            hasMore = true;
        }

        loading = true;
        // Requests pageSize comments starting at offset. The callback passes false as
        // bindCommentList's append, so offset advances after each full page whatever this call's
        // append was.
        api.fetch(new UserInfoApi.BusinessCirlceDynamicListRequest(dynamicId, offset, pageSize), new APICallback<UserInfoApi.BusinessCircleDynamicListResponse>() {


            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleDynamicListResponse iapiResponse) {
                handleListResponse(iapiRequest, iapiResponse);
            }


            void handleListResponse(IAPIRequest request, UserInfoApi.BusinessCircleDynamicListResponse response) {
                if (request instanceof UserInfoApi.BusinessCirlceDynamicListRequest && response != null) {
                    if (!append) {
                        data.clear();
                    }
                    bindCommentList(response, false);
                }

                loading = false;
            }
        });
    }

    /**
     * The page size also ends the paging: any page shorter than this one stops it.
     */
    private int pageSize = 20;
    private int offset;

    /**
     * Applies one page. An empty or error response switches to the no-more footer and stops paging
     * before any count is touched. Otherwise the counts are refreshed, the rows appended and the
     * offset advanced.
     */
    private void bindCommentList(UserInfoApi.BusinessCircleDynamicListResponse response, boolean append) {
        comment_num.setVisibility(View.VISIBLE);
        if (response == null || response.isStatusError() || response.getResult() == null || response.getResult().size() <= 0) {
            if (footView != null) {
                footView.setVisibility(View.GONE);
            }
            tv_no_more.setVisibility(View.VISIBLE);
            listview.removeFooterView(footView);
            listview.addFooterView(tv_no_more);
            hasMore = false;
            return;
        }

        if (view_input_comment != null) {
            // The input view receives the server's total as well as the header label.
            view_input_comment.setCommentAmount(response.total);
        }
        // A zero total falls to the else branch and shows zero. The tag mirrors the text in both
        // branches.
        if (comment_num != null && response.total != 0) {
            comment_num.setText(response.total + "评论");
            comment_num.setTag(response.total);
        } else {
            comment_num.setText("0评论");
            comment_num.setTag(0);
        }

        int loadSize = response.getResult().size();
        data.addAll(response.getResult());

        // Example: 45 comments load as 20, 20 and 5. offset goes from 0 to 20 to 40, and the page
        // of 5 switches to the no-more footer and sets hasMore to false.
        if (loadSize < pageSize) {
            if (footView != null) {
                footView.setVisibility(View.GONE);
                tv_no_more.setVisibility(View.VISIBLE);
                listview.removeFooterView(footView);
                listview.addFooterView(tv_no_more);
            }
            hasMore = false;
        } else {
            if (!append) {
                offset += pageSize;
            }
        }
        if (data.size() == 0) { //首次进来这个界面，动态没有被评论，需要显示的布局
            footView.setVisibility(View.GONE);
            listview.removeFooterView(footView);
            tv_no_more.setVisibility(View.VISIBLE);
            listview.addFooterView(tv_no_more);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void applyCollectState(UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        // Only a collect value of 1 counts as followed.
        this.collected = (response.collect == 1);
        refreshFollowButton();
    }

    final void refreshFollowButton() {
        if (collected) {
            // Button 1 shows the remark-and-group label when the author is followed and the
            // add-to-phone-book label otherwise. onFollowOrRemark branches on the same flag.
            tb_dynamic_button.getButton_1().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_dynamic_edit, 0, 0, 0);
            tb_dynamic_button.getButton_1().setText(R.string.remark_and_group);
        } else {
            tb_dynamic_button.getButton_1().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_focus, 0, 0, 0);
            tb_dynamic_button.getButton_1().setText(R.string.add_to_phone_book);
        }
    }


    private void bindDynamicDetail(final UserInfoApi.BusinessCircleDynamicDetailResponse response) {
        // canCall is refreshed on every detail response.
        canCall = (response.can_call == 1);

        if (!TextUtils.isEmpty(response.customer_id)) {
            customer_id = response.customer_id;
            // The avatar and the nickname open the author's card with the current page name and
            // this post's id.
            item_avatar_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        return;
                    }
                    PluginWorkHelper.showUserCard(Long.parseLong(response.customer_id), BaseYMTApp.getApp().getCurrentPageName(), String.valueOf(dynamicId));
                }
            });
            tv_item_nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        return;
                    }
                    PluginWorkHelper.showUserCard(Long.parseLong(response.customer_id), BaseYMTApp.getApp().getCurrentPageName(), String.valueOf(dynamicId));
                }
            });
            // The viewer's uid is compared as a string, so the action buttons are hidden on one's
            // own post.
            if (!String.valueOf(UserInfoManager.getInstance().getUid()).equals(response.customer_id)) {
                tb_dynamic_button.setVisibility(View.VISIBLE);
            } else {
                tb_dynamic_button.setVisibility(View.GONE);
            }
            // Virtual authors get no card links, no info row and no action buttons. Otherwise the
            // info row comes back and the buttons follow the own-post rule.
            if (response.is_virtual == 1) {
                item_avatar_click.setOnClickListener(null);
                tv_item_nickname.setOnClickListener(null);
                ll_user_info.setVisibility(View.GONE);
                tb_dynamic_button.setVisibility(View.GONE);
            } else {
                ll_user_info.setVisibility(View.VISIBLE);
                if (!String.valueOf(UserInfoManager.getInstance().getUid()).equals(response.customer_id)) {
                    tb_dynamic_button.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(dynamic_id)) {
                // The response's dynamic_id is overwritten with the id from the intent.
                response.dynamic_id = dynamic_id;
            }
            // Without an avatar URL, the avatar view is given the nickname instead.
            if (TextUtils.isEmpty(response.avatar_url)) {
                item_business_circle_avatar.setFirstName(response.nick_name);
            } else {
                ImageLoadManager.loadAvatar(getActivity(), response.avatar_url, item_business_circle_avatar);//设置头像
            }
        }

        if (!TextUtils.isEmpty(response.customer_id)) {
            if (adapter != null) {
                // The adapter receives the author id, parsed from the same string as above.
                adapter.setHostCustomerId(Long.parseLong(response.customer_id));
            }
        }

        if (response.dynamic_ad_tags != null && response.dynamic_ad_tags.size() > 0) {
            dynamicTags.setVisibility(View.VISIBLE);
            dynamicTags.setInfo(response.dynamic_ad_tags);
        } else {
            dynamicTags.setVisibility(View.GONE);
        }
        // Location and identity share one line. Location "A" and identity "B" give "A B"; location
        // alone gives "A " with a trailing space; identity alone gives "B".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(response.location)) {
            builder.append(response.location);
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(response.identity)) {
            builder.append(response.identity);
        }
        tv_item_indentity.setText(builder.toString());//动态发布的用户的身份
        // The location view is hidden because the location is already part of the identity line.
        tv_item_location.setVisibility(View.GONE);
        tv_item_nickname.setText(response.nick_name);//动态发布的用户的名称
        nickName = response.nick_name;
        userCertTagView.setVisibility(View.GONE);
        user_privilege_tag.setVisibility(View.GONE);
        // Tags from four lists are merged with one group id per source list, in the order cert,
        // medal, news, title, and shown in one view. With none, the view stays hidden.
        ArrayList<TagGroupTypeId> tagGroupTypeIds = new ArrayList<>();
        if (response.user_cert_tags != null && response.user_cert_tags.size() > 0) {
            for (int i = 0; i < response.user_cert_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 1;
                tagGroupTypeId.type_id = response.user_cert_tags.get(i);
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (response.user_medal_tags != null && response.user_medal_tags.size() > 0) {
            for (int i = 0; i < response.user_medal_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 2;
                tagGroupTypeId.type_id = response.user_medal_tags.get(i);
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (response.user_news_tags != null && response.user_news_tags.size() > 0) {
            for (int i = 0; i < response.user_news_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 15;
                tagGroupTypeId.type_id = response.user_news_tags.get(i);
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (response.user_title_tags != null && response.user_title_tags.size() > 0) {
            for (int i = 0; i < response.user_title_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 16;
                tagGroupTypeId.type_id = response.user_title_tags.get(i);
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (tagGroupTypeIds.size() > 0) {
            userCertTagView.setInfo(tagGroupTypeIds);
            userCertTagView.setVisibility(View.VISIBLE);
        } else {
            userCertTagView.setVisibility(View.GONE);
        }
        // Only the first privilege tag is shown. With none, the view stays hidden from the reset
        // above.
        if (response.user_privilege_tags != null && response.user_privilege_tags.size() > 0) {
            user_privilege_tag.setInfo(String.valueOf(response.user_privilege_tags.get(0)), 5, 0L); //详情权益标签只取第一个
            user_privilege_tag.setVisibility(View.VISIBLE);
        }
        // A view count of zero hides the counter.
        if (response.check_time != 0) {
            tv_check_num.setText("" + response.check_time + "次浏览");//动态被浏览的次数
            tv_check_num.setVisibility(View.VISIBLE);
        } else {
            tv_check_num.setVisibility(View.GONE);
        }
        like_num.setText(response.support + "人认为有用");
        supportCount = response.support;


        // The media list is rebuilt in place: videos first, then each image URL wrapped as a
        // preview entity. Only its first entry is used here, as the share image; no video and
        // images x, y give x.
        if (this.mediaList == null) {
            this.mediaList = new ArrayList<>();
        } else {
            this.mediaList.clear();
        }
        if (response.video != null) {
            this.mediaList.addAll(response.video);
        }
        if (response.img != null) {
            for (String e : response.img) {
                VideoPicPreviewEntity entity = new VideoPicPreviewEntity();
                entity.setPre_url(e);
                this.mediaList.add(entity);

            }
        }
        this.title = response.title;

        // The summary is at most 50 characters: 120 characters of content give the first 50, and
        // 30 give all 30. With empty content the previous summary is kept.
        if (!TextUtils.isEmpty(response.content)) {
            int summaryLength = response.content.length();
            this.summary = summaryLength > 50 ? response.content.substring(0, 50) : response.content;
        }
        if (this.mediaList != null && this.mediaList.size() > 0) {
            this.imageUrl = this.mediaList.get(0).getPre_url();
        } else {
            this.imageUrl = "";
        }

    }

    private String summary;
    private String imageUrl;

    private List<VideoPicPreviewEntity> mediaList = new ArrayList<VideoPicPreviewEntity>();

    /**
     * Paging state. visibleEnd comes from the scroll listener, loading blocks overlapping
     * requests, and hasMore turns false once a short or empty page arrives.
     */
    int visibleEnd;
    boolean loading = false;
    boolean hasMore = true;

    /**
     * Compares the root's bottom before and after a layout change. A drop of more than a third of
     * the screen is read as the keyboard opening and is not handled. A rise of that size is read
     * as it closing. Example: a 1920 screen gives a threshold of 640, and a bottom going from 1000
     * to 1900 rises by 900. Zero bottoms, as in the first layout, are skipped.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //表示键盘弹出
        if (((oldBottom != 0 && bottom != 0) && (oldBottom - bottom) > screenThird)) {
        }
        //表示键盘收起
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > screenThird) {
            // The input is reset only when nothing is typed, so a draft survives the keyboard
            // closing.
            if (TextUtils.isEmpty(view_input_comment.getEditTextContent())) {
                showCommentInput(false, isForward, forwardDefault);
            }
        }
    }

    /**
     * Records the back event and finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        StatServiceUtil.trackEvent("comment_detail_back", "function", "click");
        finish();
    }

    /**
     * Forward flags from the detail response, passed on to the comment input.
     */
    int isForward;
    int forwardDefault;

    /**
     * Sets up the input for a plain comment on the post: no reply name, parent id 0, customerId as
     * target, and the given forward flags. show decides whether it opens.
     */
    final void showCommentInput(boolean show, int isForward, int forwardDefault) {

        view_input_comment.setHint("在这里写评论...请勿发广告哦");

        view_input_comment.showWithInfo(
                "",
                dynamicId,
                customerId,
                ownerCustomerId,
                0L,
                show,
                isForward,
                forwardDefault,
                new onAddCommenSuccessLinstener() {
                    @Override
                    public void onAddCommentSuccess(String comment, long comment_id) {
                        // A sent comment is added locally only when all pages are loaded. The
                        // header count rises with it; a tag of 5 becomes 6.
                        if (!hasMore) {
                            BusinessCircleCommentEntity entity2 = new BusinessCircleCommentEntity();
                            entity2.id = comment_id;
                            entity2.from_customer_id = UserInfoManager.getInstance().getUid();
                            entity2.content = comment;
                            entity2.to_customer_name = "";
                            entity2.from_customer_name = UserInfoManager.getInstance().getNickName();
                            entity2.msg_time = "刚刚";
                            entity2.avatar_url = UserInfoManager.getInstance().getAvatarUrl();
                            data.add(entity2);
                            adapter.notifyDataSetChanged();

                            if (comment_num != null && comment_num.getTag() != null) {
                                int o_num = (int) (comment_num.getTag());
                                int e = o_num + 1;
                                comment_num.setText(e + "评论");
                                comment_num.setTag(e);
                            }
                        }
                        ToastUtil.show("评论提交成功");
                    }
                },
                new onAddPraiseSuccessLinstener() {
                    @Override
                    public void onAddPraiseSuccess(boolean isSuccess) {
                        if (like_num != null && isSuccess) {
                            like_num.setText((supportCount + 1) + "人认为有用");
                        }
                        if (like != null) {
                            like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_pressed, 0, 0, 0);
                            view_input_comment.setPraiseStatus(true);
                            unlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unlike, 0, 0, 0);
                        }
                    }
                },
                new onCommentOnClickLinstener() {
                    @Override
                    public void onCommentCancel() {
                        hideImm();
                        // Cancel hides the keyboard and scrolls to the first comment row when any
                        // comment is listed.
                        if (listview != null && adapter != null && adapter.getCount() > 0) {
                            listview.setSelection(1);
                        }
                    }

                    @Override
                    public void onCommentClick() {

                    }
                });
    }

    private String source_type;

    boolean showInput = false;

    /**
     * Intent keys and values. The source types are values for SOURCE_TYPE_KEY, with dynamic as the
     * default.
     */
    public static final String SOURCE_TYPE_KEY = "source_type";
    public static final String SOURCE_TYPE_DYNAMIC = "dynamic";
    public static final String SOURCE_TYPE_PLATING = "plating";
    public static String EXTRA_DYNAMIC_ID = "dynamic_id";
    public static String EXTRA_LOAD_URL = "load_url";
    public static String EXTRA_SHOW_INPUT = "show_input";

    public static final String ARTICLE_DETAIL_TYPE = "article_detail";
    int firstVisibleItem = 0;

    private LinearLayout likeLayout;
    private LinearLayout checkLayout;
    public NBSTraceUnit _nbs_trace;

    /**
     * Pauses playback by running script in the page. A javascript: URL is built from two snippets
     * that pause every audio and every video element, then loaded into the web view. Nothing
     * happens before the web view exists.
     */
    private void pauseMedia() {
        if (wv_article_detail == null) return;
        StringBuilder url = new StringBuilder("javascript:");
        String audioJs = "var audio = document.getElementsByTagName(\"audio\");\n" +
                "if(audio.length > 0){\n" +
                "    for (var i=0;i<audio.length;i++){\n" +
                "        audio[i].pause()\n" +
                "    }\n" +
                "}";
        url.append(audioJs);
        String videoJs = "var video = document.getElementsByTagName(\"video\");\n" +
                "if(video.length > 0){\n" +
                "    for (var i=0;i<video.length;i++){\n" +
                "        video[i].pause()\n" +
                "    }\n" +
                "}";
        url.append(videoJs);
        SensorsDataAutoTrackHelper.loadUrl(wv_article_detail, url.toString());
    }

    /**
     * Counterpart of pauseMedia that starts only the elements that are currently paused.
     */
    private void resumeMedia() {
        if (wv_article_detail == null) return;
        StringBuilder url = new StringBuilder("javascript:");
        String audioJs = "var audio = document.getElementsByTagName(\"audio\");\n" +
                "if(audio.length > 0){\n" +
                "    for (var i=0;i<audio.length;i++){\n" +
                "        if(audio[i].paused) audio[i].play()\n" +
                "    }\n" +
                "}";
        url.append(audioJs);
        String videoJs = "var video = document.getElementsByTagName(\"video\");\n" +
                "if(video.length > 0){\n" +
                "    for (var i=0;i<video.length;i++){\n" +
                "        if(video[i].paused) video[i].play()\n" +
                "    }\n" +
                "}";
        url.append(videoJs);
        SensorsDataAutoTrackHelper.loadUrl(wv_article_detail, url.toString());
    }

    /**
     * Author id from the detail response; it is 0 until then.
     */
    long ownerCustomerId;

    private View headLine;

    private void doNothing() {

    }

    /**
     * dynamic_id is the raw string from the intent and dynamicId its parsed form. onNewIntent sets
     * both again.
     */
    String dynamic_id;
    long dynamicId;

    static {
        // Runs once when the class loads: the host versionName, a dot, then the plugin's
        // versionName, so 5.0 and 2.1 give 5.0.2.1. Only NameNotFoundException is caught; if the
        // host lookup throws it, appVersion stays empty.
        try {
            appVersion = UserAuthApp.getApp().getPackageManager().getPackageInfo(BaseYMTApp.getApp().getPackageName(), 0).versionName;
            appVersion += "." + PluginManager.getInstance().getPackageInfo().versionName;

        } catch (PackageManager.NameNotFoundException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");

            e.printStackTrace();
        }
    }

    private DynamicTagView dynamicTags;
    BCommentInputView view_input_comment;
    ListView listview;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These lifecycle hooks report to the performance monitor around the superclass calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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

    /**
     * A guest with uid 0 and no phone number is sent to SMS verification instead of praising.
     */
    private void addPraise(String dynamicId, String posterId) {
        if (UserInfoManager.getInstance().getUid() == 0 && !PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", UserArticleDetailActivity.this, false);
            return;
        }

        try {
            // Both ids must parse as longs. On failure the error is logged, and no request is sent
            // and no progress dialog shown.
            long customerId = Long.parseLong(posterId);
            long dynamicId2 = Long.parseLong(dynamicId);

            showProgressDialog();
            api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(customerId, dynamicId2), new APICallback<UserInfoApi.BusinessCircleAddPraiseResponse>() {
                @Override
                public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleAddPraiseResponse iapiResponse) {
                    handlePraiseResponse(iapiRequest, iapiResponse);
                }

                void handlePraiseResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
                    // The icons switch to the praised state whenever a response arrives. Only a
                    // response without a status error raises the counter.
                    dismissProgressDialog();
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like_pressed, 0, 0, 0);
                    view_input_comment.setPraiseStatus(true);
                    unlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unlike, 0, 0, 0);
                    if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest && response != null) {
                        if (!response.isStatusError()) {
                            if (like_num != null) {
                                like_num.setText((supportCount + 1) + "人认为有用");
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");

            e.printStackTrace();
        }
    }

    /**
     * Same guard and parsing as addPraise, but it uses the four-argument form of the praise
     * request.
     */
    final void addSpecialPraise(String dynamicId, String posterId) {
        if (UserInfoManager.getInstance().getUid() == 0 && !PhoneNumberManager.getInstance().hasPhoneNumber()) {
            PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", UserArticleDetailActivity.this, false);
            return;
        }

        try {
            long customerId = Long.parseLong(posterId);
            long dynamicId2 = Long.parseLong(dynamicId);
            showProgressDialog();
            api.fetch(new UserInfoApi.BusinessCircleAddPraiseRequest(customerId, 300, dynamicId2, 2), new APICallback<UserInfoApi.BusinessCircleAddPraiseResponse>() {

                @Override
                public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleAddPraiseResponse iapiResponse) {
                    handleUnPraiseResponse(iapiRequest, iapiResponse);
                }

                void handleUnPraiseResponse(IAPIRequest request, UserInfoApi.BusinessCircleAddPraiseResponse response) {
                    // Any response switches the icons to the not-useful state and clears the
                    // input's praise status. The counter is left as it is.
                    dismissProgressDialog();
                    unlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unlike_pressed, 0, 0, 0);
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0);
                    view_input_comment.setPraiseStatus(false);
                    if (request instanceof UserInfoApi.BusinessCircleAddPraiseRequest && response != null) {
                        response.isStatusError();
                    }
                }
            });
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");
            e.printStackTrace();
        }
    }

    /**
     * Sends an update request with status 0 for this post. On success it hides the share button,
     * input and list, shows the deleted text, and sends a local broadcast with the post and author
     * ids.
     */
    final void deleteDynamic() {
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleUpdateDynamicRequest(dynamicId, 0), new APICallback<UserInfoApi.BusinessCircleUpdateDynamicResponse>() {


            @Override
            public void completedResponse(IAPIRequest iapiRequest, UserInfoApi.BusinessCircleUpdateDynamicResponse iapiResponse) {
                handleUpdateResponse(iapiRequest, iapiResponse);
            }

            void handleUpdateResponse(IAPIRequest request, UserInfoApi.BusinessCircleUpdateDynamicResponse response) {
                if (request instanceof UserInfoApi.BusinessCircleUpdateDynamicRequest && response != null) {
                    // The progress dialog is dismissed only for a non-null response to this
                    // request.
                    dismissProgressDialog();
                    if (!response.isStatusError()) {
                        titleBar.getActionButton().setVisibility(View.GONE);
                        tv_delete_dynamic.setVisibility(View.VISIBLE);
                        view_input_comment.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        view_delete_dynamic_bg.setVisibility(View.GONE);


                        Intent intent = new YMTIntent(deleteDynamicAction);
                        intent.putExtra("dynamic_id", String.valueOf(dynamicId));
                        intent.putExtra("customer_id", customer_id);
                        LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(intent);


                    }
                }

            }
        });
    }

    /**
     * Builds the focusable delete popup. Dismissing it hides the dim background, a touch anywhere
     * on its view dismisses it, and the delete item asks for confirmation before deleteDynamic
     * runs.
     */
    private void initDeletePopup() {
        pop_view = getLayoutInflater().inflate(R.layout.view_dynamic_delete_popwindow, null, false);
        tv_pop_delete = pop_view.findViewById(R.id.tv_pop_delete);

        deletePopupWindow = new PopupWindow(pop_view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        deletePopupWindow.setAnimationStyle(R.style.dynamic_popwindow_anim_style);
        deletePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view_delete_dynamic_bg.setVisibility(View.GONE);
            }
        });
        pop_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (deletePopupWindow != null && deletePopupWindow.isShowing()) {
                    deletePopupWindow.dismiss();
                }
                return false;
            }
        });

        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    return;
                }
                if (deletePopupWindow != null && deletePopupWindow.isShowing()) {
                    deletePopupWindow.dismiss();

                }
                PopupViewManager.getInstance().showConfirmDialog(getActivity(), "确定删除吗？",
                        "删除动态同时删除所有评论", false, UserAuthApp.getApp().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteDynamic();
                            }
                        }, UserAuthApp.getApp().getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });


    }

    /**
     * Listens for comment-deletion broadcasts and lowers the count by one, but only while it is
     * above zero; a tag of 3 shows 2 and stores 2. The label here uses a different wording from
     * the other count updates. Registration goes through the application context's
     * LocalBroadcastManager, which onDestroy also uses to unregister.
     */
    public void initBroadCast() {

        mBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (deleteCommentAction.equals(intent.getAction())) {
                    if (comment_num != null && comment_num.getTag() != null) {
                        int o_num = (int) (comment_num.getTag());
                        if (o_num > 0) {
                            int n_num = o_num - 1;
                            comment_num.setText("共" + n_num + "条评论");
                            comment_num.setTag(n_num);

                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(deleteCommentAction);
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(mBroadcast, filter);
    }

    /**
     * Cancels a follow request still running and unregisters the receiver. Either may be absent,
     * as when onCreate returned early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
            try {
                phoneBookSubscription.unsubscribe();
                phoneBookSubscription = null;
            } catch (Throwable e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user_auth/activity/UserArticleDetailActivity");

            }
        }
        if (mBroadcast != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(mBroadcast);
        }


    }

    /**
     * Opens the page for a post together with its article URL, which onCreate URL-decodes.
     */
    public static Intent getIntent2Me(String dynamic_id, String load_url) {
        Intent intent = newIntent(UserArticleDetailActivity.class);

        intent.putExtra(EXTRA_DYNAMIC_ID, dynamic_id);
        intent.putExtra(EXTRA_LOAD_URL, load_url);
        return intent;

    }

    /**
     * Also passes the source type sent with detail requests. A null or empty value falls back to
     * dynamic.
     */
    public static Intent getIntent2Me(String dynamic_id, String load_url, String source_type) {
        Intent intent = newIntent(UserArticleDetailActivity.class);

        intent.putExtra(EXTRA_DYNAMIC_ID, dynamic_id);
        intent.putExtra(EXTRA_LOAD_URL, load_url);
        intent.putExtra(SOURCE_TYPE_KEY, source_type);
        return intent;

    }
}
