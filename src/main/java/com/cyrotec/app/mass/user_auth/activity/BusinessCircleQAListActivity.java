/*
 * Shows the current user's questions as a paged list, loaded from a remote API twenty entries per
 * page. onCreate builds the list and requests the first page. When scrolling stops near the
 * bottom, the next page is requested, and the API callback passes each result to handleResponse.
 * handleResponse fills the shared questions list, advances pageIndex and records whether the
 * server has another page. The isLoading flag is shared by the scroll listener and loadQuestions,
 * so only one request is in flight at a time.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.AbsListView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.BusinessCircleQAListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleQAEntity;
import com.cyrotec.app.plugin.common.view.AutoLoadMoreListView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@PageName("用户问答列表")
@PageID("page_qa_list")
@NBSInstrumented
public class BusinessCircleQAListActivity extends UserAuthActivity implements AutoLoadMoreListView.OnLoadMoreListener {

    /**
     * Set when a request is sent and cleared when its callback completes; while it is set,
     * loadQuestions returns at once and the scroll listener ignores state changes.
     */
    boolean isLoading = false;
    /**
     * Index of the next page to request; it starts at 0 and is incremented only after a successful
     * response.
     */
    int pageIndex = 0;
    int pageSize = 20;
    private AutoLoadMoreListView listView;
    int lastVisiblePosition;
    int firstVisiblePosition = 0;
    /**
     * Backing list shared by reference with the adapter; it is changed in place, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<BusinessCircleQAEntity> questions = new ArrayList<BusinessCircleQAEntity>();
    /**
     * True only when the last response reported next == 1; it gates further page requests from the
     * scroll listener.
     */
    boolean hasNext;
    private long userId;
    BusinessCircleQAListAdapter adapter;
    private Handler handler;
    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_qa_list_layout);
        initListViews();
        // Page 0 with isLoadMore false, so handleResponse replaces the list contents instead of
        // appending.
        loadQuestions(0, pageSize, false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initListViews() {
        adapter = new BusinessCircleQAListAdapter(questions, this);
        listView = (AutoLoadMoreListView) findViewById(R.id.lv_user_business_list);
        listView.setFastScrollEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        // The load-more footer starts disabled; handleResponse enables it only when the server
        // reports another page.
        listView.setLoadMoreEnable(false);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isLoading) {
                    return;
                }
                // Requests a page only when the list is idle and non-empty, more pages exist, and
                // the visible end is past the adapter count; with 20 rows, lastVisiblePosition
                // must reach at least 21.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && adapter != null && adapter.getCount() > 0 &&
                        lastVisiblePosition >= adapter.getCount() + 1 && hasNext) {
                    loadQuestions(pageIndex, pageSize, true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible row; for example, a first visible item of 15 with 6
                // rows showing gives 21.
                lastVisiblePosition = firstVisibleItem + visibleItemCount;
                firstVisiblePosition = firstVisibleItem - 1;
            }
        });
        handler = new Handler();
        setTitleText("等你回答");
    }

    final void loadQuestions(int pageIndex, int pageSize, final boolean isLoadMore) {
        // The user id is read again on every call and stored before the isLoading check.
        userId = UserInfoManager.getInstance().getUserId();
        if (isLoading) return;

        // A network type of 0 counts as no connection: a toast is shown and nothing is sent, and
        // isLoading stays false so a later scroll can try again.
        if (NetUtil.getNetworkType(PluginApp.getContext()) == 0) {
            ToastUtil.show("当前无网络链接请检查");
            isLoading = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
            return;
        }

        // The flag is set before the fetch, so a second call made before the callback runs returns
        // without sending.
        isLoading = true;
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleQAListRequest(userId, pageIndex, pageSize), new IAPICallback<UserInfoApi.BusinessCircleQAListResponse>() {
            @Override
            public void receivedResponse(IAPIRequest apiRequest, DataResponse response) {

            }

            @Override
            public void completedResponse(IAPIRequest apiRequest, DataResponse response) {
                // Null responses, responses for other request types, and error statuses skip
                // handleResponse, but the flag and the dialog are still reset below.
                if (apiRequest instanceof UserInfoApi.BusinessCircleQAListRequest && response != null) {
                    UserInfoApi.BusinessCircleQAListResponse responseData = (UserInfoApi.BusinessCircleQAListResponse) response.responseData;
                    if (responseData == null || responseData.isStatusError()) {
                        isLoading = false;
                    } else {
                        handleResponse(responseData, isLoadMore);
                    }
                }
                // Runs on every completion path, so the list is never left locked and the progress
                // dialog always closes.
                isLoading = false;
                dismissProgressDialog();
            }
        });
    }

    final void handleResponse(UserInfoApi.BusinessCircleQAListResponse responseData, boolean isLoadMore) {
        // step1 判断结果
        final List<BusinessCircleQAEntity> result = responseData.getResult();
        isLoading = false;

        dismissProgressDialog();
        // step2 出错时直接返回
        if (responseData.isStatusError()) {
            return;
        }
        // step3 列表刷新
        if (!isLoadMore || pageIndex == 0) {
            questions.clear();
        }
        questions.addAll(result);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        // On a first load, 20 entries are added and pageIndex goes from 0 to 1, so the next scroll
        // request asks for page 1.
        pageIndex++;
        hasNext = responseData.getNext() == 1;
        listView.setLoadMoreEnable(responseData.getNext() == 1);
        // pageIndex was just incremented, so in practice only a non-load-more response resyncs the
        // tracked positions from the list view.
        if (!isLoadMore || pageIndex == 0) {
            firstVisiblePosition = listView.getFirstVisiblePosition() - 1;
            lastVisiblePosition = listView.getLastVisiblePosition();
        }
    }

    /**
     * Paging is driven by the scroll listener instead, so this callback does nothing.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean onKeyDown(int keyCode ,  KeyEvent event) {
        // Reports the key press to the NBS agent before the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Notifies the NBS state monitor before the activity's own start handling runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
