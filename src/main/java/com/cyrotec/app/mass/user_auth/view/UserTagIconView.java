/*
 * Horizontal row of tag badges built from tag ids. setTag looks up each id in the shared tag
 * config with a fixed first argument of 1. It then turns each entry it finds into an inflated
 * icon-and-title item through createTagView. Ids with no config entry produce no child.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

public class UserTagIconView extends LinearLayout {
    public UserTagIconView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public UserTagIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public UserTagIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Every constructor ends here, so the row is always horizontal whatever the XML attributes
        // say.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * A null array leaves the current children alone. Any non-null array, even an empty one,
     * clears the row first. Child count can be below the array length: for [3, 7, 9] with no entry
     * for 7, two badges are added.
     */
    public void setTag(int[] tags) {
        if (tags != null) {
            removeAllViews();
            for (int tag : tags) {
                YmtTagEntity ymtTagById = YmtTagsConfigManager.getInstance().getYmtTagById(1, tag);
                if (ymtTagById != null) {
                    addView(createTagView(ymtTagById));
                }
            }
        }
    }

    private View createTagView(YmtTagEntity ymtTagById) {
        // Inflated with a null root, so the item's XML root layout params are dropped. When added,
        // the item gets the LinearLayout default params.
        View tagView = inflate(getContext(), R.layout.view_tag_item, null);
        ImageView icon = (ImageView) tagView.findViewById(R.id.iv_tag_item_icon);
        TextView text = (TextView) tagView.findViewById(R.id.tv_tag_item_text);
        text.setText(ymtTagById.title);
        ImageLoadManager.loadImage(getContext(), ymtTagById.big_icon, icon);
        return tagView;
    }
}
