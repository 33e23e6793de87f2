// Stand-in for the loading app's review-reply view: the seller's reply, hidden where there is none.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommentReplyView extends TextView {
    public CommentReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReply(String reply) {
        setText(reply);
        setVisibility(TextUtils.isEmpty(reply) ? GONE : VISIBLE);
    }
}
