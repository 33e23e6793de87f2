/*
 * Renders a list of KeyValueEntity items as label and value rows. Each label is the entity key
 * followed by a full-width colon, and the value is shown as-is beside it. Row views are recycled
 * when the list provides one, and child views are looked up by id through ViewHolderUtil.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.KeyValueEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

public class AuthInfoItemAdapter extends YmtBaseAdapter<KeyValueEntity> {
    /**
     * Stored and returned through the accessors below; getView does not read it.
     */
    String key;

    public AuthInfoItemAdapter(List<KeyValueEntity> data, Context context) {
        super(data, context);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as-is; only a fresh row is inflated, and both paths then rebind
        // their text.
        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_auth_info_item, null);
        }
        TextView tvKey = (TextView) ViewHolderUtil.get(convertView,
                R.id.tv_auth_info_item_key);
        TextView tvValue = (TextView) ViewHolderUtil.get(convertView,
                R.id.tv_auth_info_item_value);
        KeyValueEntity data = getList().get(position);
        // Appends a full-width colon, so a key of "Name" is shown as "Name：".
        tvKey.setText(data.getKey()+"：");
        tvValue.setText(data.getValue());
        return convertView;
    }


}
