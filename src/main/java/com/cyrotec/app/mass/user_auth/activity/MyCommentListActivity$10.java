/*
 * Runnable that captures an activity, a trade id and a trade type. When run, it asks the
 * TradingEvaluationManager singleton to show an evaluation dialog on the current page, with a
 * callback that reloads the activity's list.
 */
package com.cyrotec.app.mass.user_auth.activity;

import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;

class MyCommentListActivity$10 implements Runnable {
    final MyCommentListActivity activity;
    final String tradeId;
    final String tradeType;

    MyCommentListActivity$10(MyCommentListActivity activity, String tradeId, String tradeType) {
        this.activity = activity;
        this.tradeId = tradeId;
        this.tradeType = tradeType;
    }

    @Override
    public void run() {
        // Both strings are passed on exactly as captured. Nothing here checks them for null or
        // empty values.
        TradingEvaluationManager.getInstance().showEvaluateDialogOnCurrentPage(tradeId, tradeType, new MyCommentListActivity$10$1(this));
    }
}
