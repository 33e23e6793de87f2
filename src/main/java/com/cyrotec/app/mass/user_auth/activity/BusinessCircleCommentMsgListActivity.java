/*
 * Lists the comment and reply messages of the business circle, in unread mode or history mode,
 * chosen at start from an intent flag. With the flag, makeData fetches one page of unread
 * messages; if that fails or comes back empty, or when the flag is absent, the screen switches to
 * history mode, which pages through history messages as the user scrolls to the end. The same
 * messages list serves both modes and is handed to the adapter with a count and a flag each time
 * it changes. The loading flag keeps at most one history request running.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.BusinessCircleCommentMsgListAdapter;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentMsgEntity;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈评论消息：有未读时先列出未读的评论和回复，最后一条下可查看历史消息；没有未读时直接列出历史消息，滑到底加载下一页
 */
public class BusinessCircleCommentMsgListActivity extends UserAuthActivity {
    private static final String EXTRA_HAS_UNREAD = "has_unread";
    /**
     * Page size for both requests; the next history page starts at messages.size(), so after one
     * full page the second request starts at 20.
     */
    private final int pageSize = 20;
    private final List<BusinessCircleCommentMsgEntity> messages = new ArrayList<>();
    private BusinessCircleCommentMsgListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * True once history mode starts; the scroll listener pages only then, so the unread list never
     * loads more.
     */
    private boolean showingHistory;
    private boolean loading;
    /**
     * Total count reported by the server; paging stops when messages.size() reaches it. It stays 0
     * until a history response succeeds, so no scroll can load a page before that.
     */
    private int historyTotal;

    public static Intent getIntent2me(boolean hasUnread) {
        Intent intent = createIntent(BusinessCircleCommentMsgListActivity.class);
        intent.putExtra(EXTRA_HAS_UNREAD, hasUnread);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_comment_msg_list);
    }

    @Override
    protected void initViews() {
        setTitleText("评论消息");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_business_circle_comment_msg);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BusinessCircleCommentMsgListAdapter(this, layoutManager);
        TextView emptyView = new TextView(this);
        emptyView.setText("暂无消息");
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // 历史消息滑到最后一条时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && showingHistory && messages.size() < historyTotal
                        && layoutManager.findLastVisibleItemPosition() == messages.size() - 1) {
                    // The offset is the number of messages already held: after 40 messages the
                    // next request asks from 40.
                    loadHistory(messages.size());
                }
            }
        });
    }

    @Override
    protected void makeData() {
        // Without the has_unread extra, which defaults to false, the page goes straight to
        // history.
        if (!getIntent().getBooleanExtra(EXTRA_HAS_UNREAD, false)) {
            getHistoryCommentMsgFirstPage();
            return;
        }
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleUnreadMsgListRequest(0, pageSize), new APICallback<UserInfoApi.BusinessCircleUnreadMsgListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleUnreadMsgListResponse response) {
                dismissProgressDialog();
                // An error, a null result or an empty unread page all fall back to history, so an
                // empty unread list is never shown.
                if (response.isStatusError() || response.result == null || response.result.isEmpty()) {
                    getHistoryCommentMsgFirstPage();
                    return;
                }
                messages.addAll(response.result);
                // 最后一条未读下显示“查看历史消息”
                adapter.setListData(messages, messages.size(), true);
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                dismissProgressDialog();
                getHistoryCommentMsgFirstPage();
            }
        });
    }

    /**
     * Replaces the list with the first page of history messages.
     */
    public void getHistoryCommentMsgFirstPage() {
        showingHistory = true;
        // Clearing drops any unread messages already listed, so history replaces them rather than
        // following them; loadHistory(0) then starts from the first page.
        messages.clear();
        loadHistory(0);
    }

    private void loadHistory(int start) {
        // A call made while a request is running is dropped, for example a scroll stop that comes
        // before the previous page has arrived.
        if (loading) {
            return;
        }
        loading = true;
        showProgressDialog();
        api.fetch(new UserInfoApi.BusinessCircleHistoryMsgListRequest(start, pageSize), new APICallback<UserInfoApi.BusinessCircleHistoryMsgListResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, UserInfoApi.BusinessCircleHistoryMsgListResponse response) {
                // On an error response the list and total stay as they were, but showHistory still
                // runs to clear loading and close the dialog.
                if (!response.isStatusError() && response.result != null) {
                    historyTotal = response.total;
                    messages.addAll(response.result);
                }
                showHistory();
            }

            @Override
            public void failedResponse(int statusCode, String errorString, Header[] headers) {
                showHistory();
            }
        });
    }

    private void showHistory() {
        // Reset here, not in each callback, so both success and failure free the next load.
        loading = false;
        dismissProgressDialog();
        adapter.setListData(messages, historyTotal, false);
    }

    @Override
    protected void onDestroy() {
        // Lets the adapter unregister its receiver before the activity is destroyed.
        adapter.unregisterReceiver();
        super.onDestroy();
    }
}
