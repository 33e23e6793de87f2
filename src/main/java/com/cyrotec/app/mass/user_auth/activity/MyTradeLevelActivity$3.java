/*
 * Grid adapter over the activity's current response.next_rights array, where each entry is HTML
 * text rendered into a freshly inflated list_item_next_rights row. Every call reads
 * activity.response, so calling notifyDataSetChanged after a new response is stored refreshes the
 * grid.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;

class MyTradeLevelActivity$3 extends BaseAdapter {
    final MyTradeLevelActivity activity;

    MyTradeLevelActivity$3(MyTradeLevelActivity myTradeLevelActivity) {
        this.activity = myTradeLevelActivity;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid shows no cells rather than failing.
        return this.activity.response.next_rights == null ? 0 : this.activity.response.next_rights.length;
    }

    @Override
    public Object getItem(int i) {
        return this.activity.response.next_rights[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String html = (String) getItem(i);
        // A new row is inflated on every call, and the recycled view passed in is ignored.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.list_item_next_rights, null);
        ((TextView) inflate.findViewById(R.id.tv_content)).setText(Html.fromHtml(html));
        return inflate;
    }
}
