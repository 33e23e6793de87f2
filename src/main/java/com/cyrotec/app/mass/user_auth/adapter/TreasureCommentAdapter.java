/*
 * Supplies comment rows to an AdapterView and repeats the list endlessly once it holds more than
 * four entries. In that case getCount reports Integer.MAX_VALUE, and getEntity, getItemId and
 * getView map each position back with modulo. With four or fewer entries, positions map directly.
 * getView shows each entry's content parsed as HTML.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.mass.user_auth.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

public class TreasureCommentAdapter extends YmtBaseAdapter<TreasureCommentEntity> {

    public TreasureCommentAdapter(List<TreasureCommentEntity> list, Context context) {
        super(list,context);
    }

    public TreasureCommentEntity getEntity(int position){
            // Example: with 6 entries, position 13 maps to 13 % 6 = 1.
            if (getList().size() > 4) {
                return getList().get(position % getList().size());
            }else {
                return getList().get(position);
            }

    }

    @Override
    public long getItemId(int arg0) {
            if (getList().size() > 4) {
                return arg0 % getList().size();
            }else {
                return arg0;
            }

    }

    @Override
    public TreasureCommentEntity getItem(int position) {
        return getEntity(position);
    }

    @Override
    public int getCount() {

            if (getList().size() > 4) {
                return Integer.MAX_VALUE;
            }else {
                return getList().size();
            }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if ( convertView == null ) {
            convertView = View.inflate(getContext(), R.layout.item_treasure_comment_layout, null);
        }
        // Modulo is used in both cases; with four or fewer entries the position is already below
        // the size, so it is unchanged. An empty list reports a count of 0, so this line is not
        // reached.
        TreasureCommentEntity entity = getList().get(position % getList().size());
        TextView commentTextView = ViewHolderUtil.get(convertView,R.id.tv_comment);
        commentTextView.setText(Html.fromHtml(entity.content));
        return convertView;
    }

}
