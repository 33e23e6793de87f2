/*
 * Shows search strings in a list; when the icon flag is on, it also colors each match of the
 * keyword within the string. The string and the keyword are HTML-encoded before the font tag is
 * added, so Html.fromHtml parses only that tag.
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
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.SearchEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;
import java.util.regex.Pattern;

public class SearchSuggestHistoryAdapter extends YmtBaseAdapter<SearchEntity> {

    private boolean showIcon;
    private String keyword;

    public SearchSuggestHistoryAdapter(List<SearchEntity> dataSource,
                                       Context context) {
        super(dataSource, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view= convertView;

        if (null == view) {
            view = View.inflate(getContext(), R.layout.item_search_suggest, null);
        }
        ImageView mIvIcon = (ImageView) ViewHolderUtil.get(view, R.id.iv_seach_suggest_icon);
        TextView mTvText = (TextView) ViewHolderUtil.get(view, R.id.tv_search_suggest_text);

        // The same flag turns on both the icon and the keyword highlighting.
        mIvIcon.setVisibility(showIcon() ? View.VISIBLE : View.GONE);

        String value = getItem(position).searchString;


        String safeValue = TextUtils.htmlEncode(value);
        // The keyword is encoded the same way so it matches the encoded text, and Pattern.quote
        // keeps its regex characters literal. For example, value a<b with keyword <b yields a<font
        // color='#333333'>&lt;b</font>. A null keyword becomes the text null.
        mTvText.setText(Html.fromHtml(showIcon() ? safeValue.replaceAll("(" + Pattern.quote(TextUtils.htmlEncode(String.valueOf(keyword))) + ")","<font color='#333333'>$1</font>" ) :safeValue));

        return view;
    }

    public boolean showIcon() {
        return showIcon;
    }



    /*
     * 是否显示前面的搜索图标
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
