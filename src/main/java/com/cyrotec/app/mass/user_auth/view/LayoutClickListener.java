/*
 * Closes the comment bar when its outer layout is clicked: it logs the click, calls the activity's
 * hideImm and hides the whole view. showWithInfo makes it visible again.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.view.View;

import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class LayoutClickListener implements View.OnClickListener {

    final BCommentInputView outer;

    LayoutClickListener(BCommentInputView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
            LocalLog.log(v);
            ((YmtPluginActivity)outer.getContext()).hideImm();
            outer.setVisibility(View.GONE);
    }
}
