/*
 * Callback for the first load of the comment screen. It builds a new comment list from the
 * response, creates a fresh MyCommentListAdapter, and attaches the adapter, the sticky header mode
 * and an item click listener to the list view. Buyer types 2 and 3 also store pendingCount and set
 * the filter header; other types are read as seller responses. An error status calls finish(), yet
 * the rest of the method still runs and sets up the list from whatever the response holds.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;

class MyCommentListActivity$9 extends APICallback {
    final MyCommentListActivity this$0;

    MyCommentListActivity$9(MyCommentListActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        this.this$0.dismissProgressDialog();
        EvaluationApi.SellerCommentListResponse seller_response;
        if (this.this$0.commentType == 2 || this.this$0.commentType == 3) {
            EvaluationApi.BuyerCommentListResponse response2 = (EvaluationApi.BuyerCommentListResponse) response;
            // A good response has its comment types saved on the activity; an error response only
            // asks the activity to close.
            if (response2.isStatusError()) {
                this.this$0.finish();
            } else {
                this.this$0.saveBuyerCommentType(response2);
            }
            this.this$0.pendingCount = response2.cnt_seller_to_comment;
            // A new list is always made here, unlike a reload, so earlier items are dropped; null
            // comments leave it empty.
            this.this$0.commentList = new ArrayList();
            if (response2.comments != null) {
                this.this$0.commentList.addAll(response2.comments);
            }
            // An empty list with no tracked header adds the filter header; a non-empty list
            // removes a tracked header and clears the field.
            if (this.this$0.commentList.size() == 0 && this.this$0.buyerFilterView == null) {
                ((StickyListHeadersListView) this.this$0.listView.getRefreshableView()).addHeaderView(this.this$0.getBuyerFilterView());
            } else if (this.this$0.commentList.size() > 0 && this.this$0.buyerFilterView != null) {
                ((StickyListHeadersListView) this.this$0.listView.getRefreshableView()).removeHeaderView(this.this$0.getBuyerFilterView());
                this.this$0.buyerFilterView = null;
            }
        } else {
            seller_response = (EvaluationApi.SellerCommentListResponse) response;
            if (seller_response.isStatusError()) {
                this.this$0.finish();
            } else {
                this.this$0.saveSellerCommentType(seller_response);
            }
            this.this$0.commentList = new ArrayList();
            if (seller_response.comments != null) {
                this.this$0.commentList.addAll(seller_response.comments);
            }
        }
        // The adapter is created only after commentList is filled, and reload and append callbacks
        // call notifyDataSetChanged on the instance stored here.
        this.this$0.adapter = this.this$0.new MyCommentListAdapter();
        this.this$0.listView.setAdapter(this.this$0.adapter);
        ((StickyListHeadersListView) this.this$0.listView.getRefreshableView()).setDrawingListUnderStickyHeader(true);
        // Item taps go to MyCommentListActivity$9$1, whose handler body is empty.
        this.this$0.listView.setOnItemClickListener(new MyCommentListActivity$9$1(this));
    }

    @Override
    public void failedResponse(int errorCode, String reason, Header[] headers) {
        super.failedResponse(errorCode, reason, headers);
        this.this$0.dismissProgressDialog();
        // On failure only the dialog is dismissed and a toast is shown; no adapter is set up.
        ToastUtil.show("请求数据失败");
    }
}
