/*
 * Shows a paginated two-column grid of treasure entries loaded from a remote list endpoint, with a
 * broadcast strip above it that cycles through comments. onCreate builds the views and requests
 * the first page. Pull-to-refresh resets the paging state and reloads, and reaching the last item
 * while scrolling is idle requests the next page through the same loadTreasures. The requesting
 * flag stops a new request from starting while one is in flight. A successful response goes to
 * handleListResponse, which replaces or extends the shared treasureList, advances pageIndex and
 * updates hasMore and the footer. The first successful response also starts a timer that
 * alternately slides the broadcast view in with the next comment and slides it out; the list is
 * saved to preferences on pause, and the timer and animations are stopped on destroy.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;
import com.cyrotec.app.mass.user_auth.adapter.TreasureListRecyclerViewAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.view.TreasureBroadcastView;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.GifView;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@PageName("寻宝列表")
@PageID("page_find_treasure_list")
public class FindTreasureListActivity extends UserAuthActivity implements View.OnClickListener,
        SwipeRefreshLayoutWithHeaderView.OnRefreshListener {

    ImageView backButton;
    TextView haveTreasureView;
    FirstNameImageView avatarView;
    SwipeRefreshLayoutWithHeaderView refreshLayout;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    TreasureListRecyclerViewAdapter adapter;
    TreasureBroadcastView broadcastView;
    Timer scrollTimer;
    @Nullable
    TranslateAnimation inAnimation;
    @Nullable
    TranslateAnimation outAnimation;

    /**
     * Per-span positions, reused on every scroll and allocated on the first onScrolled with one
     * slot per span (two here).
     */
    @Nullable
    int[] lastVisiblePositions;
    @Nullable
    int[] firstVisiblePositions;

    /**
     * Set only from the first successful response whose info_list is non-empty; the timer task
     * reads it.
     */
    @Nullable
    List<TreasureCommentEntity> commentList;
    /**
     * Index of the next comment to slide in; it wraps to 0 once it reaches commentList.size().
     */
    int currentCommentIndex;
    LinearLayout emptyView;
    private GifView loadingView;
    private List<TreasureListEntity> treasureList = new ArrayList<>();
    private long userId;
    /**
     * Next page to request; handleListResponse increments it and onRefresh resets it to 0.
     */
    int pageIndex = 0;

    /**
     * 默认分页 20个一页
     */
    int pageSize = 20;

    /**
     * Refreshed in onResume and onActivityResult; onClick uses it to choose between the login flow
     * and the user's own list.
     */
    boolean loggedIn;
    int firstVisiblePosition = 0;
    /**
     * The furthest visible adapter position across both spans, updated in onScrolled and compared
     * with the last item to trigger loading more.
     */
    int lastVisiblePosition = 0;

    /**
     * 是否有更多
     */
    boolean hasMore = true;

    /**
     * Set just before a fetch and cleared by handleListResponse or the failure branch; while it is
     * true, loadTreasures returns without requesting.
     */
    boolean requesting = false;

    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_treasure_list_layout);
        initListViews();
        loadTreasures(pageIndex, pageSize, false);
    }

    private void initListViews() {
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        haveTreasureView = findViewById(R.id.tv_have_treasure);
        haveTreasureView.setOnClickListener(this);
        avatarView = findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        refreshLayout = findViewById(R.id.srlwhv_user_refrensh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rl_list);
        // Two vertical spans, so the per-span position arrays filled in onScrolled have length 2.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TreasureListRecyclerViewAdapter(this, layoutManager);
        adapter.setData(treasureList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // Loads the next page only once scrolling stops with the last item in view, e.g.
                // with 20 items loaded and lastVisiblePosition at 19.
                if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == (totalItemCount - 1)) {
                    //加载更多功能的代码
                    loadTreasures(pageIndex, pageSize, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The footer is turned on only while scrolling down and only while more pages are
                // expected.
                if (dy > 0) {
                    //设置FooterView的状态
                    if (hasMore) {
                        adapter.setShowFooter(true);
                    }
                }
                if (lastVisiblePositions == null) {
                    lastVisiblePositions = new int[layoutManager.getSpanCount()];
                }

                if (firstVisiblePositions == null) {
                    firstVisiblePositions = new int[layoutManager.getSpanCount()];
                }

                // Each span reports its own visible range, so the maximum across spans gives the
                // furthest item reached; spans ending at 17 and 19 give 19.
                layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                lastVisiblePosition = findMax(lastVisiblePositions);
                firstVisiblePosition = findMin(firstVisiblePositions);
            }
        });

        broadcastView = (TreasureBroadcastView) findViewById(R.id.tb_treasure);
        // The timer is created here but is scheduled only after the first successful load.
        scrollTimer = new Timer();

        emptyView = (LinearLayout) findViewById(R.id.ll_empty_view);
        loadingView = findViewById(R.id.gif_view);
        loadingView.setGifResource(R.raw.load);

    }

    /**
     * Ensures the broadcast setup and timer scheduling happen once, on the first successful
     * response, and not on later pages or refreshes.
     */
    boolean firstLoad = true;

    /**
     * @param hasFooter 是否是有footer的
     */
    final void loadTreasures(int pageIndex, int pageSize, final boolean hasFooter) {
        // The uid is read again on every call, so a login made after the page opened is sent with
        // the next request.
        userId = UserInfoManager.getInstance().getUid();


        // Drops the call while a fetch is in flight, which stops repeated idle scroll events from
        // requesting the same page twice.
        if (requesting) {
            return;
        }


        // 网络类型为 0 表示无网络
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0 && refreshLayout != null) {
            // With no network no request is made, and any refresh spinner is cleared 500 ms later
            // on the handler instead of right away.
            ToastUtil.show("当前无网络链接请检查");
            requesting = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
            return;
        }


        // Set before the fetch so that scroll or refresh events during the request return early.
        requesting = true;

        // All response handling happens in completedResponse; receivedResponse does nothing.
        api.fetch(new UserInfoApi.GetTreasureListRequest(userId, pageIndex, pageSize), "xunbao/api/get_list.json", new IAPICallback<UserInfoApi.GetTreasureListResponse>() {
            @Override
            public void receivedResponse(IAPIRequest request, DataResponse<UserInfoApi.GetTreasureListResponse> response) {

            }

            @Override
            public void completedResponse(IAPIRequest request, DataResponse<UserInfoApi.GetTreasureListResponse> response) {
                if (request instanceof UserInfoApi.GetTreasureListRequest) {
                    // A null response or a status error takes the else branch, which clears
                    // requesting and stops the spinner but leaves treasureList and pageIndex
                    // unchanged.
                    UserInfoApi.GetTreasureListResponse responseData = response != null ? response.responseData : null;

                    if (responseData != null && !responseData.isStatusError()) {
                        emptyView.setVisibility(View.GONE);

                        handleListResponse(responseData, hasFooter);

                        if (firstLoad) {
                            if (responseData.info_list != null && responseData.info_list.size() > 0) {
                                commentList = responseData.info_list;
                                broadcastView.setUpView(commentList.get(0));
                                // The first tick comes after 5 s and then every 5 s; each tick
                                // toggles the strip, so one full in-and-out cycle takes 10 s.
                                scrollTimer.schedule(new TimeTaskScroll(), 5000, 5000);
                            }
                            firstLoad = false;
                        }
                    } else {
                        requesting = false;
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

        });
    }

    /**
     * @param response
     * @param hasFooter 是否是有footer的
     */
    final void handleListResponse(
            IAPIResponse response, boolean hasFooter) {
        // The cast holds because the only caller passes a GetTreasureListResponse from the
        // treasure list fetch.
        UserInfoApi.GetTreasureListResponse rsp = (UserInfoApi.GetTreasureListResponse) response;
        List<TreasureListEntity> tempInfoList = rsp.result;

        // requesting is cleared before the status check, so even an error response lets the next
        // load proceed.
        requesting = false;
        dismissProgressDialog();
        if (response.isStatusError()) {
            return;
        }

        // This checks the pageIndex field, not a parameter. A refresh resets the field to 0 and
        // passes hasFooter false, so its page replaces the list, while a load-more page is
        // appended.
        if (hasFooter == false || pageIndex == 0) {
            treasureList.clear();
        }
        if (tempInfoList != null && tempInfoList.size() != 0) {
            treasureList.addAll(tempInfoList);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The index advances even when the page came back empty.
        pageIndex++;

        // hasMore stays true only when getNext() is 1 and the page had items; next = 1 with an
        // empty result gives false.
        hasMore = (rsp.getNext()) == 1;

        if (tempInfoList == null || tempInfoList.size() == 0) {
            hasMore = false;
        }
        if (adapter != null) {
            // The footer follows getNext() alone, without the empty-page check used for hasMore.
            adapter.setShowFooter(rsp.getNext() == 1 ? true : false);
        }

        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login state is checked again on each resume, so returning from the login flow shows
        // the avatar.
        loggedIn = PhoneNumberManager.getInstance().isLogin();


        if (loggedIn) {
            loadAvatar();
        }


    }


    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one on this activity are ignored.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }

        LocalLog.log(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_have_treasure:
                PluginWorkHelper.jump("video_fetch");
                break;
            case R.id.iv_avatar:
                // When the user is logged out, the tap starts login and does not open the user's
                // own list.
                if (!loggedIn) {
                    PhoneNumberManager.getInstance().goLogin("", PluginApp.getInstance(), loggedIn);
                    return;
                }
                PluginWorkHelper.jump("my_treasure_list");
                break;
        }

    }


    @Override
    public void onRefresh() {
        // Resets the paging state before the reload so that handleListResponse replaces the list
        // instead of appending to it.
        pageIndex = 0;
        hasMore = true;
        loadTreasures(0, pageSize, false);
    }


    /**
     * The array must be non-empty; it is seeded from element 0, and for [17, 19] it returns 19.
     */
    final int findMax(int[] last) {
        int max = last[0];
        for (int value : last) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * The same non-empty rule applies; for [0, 1] it returns 0.
     */
    final int findMin(int[] first) {
        int min = first[0];
        for (int value : first) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    public NBSTraceUnit traceUnit;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1215 triggers a new login check and avatar load; other results are
        // ignored.
        if (requestCode == 1215) {
            loggedIn = PhoneNumberManager.getInstance().isLogin();

            if (loggedIn) {
                loadAvatar();
            }
        }
    }

    /**
     * The avatar URL takes priority, and the nickname is used only when the URL is empty; if both
     * are empty the view is left as it is.
     */
    private void loadAvatar() {
        String url = UserInfoManager.getInstance().getAvatarUrl();
        String firstName = UserInfoManager.getInstance().getNickName();
        if (avatarView != null) {

            if (!TextUtils.isEmpty(url)) {
                ImageLoadManager.loadAvatar(this, url, avatarView);
            } else if (!TextUtils.isEmpty(firstName)) {
                avatarView.setFirstName(firstName);
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a non-empty list is saved, so an empty page does not overwrite earlier saved
        // history.
        if (treasureList != null && treasureList.size() > 0) {
            UserAuthPrefrences.getSharedInstance().setTreasureListHistory(treasureList);
        }
    }

    /**
     * run executes on the timer's thread, so it only posts a message; the Handler made in the
     * constructor does the view work on the looper of the thread that created the task.
     */
    class TimeTaskScroll extends TimerTask {

        private Handler handler;

        public TimeTaskScroll() {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // A GONE strip slides in with the next comment and a visible one slides out,
                    // so successive ticks alternate.
                    if (broadcastView.getVisibility() == View.GONE) {
                        if (currentCommentIndex >= commentList.size()) {
                            currentCommentIndex = 0;
                        }
                        broadcastView.setUpView(commentList.get(currentCommentIndex));
                        // Starts one view-width to the left and moves to the view's resting
                        // position over 500 ms.
                        inAnimation = new TranslateAnimation(0 - broadcastView.getWidth(), 0, 0, 0);
                        inAnimation.setDuration(500);
                        broadcastView.setAnimation(inAnimation);
                        inAnimation.startNow();
                        broadcastView.setVisibility(View.VISIBLE);
                        // Advanced only after a comment is shown; the wrap check above resets it
                        // when it reaches the end.
                        currentCommentIndex++;
                    } else {
                        outAnimation = new TranslateAnimation(0, 0 - broadcastView.getWidth(), 0, 0);
                        outAnimation.setDuration(500);
                        broadcastView.setAnimation(outAnimation);
                        outAnimation.startNow();
                        broadcastView.setVisibility(View.GONE);
                    }
                }
            };
        }

        @Override
        public void run() {
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from posting view updates after the activity is
        // destroyed.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        if (inAnimation != null) {
            inAnimation.cancel();
            inAnimation = null;
        }
        if (outAnimation != null) {
            outAnimation.cancel();
            outAnimation = null;
        }
    }

}
