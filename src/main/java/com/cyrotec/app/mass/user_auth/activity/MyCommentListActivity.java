/*
 * Shows a paged list of trade evaluations either from the seller side (evaluations received,
 * sortable by time or by score) or from the buyer side (evaluations pending or already given),
 * with the side chosen once from the comment_type extra in onCreate. onCreate picks the summary
 * header and filter layouts for that side, then loadFirstPage fetches offset 0 and creates the
 * adapter. Pulling up calls loadMore with the current list size as offset, and a sort change calls
 * changeFilterOrOrder to refetch from offset 0. All three loaders write into the shared
 * commentList, which the adapter reads directly, and buildRequest picks the buyer or seller
 * request from commentType.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;
import com.cyrotec.app.mass.user_auth.apiEntity.CommentListItemEntity;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.view.ParallaxedView.PullToRefreshListViewPinnedHeader;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersAdapter;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

@PageName("查看我的评价列表|我的评价、我收到的评价页面")
@PageID("page_my_comment")
public class MyCommentListActivity extends UserAuthActivity {

    /**
     * The type travels as a string: getIntent2Me stores it with "" + int and onCreate reads it
     * back with Integer.parseInt.
     */
    public static final String EXTRA_COMMENT_TYPE = "comment_type";
    public static final int TYPE_SELLER = 1;   //卖家视角 我收到的评价
    public static final int TYPE_BUYER_TODO = 2;   //买家视角 待评价
    public static final int TYPE_BUYER_DONE = 3;    //买家视角 已评价
    public static final String EXTRA_UNCOMMENT_PAYLOAD = "uncomment_payload";   //未评价消息的payload
    public static final String EXTRA_UNCOMMENT_MSG_ID = "uncomment_msg_id";   //未评价消息的msgId

    public static final int ROLE_BUYER = 2;  //买家角色
    /**
     * Compared with UserInfoManager's getUserBehavior() in the four-argument getIntent2Me to force
     * the seller view for seller users.
     */
    public static final int ROLE_SELLER = 1; //卖家角色

    /**
     * Page size sent with every request; offsets grow by the number of loaded items, so after two
     * full pages the next request asks for offset 20.
     */
    public static final int PAGE_SIZE = 10;



    /**
     * Stays 0 when the extra is absent and is assigned only in onCreate, so it is fixed for the
     * activity's lifetime; switching views starts a new activity instead of changing this field.
     */
    int commentType;       //评价类型

    /**
     * Drives the pending badge in initBuyerFilterViews, which shows it as a number up to 99 and as
     * "99+" above that.
     */
    int pendingCount;
    private TextView todoCountView;
    private View todoFilterLayout;
    private View doneFilterLayout;
    private TextView todoFilterText;
    private TextView doneFilterText;

    PullToRefreshListViewPinnedHeader listView;
    /**
     * Null until the first page loads successfully; loadMore and changeFilterOrOrder check for
     * null before their notify calls in the response callbacks.
     */
    MyCommentListAdapter adapter;


    /**
     * Parallax summary header, inflated from the seller or buyer layout in onCreate;
     * bindSellerResponse and bindBuyerResponse look up their text views inside it.
     */
    private View headerView;    //评价列表的头


    /**
     * In the seller view this stays 0, which is harmless because buildRequest leaves the status
     * out of the seller request.
     */
    int evaluateStatus;//2：待评价，1：已评价。

    //已评价的排序
    private static final int ORDER_TIME_DESC = 1;
    /**
     * These codes are sent unchanged as the orderWay argument of each list request.
     */
    private static final int ORDER_TIME_ASC = 2;
    private static final int ORDER_SCORE_DESC = 3;
    private static final int ORDER_SCORE_ASC = 4;
    /**
     * Starts as time descending, the same order loadFirstPage always requests, so the first page
     * and the highlighted sort tab agree.
     */
    int sortOrder = ORDER_TIME_DESC; //排序方式
    private View orderByTimeLayout;
    private View orderByScoreLayout;
    TextView orderByTimeView;
    TextView orderByScoreView;
    ImageView underline1;
    ImageView underline2;
    ImageView arrowTimeView;
    ImageView arrowScoreView;
    /**
     * Loaded in initSellerFilterViews with fill-after enabled so an arrow keeps its rotated end
     * pose once the animation finishes.
     */
    AnimationSet rotateClockwiseAnim;
    AnimationSet rotateAntiClockwiseAnim;
    /**
     * Filled lazily by getBuyerFilterView so that method inflates the buyer filter at most once.
     */
    View buyerFilterView;
    private RelativeLayout noCommentLayout; //无评价 缺省页
    private TextView noCommentHintView;
    private TextView noCommentJumpView;


    /**
     * Created here and never reassigned in this class; loadFirstPage and changeFilterOrOrder
     * replace its contents, loadMore appends to them, and the adapter reads it live.
     */
    ArrayList<CommentListItemEntity> commentList = new ArrayList<>(); //评论列表

    private TextView rightBtnView;
    private ImageView star1View;
    private ImageView star2View;
    private ImageView star3View;
    private ImageView star4View;
    private ImageView star5View;


    private TextView todoDescView;

    private TextView sellerDetailView;
    private TextView sellerTipsView;
    private TextView buyerDetailView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment_list);
        // Without a verified phone number the user is sent to SMS verification and this screen
        // closes before any list or request is set up.
        if (!PhoneNumberManager.getInstance().hasPhoneNumberVerified()) {
            PhoneNumberManager.getInstance().goes2SmsVerification("", this);
            finish();
            return;
        }

        listView = (PullToRefreshListViewPinnedHeader) findViewById(R.id.lv_my_comment_list);
        // Only the pull-from-end gesture is enabled, so the pull-up callback below, which loads
        // the next page, is the one that does work.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<StickyListHeadersListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<StickyListHeadersListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<StickyListHeadersListView> refreshView) {
                loadMore();
            }
        });
        //初始化评价类型
        String typeStr = getIntent().getStringExtra(EXTRA_COMMENT_TYPE);
        // An absent or empty extra leaves commentType at 0, which takes the seller branch below
        // and the seller case of the adapter's switch.
        if (!TextUtils.isEmpty(typeStr)) {
            try {
                commentType = Integer.parseInt(typeStr);
            } catch (NumberFormatException e) {
                ToastUtil.show("comment_type参数错误");
                finish();
            }
        }

        // Must run before either branch below, because it assigns rightBtnView, which both
        // branches set text on.
        setupRightButton();

        if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
            // Maps the view to the status sent to the server, e.g. TYPE_BUYER_TODO (2) gives
            // status 2 and TYPE_BUYER_DONE (3) gives status 1.
            evaluateStatus = commentType == TYPE_BUYER_TODO ? 2 : 1;
            // 买家视角，待评价，已评价
            headerView = getLayoutInflater().inflate(R.layout.viewstub_comment_list_sum_buyer, null);
            // Header rows added here count in getHeaderViewCount, which handleUncommentExtras uses
            // to turn an item index into a child index.
            listView.getRefreshableView().addParallaxedHeaderView(headerView);

            setTitleText(UserAuthApp.getContext().getString(R.string.my_comment));
            rightBtnView.setText(UserAuthApp.getContext().getString(R.string.my_receiving_comment));
            // This inflated filter is only passed to initBuyerFilterViews, which binds the shared
            // filter fields to it; the adapter's getHeaderView later inflates another copy and
            // rebinds those fields to that one.
            View filterView = getLayoutInflater().inflate(R.layout.view_comment_filter_for_buyer, null);
            initBuyerFilterViews(filterView);
        } else {
            //默认视角 卖家视角 我收到的评价
            headerView = getLayoutInflater().inflate(R.layout.viewstub_comment_list_sum_seller, null);
            listView.getRefreshableView().addParallaxedHeaderView(headerView);

            setTitleText(UserAuthApp.getContext().getString(R.string.my_receiving_comment));
            rightBtnView.setText(UserAuthApp.getContext().getString(R.string.my_comment));
            View filterView = getLayoutInflater().inflate(R.layout.view_comment_filter_for_seller, null);
            initSellerFilterViews(filterView);
        }

        // The fetch is asynchronous, so handleUncommentExtras runs before any data arrives and
        // relies on its one-second delay to find the list filled.
        loadFirstPage();
        handleUncommentExtras();
    }

    /**
     * 设置右侧按钮，点击切换买家/卖家视角。
     */
    private void setupRightButton() {
        // Reuses the title bar's right button, given an icon, grey text, font size and icon
        // padding before its text is set in onCreate.
        rightBtnView = getRightBtn();
        rightBtnView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_change_label), null, null, null);
        rightBtnView.setTextColor(getResources().getColor(R.color.color_999999));
        rightBtnView.setTextSize(DisplayUtil.getFontSize(R.dimen.px_28));
        rightBtnView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.px_6));
        // Each tap replaces this activity with a new one for the other side rather than changing
        // commentType in place.
        rightBtnView.setOnClickListener(v -> {
            if (commentType == TYPE_BUYER_TODO) {
                StatServiceUtil.trackEventV5("my_home", "item", "我收到的评价", "", "");
            }
            finish();
            // A seller view (type 1 or the default 0) opens the buyer's pending list ("2"); either
            // buyer view opens the seller view ("1").
            startActivity(getIntent2Me(getApplicationContext(),
                    commentType != TYPE_BUYER_TODO && commentType != TYPE_BUYER_DONE ? TYPE_BUYER_TODO + "" : TYPE_SELLER + ""));
        });
    }

    /**
     * 初始化买家视角的筛选View。
     */
    private void initBuyerFilterViews(View view) {
        // Every call rebinds these shared fields to the given view, so later style updates act on
        // whichever buyer filter view was initialised last.
        todoFilterLayout = view.findViewById(R.id.ll_filter_evaluate_todo);
        doneFilterLayout = view.findViewById(R.id.ll_filter_evaluate_done);
        todoFilterText = (TextView) view.findViewById(R.id.tv_filter_evaluate_todo);
        doneFilterText = (TextView) view.findViewById(R.id.tv_filter_evaluate_done);
        todoCountView = (TextView) view.findViewById(R.id.tv_num_comment_todo);
        todoDescView = (TextView) view.findViewById(R.id.tv_to_evaluate_desc);
        underline1 = (ImageView) view.findViewById(R.id.iv_under_1);
        underline2 = (ImageView) view.findViewById(R.id.iv_under_2);

        // The badge shows the count as text, e.g. 5 shows "5" and 120 shows "99+"; a count of zero
        // or less hides it.
        if (pendingCount > 0) {
            todoCountView.setVisibility(View.VISIBLE);
            todoCountView.setText(pendingCount > 99 ? "99+" : "" + pendingCount);
        } else {
            todoCountView.setVisibility(View.GONE);
        }

        // The empty-state block lives inside the filter view and starts hidden until
        // updateTabStyle checks the list.
        noCommentLayout = (RelativeLayout) view.findViewById(R.id.rl_buyer_no_comment);
        noCommentLayout.setVisibility(View.GONE);
        noCommentHintView = (TextView) view.findViewById(R.id.tv_buyer_no_comment_hint);
        noCommentJumpView = (TextView) view.findViewById(R.id.tv_buyer_no_comment_jump);

        // Applies the tab look for the current status before the tab click listeners are attached.
        updateTabStyle(evaluateStatus);
        todoFilterLayout.setOnClickListener(new MyCommentListActivity$2(this));
        doneFilterLayout.setOnClickListener(new MyCommentListActivity$3(this));
    }

    /**
     * 更新买家视角待评价与已评价的样式。
     */
    void updateTabStyle(int status) {
        // Status 2 is the pending tab: its label and underline are highlighted and its description
        // shown; any other value styles the completed tab.
        if (status == 2) {
            todoFilterText.setTextColor(getResources().getColor(R.color.cgn));
            doneFilterText.setTextColor(getResources().getColor(R.color.color_666666));
            underline1.setVisibility(View.VISIBLE);
            underline2.setVisibility(View.INVISIBLE);
            todoDescView.setVisibility(View.VISIBLE);
            todoCountView.setBackgroundResource(R.drawable.bg_circle_grey_solid_small);
        } else {
            todoFilterText.setTextColor(getResources().getColor(R.color.color_666666));
            doneFilterText.setTextColor(getResources().getColor(R.color.cgn));
            underline1.setVisibility(View.INVISIBLE);
            underline2.setVisibility(View.VISIBLE);
            todoDescView.setVisibility(View.GONE);
            todoCountView.setBackgroundResource(R.drawable.bg_circle_green_solid_small);
        }

        // Reads the current commentList, so a call made before data arrives shows the empty state;
        // the loaders call this again after filling the list.
        if (commentList == null || commentList.size() == 0) {
            noCommentLayout.setVisibility(View.VISIBLE);
            // Chooses the empty-state hint by tab, pending or completed.
            noCommentHintView.setText(status == 2 ? R.string.buyer_to_comment_list_no_data : R.string.buyer_commented_list_no_data);
            todoDescView.setVisibility(View.VISIBLE);
            // Draws the jump link underlined with anti-aliased text.
            noCommentJumpView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            noCommentJumpView.getPaint().setAntiAlias(true);
            noCommentJumpView.setOnClickListener(new MyCommentListActivity$4(this));

        } else {
            noCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化卖家视角的两个排序View。
     */
    private void initSellerFilterViews(View view) {
        orderByTimeLayout = view.findViewById(R.id.ll_order_by_time);
        orderByScoreLayout = view.findViewById(R.id.ll_order_by_score);
        orderByTimeView = (TextView) view.findViewById(R.id.tv_order_by_time);
        orderByScoreView = (TextView) view.findViewById(R.id.tv_order_by_score);
        underline1 = (ImageView) view.findViewById(R.id.iv_under_1);
        underline2 = (ImageView) view.findViewById(R.id.iv_under_2);
        arrowTimeView = (ImageView) view.findViewById(R.id.iv_arrow_time);
        arrowScoreView = (ImageView) view.findViewById(R.id.iv_arrow_score);


        // Both rotation sets keep their final frame, so the arrow does not snap back after
        // animating.
        rotateClockwiseAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.rotate_180_clockwise);
        rotateClockwiseAnim.setFillEnabled(true);
        rotateClockwiseAnim.setFillAfter(true);
        rotateAntiClockwiseAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.rotate_180_anti_clockwise);
        rotateAntiClockwiseAnim.setFillEnabled(true);
        rotateAntiClockwiseAnim.setFillAfter(true);

        // Shared by both click listeners below; it turns an arrow 180 degrees counter-clockwise
        // about its own centre and stays rotated.
        final RotateAnimation animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        // Restores the look of the current sortOrder, so a filter view rebuilt by getHeaderView
        // keeps showing the active sort and direction.
        if (sortOrder == ORDER_TIME_DESC) {
            underline1.setVisibility(View.VISIBLE);
            underline2.setVisibility(View.GONE);
            orderByScoreView.setTextColor(getResources().getColor(R.color.color_666666));
            orderByTimeView.setTextColor(getResources().getColor(R.color.cgn));
            arrowTimeView.setImageResource(R.drawable.arrow_up_green);
            arrowTimeView.startAnimation(animation);
            arrowScoreView.setImageResource(R.drawable.arrow_unselected_down);
        } else if (sortOrder == ORDER_TIME_ASC) {
            underline1.setVisibility(View.VISIBLE);
            underline2.setVisibility(View.GONE);
            orderByScoreView.setTextColor(getResources().getColor(R.color.color_666666));
            orderByTimeView.setTextColor(getResources().getColor(R.color.cgn));
            arrowTimeView.setImageResource(R.drawable.arrow_up_green);
            arrowScoreView.setImageResource(R.drawable.arrow_unselected_down);
        } else if (sortOrder == ORDER_SCORE_DESC) {
            underline1.setVisibility(View.GONE);
            underline2.setVisibility(View.VISIBLE);
            orderByScoreView.setTextColor(getResources().getColor(R.color.cgn));
            orderByTimeView.setTextColor(getResources().getColor(R.color.color_666666));
            arrowScoreView.setImageResource(R.drawable.arrow_up_green);
            arrowScoreView.startAnimation(animation);
            arrowTimeView.setImageResource(R.drawable.arrow_unselected_down);
        } else if (sortOrder == ORDER_SCORE_ASC) {
            underline1.setVisibility(View.GONE);
            underline2.setVisibility(View.VISIBLE);
            orderByScoreView.setTextColor(getResources().getColor(R.color.cgn));
            orderByTimeView.setTextColor(getResources().getColor(R.color.color_666666));
            arrowScoreView.setImageResource(R.drawable.arrow_up_green);
            arrowTimeView.setImageResource(R.drawable.arrow_unselected_down);
        }

        // Tapping time while score sorting is active switches to time descending; tapping it again
        // flips between descending and ascending, e.g. 1 to 2 and then back to 1.
        orderByTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only while sorting by score (3 or 4), so this branch moves the highlight
                // from the score tab to the time tab.
                if (sortOrder != ORDER_TIME_DESC && sortOrder != ORDER_TIME_ASC) {
                    sortOrder = ORDER_TIME_DESC;
                    orderByScoreView.setTextColor(getResources().getColor(R.color.color_666666));
                    orderByTimeView.setTextColor(getResources().getColor(R.color.cgn));
                    underline1.setVisibility(View.VISIBLE);
                    underline2.setVisibility(View.GONE);
                    arrowTimeView.setImageResource(R.drawable.arrow_up_green);
                    arrowTimeView.startAnimation(animation);
                    arrowScoreView.setImageResource(R.drawable.arrow_unselected_down);
                    changeFilterOrOrder();
                } else {
                    // Already on the time tab: the arrow image changes and rotates to show the new
                    // direction, then the list is refetched.
                    if (sortOrder == ORDER_TIME_DESC) {
                        sortOrder = ORDER_TIME_ASC;
                        arrowTimeView.setImageResource(R.drawable.arrow_down_green);
                        arrowTimeView.startAnimation(rotateAntiClockwiseAnim);
                    } else {
                        sortOrder = ORDER_TIME_DESC;
                        arrowTimeView.setImageResource(R.drawable.arrow_up_green);
                        arrowTimeView.startAnimation(animation);
                    }
                    changeFilterOrOrder();
                }
            }
        });

        // Mirrors the time listener: the first tap switches to score descending (3), and later
        // taps flip between 3 and 4.
        orderByScoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOrder != ORDER_SCORE_DESC && sortOrder != ORDER_SCORE_ASC) {
                    sortOrder = ORDER_SCORE_DESC;
                    orderByScoreView.setTextColor(getResources().getColor(R.color.cgn));
                    orderByTimeView.setTextColor(getResources().getColor(R.color.color_666666));
                    underline1.setVisibility(View.GONE);
                    underline2.setVisibility(View.VISIBLE);
                    arrowScoreView.setImageResource(R.drawable.arrow_up_green);
                    arrowScoreView.startAnimation(animation);
                    arrowTimeView.setImageResource(R.drawable.arrow_unselected_down);
                    changeFilterOrOrder();
                } else {
                    if (sortOrder == ORDER_SCORE_DESC) {
                        sortOrder = ORDER_SCORE_ASC;
                        arrowScoreView.setImageResource(R.drawable.arrow_down_green);
                        arrowScoreView.startAnimation(rotateAntiClockwiseAnim);
                    } else {
                        sortOrder = ORDER_SCORE_DESC;
                        arrowScoreView.setImageResource(R.drawable.arrow_up_green);
                        arrowScoreView.startAnimation(animation);
                    }
                    changeFilterOrOrder();
                }

            }
        });
    }

    /**
     * 更改筛选或排序。
     */
    public void changeFilterOrOrder() {
        // A new filter or order always starts again from the first page, so offset is 0 whatever
        // was loaded before.
        showProgressDialog();
        int offset = 0;
        // In buyer views the old rows disappear at once, before the new page arrives; the seller
        // view keeps its rows until the response replaces them.
        if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
            if (commentList != null) {
                commentList.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Sends the current sortOrder and evaluateStatus, so it reflects the tap that just changed
        // them.
        YMTApp.getApiManager().fetch(buildRequest(offset, sortOrder, evaluateStatus), new YMTApp.SimpleCallback<EvaluationApi.CommentListResponse>() {
            @Override
            public void handleResult(EvaluationApi.CommentListResponse response) {
                dismissProgressDialog();
                // Ends any pull-up indicator that may still be showing, as well as the progress
                // dialog.
                listView.onRefreshComplete();
                if (response.isOk()) {
                    // Only the buyer summary is refreshed here; the seller summary keeps what
                    // loadFirstPage bound.
                    if (response instanceof EvaluationApi.BuyerCommentListResponse) {
                        bindBuyerResponse((EvaluationApi.BuyerCommentListResponse) response);
                    }
                    // Replaces rather than appends, because this response is page one of the new
                    // order.
                    commentList.clear();
                    if (response.list != null) {
                        commentList.addAll(response.list);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
                        // Re-evaluates the empty state and tab look against the list that was just
                        // filled.
                        updateTabStyle(evaluateStatus);
                    }
                } else {
                    ToastUtil.show(response.message);
                }
            }
        });
    }

    /**
     * 加载更多。
     */
    final void loadMore() {
        showProgressDialog();
        // The offset is the number of rows already held, e.g. 10 rows loaded gives offset 10 and
        // asks for items 10 to 19.
        YMTApp.getApiManager().fetch(buildRequest(commentList.size(), sortOrder, evaluateStatus), new YMTApp.SimpleCallback<EvaluationApi.CommentListResponse>() {
            @Override
            public void handleResult(EvaluationApi.CommentListResponse response) {
                dismissProgressDialog();
                listView.onRefreshComplete();
                // On failure the list keeps its rows and only the server message is shown.
                if (!response.isOk()) {
                    ToastUtil.show(response.message);
                    return;
                }

                //买家视角下列表为空时重新绑定头
                if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
                    // The buyer summary is rebound only while the list is still empty, i.e. when
                    // this response is the first data the list receives.
                    if (commentList == null || commentList.size() == 0) {
                        if (response instanceof EvaluationApi.BuyerCommentListResponse) {
                            bindBuyerResponse((EvaluationApi.BuyerCommentListResponse) response);
                        }
                    }
                }
                // Appends in arrival order; an empty or missing page leaves the list as it was.
                if (response.list != null) {
                    commentList.addAll(response.list);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 首次加载列表。
     */
    private void loadFirstPage() {
        showProgressDialog();
        int offset = 0;
        // The first page always asks for time descending, the initial value of sortOrder.
        YMTApp.getApiManager().fetch(buildRequest(offset, ORDER_TIME_DESC, evaluateStatus), new YMTApp.SimpleCallback<EvaluationApi.CommentListResponse>() {
            @Override
            public void handleResult(EvaluationApi.CommentListResponse response) {
                dismissProgressDialog();
                if (response.isOk()) {
                    // The response subtype decides which summary header is filled, buyer count or
                    // seller score.
                    if (response instanceof EvaluationApi.BuyerCommentListResponse) {
                        bindBuyerResponse((EvaluationApi.BuyerCommentListResponse) response);
                    } else if (response instanceof EvaluationApi.SellerCommentListResponse) {
                        bindSellerResponse((EvaluationApi.SellerCommentListResponse) response);
                    }
                    commentList.clear();
                    if (response.list != null) {
                        commentList.addAll(response.list);
                    }
                    // The adapter is created only here, after the first successful load, and set
                    // on the list, replacing any earlier one.
                    adapter = new MyCommentListAdapter();
                    listView.setAdapter(adapter);
                    // Buyer views need the tab and empty state styled once the first data is in;
                    // the seller view has no such state.
                    if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
                        updateTabStyle(evaluateStatus);
                    }
                } else {
                    ToastUtil.show(response.message);
                }
            }
        });
    }

    /**
     * 买家视角的筛选View，只创建一次。
     */
    final View getBuyerFilterView() {
        // Inflates and initialises the buyer filter only on the first call; later calls return the
        // same view.
        if (buyerFilterView == null) {
            buyerFilterView = getLayoutInflater().inflate(R.layout.view_comment_filter_for_buyer, null, false);
            initBuyerFilterViews(buyerFilterView);
        }
        return buyerFilterView;
    }

    /**
     * 待评价页带有payload时，延时高亮对应的条目。
     */
    private void handleUncommentExtras() {
        String payload = getIntent().getStringExtra(EXTRA_UNCOMMENT_PAYLOAD);
        // Highlighting applies only to the buyer pending view opened with a non-empty payload.
        if (!TextUtils.isEmpty(payload) && commentType == TYPE_BUYER_TODO) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //高亮显示
                    if (adapter == null) return;
                    // Items start after the header rows, so the header count is the offset from an
                    // item index to a child index.
                    int firstVisiblePosition = listView.getRefreshableView().getHeaderViewCount();

                    // Stops at the first entity whose uncomment_info.hint_msg equals the payload;
                    // entities without uncomment_info are skipped.
                    for (int i = 0; i < commentList.size(); i++) {
                        CommentListItemEntity entity = commentList.get(i);
                        if (entity.uncomment_info != null && payload.equals(entity.uncomment_info.hint_msg)) {
                            int position = firstVisiblePosition + i;
                            // getChildAt indexes the list's attached children, e.g. one header and
                            // a match at item 2 gives child 3; if that child is not attached,
                            // nothing blinks.
                            View child = listView.getRefreshableView().getChildAt(position);
                            if (child != null) {
                                Animation animation = AnimationUtils.loadAnimation(UserAuthApp.getContext(), R.anim.highlight_blink_anim);
                                child.startAnimation(animation);
                            }
                            break;
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * 构造对不同角色的评价列表请求体。
     */
    private YmtRequest buildRequest(int offset, int orderWay, int todoStatus) {
        YmtRequest request;
        // Buyer views send the pending or completed status; the seller request carries only
        // offset, page size and order.
        if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
            //买家视角，待评价，已评价
            request = new EvaluationApi.BuyerCommentListRequest(offset, PAGE_SIZE, orderWay, todoStatus);
        } else {
            request = new EvaluationApi.SellerCommentListRequest(offset, PAGE_SIZE, orderWay);
        }
        return request;
    }


    /**
     * 绑定卖家视角的评价HeaderView：评价数、平均分和星级。
     */
    private void bindSellerResponse(EvaluationApi.SellerCommentListResponse response) {

        // The seller tips link is underlined with anti-aliased text and gets its click listener
        // each time this runs.
        sellerTipsView = (TextView) headerView.findViewById(R.id.tv_credit_seller_tips);
        sellerTipsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        sellerTipsView.getPaint().setAntiAlias(true);
        sellerTipsView.setOnClickListener(new MyCommentListActivity$11(this));

        //买家对卖家的评分
        sellerDetailView = (TextView) headerView.findViewById(R.id.tv_credit_detail_seller);
        // The string resource is formatted with the evaluation count and average score, then
        // parsed as HTML for styled text.
        sellerDetailView.setText(Html.fromHtml(UserAuthApp.getContext().getString(R.string.comment_detail_content_seller, response.cnt_commented, response.average_score)));


        //底部添加footer。
        listView.getRefreshableView().addFooterView(getLayoutInflater().inflate(R.layout.view_comment_list_footer, null));
        //初始化评价星级icon。
        star1View = (ImageView) findViewById(R.id.iv_ratting_1);
        star2View = (ImageView) findViewById(R.id.iv_ratting_2);
        star3View = (ImageView) findViewById(R.id.iv_ratting_3);
        star4View = (ImageView) findViewById(R.id.iv_ratting_4);
        star5View = (ImageView) findViewById(R.id.iv_ratting_5);
        // show_star5 gives the number of green stars from the left, e.g. 3 gives three green and
        // two grey.
        if (response.show_star5 == 5) {
            star1View.setImageResource(R.drawable.assessment_star_green);
            star2View.setImageResource(R.drawable.assessment_star_green);
            star3View.setImageResource(R.drawable.assessment_star_green);
            star4View.setImageResource(R.drawable.assessment_star_green);
            star5View.setImageResource(R.drawable.assessment_star_green);
        } else if (response.show_star5 == 4) {
            star1View.setImageResource(R.drawable.assessment_star_green);
            star2View.setImageResource(R.drawable.assessment_star_green);
            star3View.setImageResource(R.drawable.assessment_star_green);
            star4View.setImageResource(R.drawable.assessment_star_green);
            star5View.setImageResource(R.drawable.assessment_star_grey);
        } else if (response.show_star5 == 3) {
            star1View.setImageResource(R.drawable.assessment_star_green);
            star2View.setImageResource(R.drawable.assessment_star_green);
            star3View.setImageResource(R.drawable.assessment_star_green);
            star4View.setImageResource(R.drawable.assessment_star_grey);
            star5View.setImageResource(R.drawable.assessment_star_grey);
        } else if (response.show_star5 == 2) {
            star1View.setImageResource(R.drawable.assessment_star_green);
            star2View.setImageResource(R.drawable.assessment_star_green);
            star3View.setImageResource(R.drawable.assessment_star_grey);
            star4View.setImageResource(R.drawable.assessment_star_grey);
            star5View.setImageResource(R.drawable.assessment_star_grey);
        } else if (response.show_star5 == 1) {
            star1View.setImageResource(R.drawable.assessment_star_green);
            star2View.setImageResource(R.drawable.assessment_star_grey);
            star3View.setImageResource(R.drawable.assessment_star_grey);
            star4View.setImageResource(R.drawable.assessment_star_grey);
            star5View.setImageResource(R.drawable.assessment_star_grey);
        } else {
            star1View.setImageResource(R.drawable.assessment_star_grey);
            star2View.setImageResource(R.drawable.assessment_star_grey);
            star3View.setImageResource(R.drawable.assessment_star_grey);
            star4View.setImageResource(R.drawable.assessment_star_grey);
            star5View.setImageResource(R.drawable.assessment_star_grey);
        }

    }

    /**
     * 绑定买家视角的评价HeaderView评价数目。
     */
    private void bindBuyerResponse(EvaluationApi.BuyerCommentListResponse response) {
        buyerDetailView = (TextView) headerView.findViewById(R.id.tv_credit_detail_buyer);
        // The count is turned into a string before formatting into the HTML template.
        buyerDetailView.setText(Html.fromHtml(UserAuthApp.getContext().getString(R.string.comment_detail_content_buyer2, response.cnt_seller_commented + "")));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request code 1215 closes this screen; other results fall
        // through with no action.
        if (requestCode == 1215 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }




    public static Intent getIntent2Me(Context mContext, String type) {
        Intent intent = newIntent(MyCommentListActivity.class);
        // The type is stored as a string, matching the getStringExtra and parseInt pair in
        // onCreate.
        intent.putExtra(EXTRA_COMMENT_TYPE, type);
        return intent;
    }


    /**
     * 卖家用户直接进入卖家视角，否则带上评价类型、payload和msgId。
     */
    public static Intent getIntent2Me(Context mContext, String type, String payload, String msgId) {
        Intent intent = newIntent(MyCommentListActivity.class);
        // A user whose behaviour equals ROLE_SELLER always gets the seller view, and the payload
        // and message id are not passed, so no row is highlighted.
        if (UserInfoManager.getInstance().getUserBehavior() == ROLE_SELLER) {
            intent.putExtra(EXTRA_COMMENT_TYPE, "" + TYPE_SELLER);
        } else {
            // Other users get the requested type plus the payload that handleUncommentExtras
            // matches when the type is pending.
            intent.putExtra(EXTRA_COMMENT_TYPE, type);
            intent.putExtra(EXTRA_UNCOMMENT_PAYLOAD, payload);
            intent.putExtra(EXTRA_UNCOMMENT_MSG_ID, msgId);
        }
        return intent;
    }


    /**
     * Every row uses the layout for the activity's commentType, and the list shows one sticky
     * filter header.
     */
    public class MyCommentListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        AlertDialog dialog;
        final MyCommentListActivity activity = MyCommentListActivity.this;

        @Override
        public Object getItem(int i) {
            return getEntity(i);
        }

        @Override
        public int getCount() {
            // Counts commentList live, so any change to it must be followed by
            // notifyDataSetChanged.
            return commentList.size();
        }

        public CommentListItemEntity getEntity(int i) {
            return commentList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is the row id, so ids are not stable when rows are inserted or removed.
            return i;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CommentListItemEntity entity = getEntity(position);
            // The default label falls through into the seller case, so commentType 0 renders
            // seller rows.
            switch (commentType) {
                default:
                case TYPE_SELLER:  //卖家视角我收到的评论
                    final ViewHolderSeller holder1;
                    if (convertView == null) {
                        holder1 = new ViewHolderSeller();
                        convertView = getLayoutInflater().inflate(R.layout.list_item_comment_seller, null);
                        holder1.appealView = (TextView) convertView.findViewById(R.id.tv_argue);
                        holder1.productView = (TextView) convertView.findViewById(R.id.tv_product);
                        holder1.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                        holder1.typeNameView = (TextView) convertView.findViewById(R.id.tv_comment_type);
                        holder1.timeView = (TextView) convertView.findViewById(R.id.tv_comment_time);
                        holder1.contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
                        holder1.titleView = (TextView) convertView.findViewById(R.id.tv_comment_seller_title);
                        holder1.starsView = (ImageView) convertView.findViewById(R.id.iv_stars);
                        convertView.setTag(holder1);
                    } else {
                        // Casting the tag is valid because commentType never changes, so every
                        // recycled row was built by this same branch.
                        holder1 = (ViewHolderSeller) convertView.getTag();
                    }

                    //加载评论数据。
                    if (TextUtils.isEmpty(entity.comment_detail.content)) {
                        holder1.contentView.setVisibility(View.GONE);
                    } else {
                        holder1.contentView.setVisibility(View.VISIBLE);
                        holder1.contentView.setText(entity.comment_detail.content);
                    }
                    //设置评论时间。
                    holder1.timeView.setText(entity.comment_detail.created_time);

                    //设置交易商品。
                    if (!TextUtils.isEmpty(entity.purchase_info.purchase_product)) {
                        holder1.productView.setVisibility(View.VISIBLE);
                        holder1.productView.setText(entity.purchase_info.purchase_product);
                    } else {
                        holder1.productView.setVisibility(View.GONE);
                    }

                    //加载星级数据
                    switch (entity.comment_detail.show_star5) {
                        case 0:
                            holder1.starsView.setImageResource(R.drawable.assessment_level1);
                            break;
                        case 1:
                            holder1.starsView.setImageResource(R.drawable.assessment_level1);
                            break;
                        case 2:
                            holder1.starsView.setImageResource(R.drawable.assessment_level2);
                            break;
                        case 3:
                            holder1.starsView.setImageResource(R.drawable.assessment_level3);
                            break;
                        case 4:
                            holder1.starsView.setImageResource(R.drawable.assessment_level4);
                            break;
                        case 5:
                            holder1.starsView.setImageResource(R.drawable.assessment_level5);
                            break;
                        default:
                            holder1.starsView.setImageResource(R.drawable.assessment_level1);
                            break;
                    }

                    //设置评论消息类型
                    if (!TextUtils.isEmpty(entity.comment_detail.type_name)) {
                        holder1.typeNameView.setText(entity.comment_detail.type_name);
                    } else if ("dingdan_to_buyer".equals(entity.comment_detail.type) || "dingdan_to_seller".equals(entity.comment_detail.type)) {
                        holder1.typeNameView.setText("订单评价");
                    } else if (UserAuthApp.couponsTag.equals(entity.comment_detail.type)) {
                        holder1.typeNameView.setText("优惠券评价");
                    } else if ("chat".equals(entity.comment_detail.type)) {
                        holder1.typeNameView.setText("聊天评价");
                    } else {
                        holder1.typeNameView.setText("电话评价");
                    }

                    //设置价格和标题
                    holder1.priceView.setText(TextUtils.isEmpty(entity.bid_info.bid_price) ? "" : entity.bid_info.bid_price + StringUtil.getPriceUnit(entity.bid_info.bid_price_unit));
                    holder1.titleView.setText(entity.comment_detail.title);
                    // Status 2 shows the appealed label; otherwise ratings of 3 or below offer the
                    // appeal action, e.g. rating 2 with status 0 shows "to appeal" and rating 4
                    // with status 0 hides it.
                    if (entity.comment_detail.show_star5 <= 3 && entity.comment_detail.status != 2) {
                        holder1.appealView.setVisibility(View.VISIBLE);
                        holder1.appealView.setText(UserAuthApp.getContext().getString(R.string.to_apeal));
                    } else if (entity.comment_detail.status == 2) {
                        holder1.appealView.setVisibility(View.VISIBLE);
                        holder1.appealView.setText(UserAuthApp.getContext().getString(R.string.apealed));
                    } else {
                        holder1.appealView.setVisibility(View.GONE);
                    }

                    // The listener is set on every bind with the current entity, so a recycled row
                    // acts on its new item.
                    holder1.appealView.setOnClickListener(new MyCommentListActivity$MyCommentListAdapter$4(this, entity));
                    break;
                case TYPE_BUYER_TODO:  //买家视角待评论
                    final ViewHolderBuyer holder2;
                    if (convertView == null) {
                        holder2 = new ViewHolderBuyer();
                        convertView = getLayoutInflater().inflate(R.layout.list_item_comment_buyer, null);
                        holder2.locationView = (TextView) convertView.findViewById(R.id.tv_location);
                        holder2.productView = (TextView) convertView.findViewById(R.id.tv_product);
                        holder2.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                        holder2.typeNameView = (TextView) convertView.findViewById(R.id.tv_comment_type);
                        holder2.timeView = (TextView) convertView.findViewById(R.id.tv_comment_time);
                        holder2.contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
                        holder2.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                        holder2.starsView = (ImageView) convertView.findViewById(R.id.iv_stars);
                        holder2.basicInfoSection = (RelativeLayout) convertView.findViewById(R.id.rl_comment_basic_info_section);
                        holder2.commentedDetailSection = (RelativeLayout) convertView.findViewById(R.id.rl_commented_detail_info_section);
                        holder2.uncommentedSection = (RelativeLayout) convertView.findViewById(R.id.rl_uncommented_info_section);
                        holder2.lastCallOrOrderIdView = (TextView) convertView.findViewById(R.id.tv_last_call_time_or_order_id);
                        holder2.addEvaluateButton = (Button) convertView.findViewById(R.id.btn_added_evaluate);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (ViewHolderBuyer) convertView.getTag();
                    }

                    //待评价tab，特殊处理界面。
                    holder2.commentedDetailSection.setVisibility(View.GONE);
                    holder2.uncommentedSection.setVisibility(View.VISIBLE);
                    holder2.addEvaluateButton.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(entity.seller_info.seller_location)) {
                        holder2.locationView.setVisibility(View.VISIBLE);
                        holder2.locationView.setText(entity.seller_info.seller_location);
                    } else {
                        holder2.locationView.setVisibility(View.GONE);
                    }
                    //设置评论人
                    holder2.nameView.setText(entity.seller_info.seller_name);

                    //设置交易数据。
                    if (entity.uncomment_info != null) {
                        //交易商品
                        if (TextUtils.isEmpty(entity.purchase_info.purchase_product)) {
                            holder2.productView.setVisibility(View.GONE);
                        } else {
                            holder2.productView.setVisibility(View.VISIBLE);
                            holder2.productView.setText(entity.purchase_info.purchase_product);
                        }
                        //交易价格
                        if (TextUtils.isEmpty(entity.bid_info.bid_price)) {
                            holder2.priceView.setVisibility(View.GONE);
                        } else {
                            holder2.priceView.setVisibility(View.VISIBLE);
                            holder2.priceView.setText(entity.bid_info.bid_price + StringUtil.getPriceUnit(entity.bid_info.bid_price_unit));
                        }

                        holder2.basicInfoSection.setOnClickListener(new MyCommentListActivity$MyCommentListAdapter$1(this, entity));

                        //加载最后通话时间或者订单号。
                        if ("dingdan_to_seller".equals(entity.uncomment_info.type) || "dingdan_to_buyer".equals(entity.uncomment_info.type)) {
                            holder2.lastCallOrOrderIdView.setText("订单号：" + entity.uncomment_info.related_id);
                        } else {
                            holder2.lastCallOrOrderIdView.setText("最近通话时间：" + entity.uncomment_info.last_call_time);
                        }


                        holder2.addEvaluateButton.setOnClickListener(new MyCommentListActivity$MyCommentListAdapter$2(this, entity));
                    }
                    break;
                case TYPE_BUYER_DONE:  //买家视角已评价
                    final ViewHolderBuyer holder3;
                    if (convertView == null) {
                        holder3 = new ViewHolderBuyer();
                        convertView = getLayoutInflater().inflate(R.layout.list_item_comment_buyer, null);
                        holder3.locationView = (TextView) convertView.findViewById(R.id.tv_location);
                        holder3.productView = (TextView) convertView.findViewById(R.id.tv_product);
                        holder3.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                        holder3.typeNameView = (TextView) convertView.findViewById(R.id.tv_comment_type);
                        holder3.timeView = (TextView) convertView.findViewById(R.id.tv_comment_time);
                        holder3.contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
                        holder3.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                        holder3.starsView = (ImageView) convertView.findViewById(R.id.iv_stars);
                        holder3.basicInfoSection = (RelativeLayout) convertView.findViewById(R.id.rl_comment_basic_info_section);
                        holder3.commentedDetailSection = (RelativeLayout) convertView.findViewById(R.id.rl_commented_detail_info_section);
                        holder3.uncommentedSection = (RelativeLayout) convertView.findViewById(R.id.rl_uncommented_info_section);
                        holder3.lastCallOrOrderIdView = (TextView) convertView.findViewById(R.id.tv_last_call_time_or_order_id);
                        holder3.addEvaluateButton = (Button) convertView.findViewById(R.id.btn_added_evaluate);
                        convertView.setTag(holder3);
                    } else {
                        holder3 = (ViewHolderBuyer) convertView.getTag();
                    }

                    //设置评论界面展示详情信息。
                    holder3.commentedDetailSection.setVisibility(View.VISIBLE);
                    holder3.uncommentedSection.setVisibility(View.GONE);
                    holder3.addEvaluateButton.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(entity.seller_info.seller_location)) {
                        holder3.locationView.setVisibility(View.VISIBLE);
                        holder3.locationView.setText(entity.seller_info.seller_location);
                    } else {
                        holder3.locationView.setVisibility(View.GONE);
                    }
                    //设置评论人
                    holder3.nameView.setText(entity.seller_info.seller_name);

                    //设置交易数据。
                    if (entity.comment_detail != null) {
                        //交易商品
                        if (TextUtils.isEmpty(entity.purchase_info.purchase_product)) {
                            holder3.productView.setVisibility(View.GONE);
                        } else {
                            holder3.productView.setVisibility(View.VISIBLE);
                            holder3.productView.setText(entity.purchase_info.purchase_product);
                        }
                        //交易价格
                        if (TextUtils.isEmpty(entity.bid_info.bid_price)) {
                            holder3.priceView.setVisibility(View.GONE);
                        } else {
                            holder3.priceView.setVisibility(View.VISIBLE);
                            holder3.priceView.setText(entity.bid_info.bid_price + StringUtil.getPriceUnit(entity.bid_info.bid_price_unit));
                        }

                        //设置评论消息类型
                        if (!TextUtils.isEmpty(entity.comment_detail.type_name)) {
                            holder3.typeNameView.setText(entity.comment_detail.type_name);
                        } else if ("dingdan_to_seller".equals(entity.comment_detail.type) || "dingdan_to_buyer".equals(entity.comment_detail.type)) {
                            holder3.typeNameView.setText("订单评价");
                        } else if (UserAuthApp.couponsTag.equals(entity.comment_detail.type)) {
                            holder3.typeNameView.setText("优惠券评价");
                        } else if ("chat".equals(entity.comment_detail.type)) {
                            holder3.typeNameView.setText("聊天评价");
                        } else {
                            holder3.typeNameView.setText("电话评价");
                        }

                        //加载星级数据
                        switch (entity.comment_detail.show_star5) {
                            case 0:
                                holder3.starsView.setImageResource(R.drawable.assessment_level1);
                                break;
                            case 1:
                                holder3.starsView.setImageResource(R.drawable.assessment_level1);
                                break;
                            case 2:
                                holder3.starsView.setImageResource(R.drawable.assessment_level2);
                                break;
                            case 3:
                                holder3.starsView.setImageResource(R.drawable.assessment_level3);
                                break;
                            case 4:
                                holder3.starsView.setImageResource(R.drawable.assessment_level4);
                                break;
                            case 5:
                                holder3.starsView.setImageResource(R.drawable.assessment_level5);
                                break;
                            default:
                                holder3.starsView.setImageResource(R.drawable.assessment_level1);
                                break;
                        }


                        //设置评论时间。
                        holder3.timeView.setText(entity.comment_detail.created_time);
                        //设置评价内容。
                        if (TextUtils.isEmpty(entity.comment_detail.content)) {
                            holder3.contentView.setVisibility(View.GONE);
                        } else {
                            holder3.contentView.setVisibility(View.VISIBLE);
                            holder3.contentView.setText(entity.comment_detail.content);
                        }

                        holder3.basicInfoSection.setOnClickListener(new MyCommentListActivity$MyCommentListAdapter$3(this, entity));
                    }
                    break;
            }
            return convertView;
        }

        /**
         * Inflates a fresh filter view on each call and reinitialises it, which rebinds the
         * activity's shared filter fields to the returned view.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            View headerView = null;
            if (commentType == TYPE_BUYER_TODO || commentType == TYPE_BUYER_DONE) {
                headerView = getLayoutInflater().inflate(R.layout.view_comment_filter_for_buyer, parent, false);
                initBuyerFilterViews(headerView);
            } else {
                headerView = getLayoutInflater().inflate(R.layout.view_comment_filter_for_seller, parent, false);
                initSellerFilterViews(headerView);
            }
            return headerView;
        }

        @Override
        public long getHeaderId(int i) {
            // Every row shares header id 0, so the whole list sits under a single sticky filter
            // header.
            return 0;  //返回固定的headerId。
        }

        /**
         * Holds the seller row's views so getView can reuse a recycled row without looking the
         * views up again.
         */
        private class ViewHolderSeller {  //卖家视角的评论，需要评论的星级。
            public TextView titleView;
            public TextView productView;  //交易内容
            public TextView timeView;     //评论时间
            public ImageView starsView;  //星级
            public TextView contentView; //卖家视角中评论内容
            public TextView typeNameView;
            public TextView priceView;    //交易价格
            public TextView appealView;   //申诉
        }

        /**
         * Shared by the pending and completed buyer rows, which inflate the same layout and toggle
         * its sections.
         */
        private class ViewHolderBuyer {  //买家视角的评论
            public TextView locationView; //卖家位置
            public TextView productView;  //交易内容
            public TextView priceView;    //交易价格
            public TextView typeNameView; //评价类型
            public TextView nameView; //卖家名称
            public TextView contentView;  //文字评价内容
            public TextView timeView;    //评论时间
            public ImageView starsView;  //星级评价
            public RelativeLayout basicInfoSection;
            public RelativeLayout commentedDetailSection;
            public RelativeLayout uncommentedSection;
            public TextView lastCallOrOrderIdView;      //最后通话时间或订单号。
            public Button addEvaluateButton;        //添加评价
        }
    }

}
