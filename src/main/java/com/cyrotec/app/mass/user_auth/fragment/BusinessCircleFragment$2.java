/*
 * Dismiss listener that resets the more-channel text's right-hand drawable to the icon_more_down
 * arrow whenever its popup closes.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.widget.PopupWindow;

import com.cyrotec.app.mass.user_auth.R;

class BusinessCircleFragment$2 implements PopupWindow.OnDismissListener {
    final /* synthetic */ BusinessCircleFragment fragment;

    BusinessCircleFragment$2(BusinessCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.moreChannelText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.fragment.getAttachActivity().getResources().getDrawable(R.drawable.icon_more_down), null);
    }
}
