/*
 * Item-click listener for the forward text view that shows the clicked topic string as a toast and
 * does nothing else.
 */
package com.cyrotec.app.mass.user_auth.view;

import com.cyrotec.app.util.ToastUtil;

class BusinessCircleListForwardView$2 implements ForwardTextView.OnItemClickListener {
    final BusinessCircleListForwardView outerView;

    BusinessCircleListForwardView$2(BusinessCircleListForwardView view) {
        this.outerView = view;
    }

    @Override
    public void onItemClick(String topic) {
        ToastUtil.show(topic);
    }
}
