/*
 * Shows one row per UserAuthDesc, with an optional icon and an HTML-styled line. The line is built
 * by passing the key and value into a shared format string and parsing the result as HTML. Keys
 * shorter than four characters are padded with spaces first. The format must be set through
 * setFormat before rows are drawn, because String.format is called with it for every row.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserAuthDesc;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

public class AuthResultAdapter extends YmtBaseAdapter<UserAuthDesc> {
    /**
     * Takes two arguments in order: the key, then the value.
     */
    String format;

    public AuthResultAdapter(List<UserAuthDesc> data, Context context) {
        super(data, context);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_list_auth_result, null);
        }
        ImageView ivIcon = (ImageView) ViewHolderUtil.get(convertView,
                R.id.iv_auth_result_dex_desc_icon);
        TextView tvText = (TextView) ViewHolderUtil.get(convertView,
                R.id.tv_auth_result_dex_desc_text);
        UserAuthDesc desc = getList().get(position);
        // The icon loads only when a URL is present; otherwise the view keeps whatever a recycled
        // row last showed.
        if (!TextUtils.isEmpty(desc.icon)) {
            ImageLoadManager.loadImage(getContext(), desc.icon,
                    ivIcon);
        }
        // pad the key to at least 4 characters
        while (desc.key != null && desc.key.length() < 4) {
            // The padding changes the entity stored in the list, so it persists. For example,
            // "Tel" becomes "Tel " on the first bind and is left alone after that; a null key is
            // skipped.
            desc.key += " ";
        }
        tvText.setText(Html.fromHtml(String.format(format,
                desc.key, desc.value)));
        return convertView;
    }
}
