/*
 * Lays out a user's medals as a wrapping row of icon-and-name items. setData maps each medal id to
 * a tag from YmtTagsConfigManager group 2. It binds that tag to the child view at the same index,
 * inflating and appending an item when none exists there. Each item opens the tag's target_url on
 * click and reports a medal click when hosted by UserCardActivity.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.MedalEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.FlowLayout;

import java.util.List;

public class UserMedalView extends FlowLayout {
    public UserMedalView(Context context) {
        // Passing a null entity makes setData return at once, so the view starts empty.
        this(context, null);
    }

    public UserMedalView(Context context, MedalEntity entity) {
        super(context);
        initViews();
        setData(entity);
    }

    public void setData(MedalEntity entity) {
        if (entity == null || entity.getData() == null) {
            return;
        }

        List<Integer> datas = entity.getData();

        final int size = datas.size();
        for (int i = 0; i < size; i++) {
            Integer medalInt = datas.get(i);
            // 2: medal tag group
            YmtTagEntity ymtTagEntity = YmtTagsConfigManager.getInstance().getYmtTagById(2, medalInt);
            // Ids with no configured tag are skipped, and the child at that index is left
            // untouched.
            if (ymtTagEntity == null) {
                continue;
            }
            bindMedal(ymtTagEntity, getChildAt(i));
        }
    }

    private View bindMedal(final YmtTagEntity entity, View child) {

        // getChildAt returns null past the last child. So a first call with three known ids
        // inflates three items, and a later call reuses them and only overwrites the text, icon
        // and listener.
        if (child == null) {
            child = View.inflate(getContext(), R.layout.item_user_medal, null);
            addView(child);
        }
        TextView nameTextView = (TextView) child.findViewById(R.id.tv_user_medal_name);
        ImageView iconImageView = (ImageView) child.findViewById(R.id.iv_user_medal_icon);
        
        nameTextView.setText(entity.title);
        ImageLoadManager.loadImage(getContext(), entity.icon, iconImageView);
        child.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(entity.target_url)) {
                PluginWorkHelper.jump(entity.target_url);
            }
            if (getContext() instanceof UserCardActivity) {
                ((UserCardActivity) getContext()).onTrackEvent("click", "medal");
            }

        });
        return child;
    }

    private void initViews() {
        setBackgroundResource(R.color.white);
        // AbsListView params let this view serve as a list row that fills the width.
        setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final int padding24 = getResources().getDimensionPixelSize(R.dimen.px_24);
        setPadding(padding24, padding24, padding24, padding24);
    }

}
