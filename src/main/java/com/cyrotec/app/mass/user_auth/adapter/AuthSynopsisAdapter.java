/*
 * List adapter that shows each authentication entry as a coloured tag-name label followed by the
 * entry's synopsis text. For each row getView reuses or inflates the row view. It looks up the
 * display tag for the entry id in YmtTagsConfigManager, passing 1 as the first argument. It then
 * fills the label from the tag's title and bg colour and the second text from the entry.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.util.List;

public class AuthSynopsisAdapter extends YmtBaseAdapter<AuthInfoEntity.DataEntity> {
    public AuthSynopsisAdapter(List<AuthInfoEntity.DataEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.view_auth_synopsis, null);
        }
        TextView tvAuthSynopsisName = (TextView) ViewHolderUtil.get(convertView, R.id.tv_auth_synopsis_name);
        TextView tvAuthSynopsis = (TextView) ViewHolderUtil.get(convertView, R.id.tv_auth_synopsis);
        // Row data comes from the adapter's list by position, so position must be below getCount.
        AuthInfoEntity.DataEntity data = getList().get(position);
        YmtTagEntity tag = YmtTagsConfigManager.getInstance().getYmtTagById(1,data.id);
        // If there is no tag for this id, the name text and background are cleared.
        if (tag != null) {
            tvAuthSynopsisName.setText(tag.title);
            // Color.parseColor throws IllegalArgumentException when tag.bg is not a colour string
            // it accepts, such as "#RRGGBB", so a bad tag colour fails at this row.
            tvAuthSynopsisName.setBackgroundColor(Color.parseColor(tag.bg));
        } else {
            // Needed because a reused convertView still shows the previous row's label text and
            // colour.
            tvAuthSynopsisName.setText("");
            tvAuthSynopsisName.setBackgroundColor(Color.TRANSPARENT);
        }
        // Set in every case, so a reused row never shows an older synopsis.
        tvAuthSynopsis.setText(data.synopsis);
        return convertView;
    }
}
