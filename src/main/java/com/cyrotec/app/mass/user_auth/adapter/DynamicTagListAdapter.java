/*
 * Shows each YmtTagEntity as its full name prefixed with "#", inflating a row only when no
 * recycled view is given. The selected position is stored for callers through the getter and
 * setter; getView does not read it.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

public class DynamicTagListAdapter extends YmtBaseAdapter<YmtTagEntity> {
    /**
     * Defaults to 0, the first tag.
     */
    private int selectedPosition = 0;

    public DynamicTagListAdapter(List<YmtTagEntity> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_public_dynamic_tag_layout, null);
        }
        TextView tagText = (TextView) ViewHolderUtil.get(convertView, R.id.tv_dynamic_tag);

        // Example: a tag whose full name is "fruit" is shown as "#fruit".
        tagText.setText("#" + getList().get(position).getNameFull());
        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
