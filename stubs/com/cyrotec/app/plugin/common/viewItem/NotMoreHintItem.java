// Stand-in for the loading app's last list row: a line of text saying there is no more.
package com.cyrotec.app.plugin.common.viewItem;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;

public class NotMoreHintItem implements YmtCommonRecyclerAdapter.IViewItem {
    private final String hint;

    public NotMoreHintItem(String hint) {
        this.hint = hint;
    }

    public View onCreateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    public void onConfigView(View view) {
        ((TextView) view).setText(hint.isEmpty() ? "没有更多了" : hint);
    }
}
