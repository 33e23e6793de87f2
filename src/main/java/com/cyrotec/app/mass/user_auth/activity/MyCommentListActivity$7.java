/*
 * Callback that replaces the activity's comment list with a fresh server result while keeping the
 * existing adapter, for both buyer and seller responses. For commentType 2 or 3 the response is
 * read as a buyer list, pendingCount is updated, and the buyer filter header is added or removed
 * depending on whether comments came back. Any other type is read as a seller list. The adapter
 * must already exist, because notifyDataSetChanged is called on it.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;

import java.util.ArrayList;

import org.apache.http.Header;

class MyCommentListActivity$7 extends APICallback {
    final MyCommentListActivity this$0;

    MyCommentListActivity$7(MyCommentListActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        this.this$0.dismissProgressDialog();
        EvaluationApi.SellerCommentListResponse res;
        // Only types 2 and 3 take the buyer cast; every other value falls through to the seller
        // cast below.
        if (this.this$0.commentType == 2 || this.this$0.commentType == 3) {
            EvaluationApi.BuyerCommentListResponse response2 = (EvaluationApi.BuyerCommentListResponse) response;
            this.this$0.pendingCount = response2.cnt_seller_to_comment;
            if (response2.comments != null) {
                // Reuses the existing list by clearing it, and creates a new one only if none
                // exists yet.
                if (this.this$0.commentList != null) {
                    this.this$0.commentList.clear();
                } else {
                    this.this$0.commentList = new ArrayList();
                }
                this.this$0.commentList.addAll(response2.comments);
                this.this$0.adapter.notifyDataSetChanged();
                // An empty result with no tracked filter header adds the header. A non-empty
                // result with a tracked header removes it and nulls the field, so a later empty
                // result can add it again. Otherwise nothing changes.
                if (this.this$0.commentList.size() == 0 && this.this$0.buyerFilterView == null) {
                    ((StickyListHeadersListView) this.this$0.listView.getRefreshableView()).addHeaderView(this.this$0.getBuyerFilterView());
                    return;
                } else if (this.this$0.commentList.size() > 0 && this.this$0.buyerFilterView != null) {
                    ((StickyListHeadersListView) this.this$0.listView.getRefreshableView()).removeHeaderView(this.this$0.getBuyerFilterView());
                    this.this$0.buyerFilterView = null;
                    return;
                } else {
                    return;
                }
            } else if (this.this$0.buyerFilterView == null) {
                ((StickyListHeadersListView) this.this$0.listView.getRefreshableView()).addHeaderView(this.this$0.getBuyerFilterView());
                return;
            } else {
                return;
            }
        }
        res = (EvaluationApi.SellerCommentListResponse) response;
        // A seller result with null comments leaves the previous list and the adapter untouched.
        if (res.comments != null) {
            if (this.this$0.commentList != null) {
                this.this$0.commentList.clear();
            } else {
                this.this$0.commentList = new ArrayList();
            }
            this.this$0.commentList.addAll(res.comments);
            this.this$0.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failedResponse(int errorCode, String reason, Header[] headers) {
        super.failedResponse(errorCode, reason, headers);
        // The progress dialog is dismissed on both outcomes; a failure leaves the list as it was.
        this.this$0.dismissProgressDialog();
    }
}
