/*
 * Callback given to the evaluation dialog that reloads the comment list when the dialog reports
 * back.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;

class MyCommentListActivity$MyCommentListAdapter$2$1 extends SimpleEventCallback<Boolean> {
    final MyCommentListActivity$MyCommentListAdapter$2 parent;

    MyCommentListActivity$MyCommentListAdapter$2$1(MyCommentListActivity$MyCommentListAdapter$2 parent) {
        super();
        this.parent = parent;
    }

    /**
     * The callback value is passed on as the saved flag.
     */
    public void onCallback(Boolean Object) {
        onEvaluateSaved(Object);
    }

	public void onEvaluateSaved(Boolean isSaved) {
        // The flag is not checked: true, false or null all call changeFilterOrOrder on the
        // activity reached through parent's adapter.
        parent.adapter.activity.changeFilterOrOrder();
	}
}
