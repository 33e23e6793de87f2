/*
 * Callback that appends a further page of comments to the activity's existing list and stops the
 * list's refresh indicator. Buyer types 2 and 3 also update pendingCount. Unlike a full reload,
 * nothing is cleared and no header is added or removed, so commentList must already be non-null.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;

import org.apache.http.Header;

class MyCommentListActivity$8 extends APICallback {
    final MyCommentListActivity this$0;

    MyCommentListActivity$8(MyCommentListActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        this.this$0.dismissProgressDialog();
        // onRefreshComplete is called in both the success and failure callbacks, so the pull
        // indicator stops on either outcome.
        this.this$0.listView.onRefreshComplete();
        if (this.this$0.commentType == 2 || this.this$0.commentType == 3) {
            EvaluationApi.BuyerCommentListResponse response2 = (EvaluationApi.BuyerCommentListResponse) response;
            this.this$0.pendingCount = response2.cnt_seller_to_comment;
            // Null comments append nothing and leave the adapter unnotified.
            if (response2.comments != null) {
                this.this$0.commentList.addAll(response2.comments);
                this.this$0.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        EvaluationApi.SellerCommentListResponse response3 = (EvaluationApi.SellerCommentListResponse) response;
        if (response3.comments != null) {
            this.this$0.commentList.addAll(response3.comments);
            this.this$0.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failedResponse(int errorCode, String reason, Header[] headers) {
        super.failedResponse(errorCode, reason, headers);
        this.this$0.dismissProgressDialog();
        this.this$0.listView.onRefreshComplete();
    }
}
