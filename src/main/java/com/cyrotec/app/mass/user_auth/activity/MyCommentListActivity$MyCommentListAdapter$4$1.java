/*
 * Network callback for the seller's appeal request; it closes the progress dialog in both
 * outcomes. completedResponse updates the row's status and shows a confirmation dialog only when
 * the response carries no status error.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.app.AlertDialog;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi;

import org.apache.http.Header;

class MyCommentListActivity$MyCommentListAdapter$4$1 extends APICallback {
    final MyCommentListActivity$MyCommentListAdapter$4 parent;

    MyCommentListActivity$MyCommentListAdapter$4$1(MyCommentListActivity$MyCommentListAdapter$4 parent) {
        this.parent = parent;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        parent.adapter.activity.dismissProgressDialog();
        // The response must be an EvaluationApi.SellerApealCommentResponse, or this cast throws.
        // On a status error only the progress dialog closes.
        if (!((EvaluationApi.SellerApealCommentResponse) response).isStatusError()) {
            // The entity's status is changed in memory; the OK button's notifyDataSetChanged later
            // redraws the row with it.
            parent.entity.comment_detail.status = 2;
            // The dialog is stored on the adapter and shown at once; its OK listener keeps this
            // callback to reach the adapter again.
            parent.adapter.dialog = new AlertDialog.Builder(parent.adapter.activity).setMessage(R.string.apeal_comment_hint).setPositiveButton(R.string.ok, new MyCommentListActivity$MyCommentListAdapter$4$1$1(this)).create();
            parent.adapter.dialog.show();
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // super runs first, and the progress dialog is closed after it.
        super.failedResponse(statusCode, content, headers);
        parent.adapter.activity.dismissProgressDialog();
    }
}
