/*
 * Shows a user's honesty text and an icon taken from a tag config lookup. Tapping the image
 * records a statistic and jumps to the entity's target_url through UserHonestyClickListener.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

public class UserHonestyView extends LinearLayout {

    private ImageView honestyImage;
    private ImageView icon;
    private TextView textView;

    public UserHonestyView(Context context, UserHonestyEntity entity) {
        super(context);
        initView();
        setData(entity);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_user_honesty, this);
        textView = (TextView) findViewById(R.id.tv_honesty_text);
        icon = (ImageView) findViewById(R.id.iv_user_honesty_icon);
        honestyImage = (ImageView) findViewById(R.id.iv_user_honesty);
    }

    public void setData(UserHonestyEntity entity) {
        if (entity == null) {
            // A null entity hides the whole view and leaves any earlier listener on the image in
            // place.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        textView.setText(entity.text);
        // Looks up the tag by entity.data within group 10; when no tag matches, the icon keeps the
        // image it already had.
        YmtTagEntity tagEntity = YmtTagsConfigManager.getInstance().getYmtTagByGroupIdAndTypeId(10, entity.data);
        if (tagEntity != null) {
            ImageLoadManager.loadImage(getContext(), tagEntity.big_icon, icon);
        }
        // Only the honesty image is clickable, not the whole view, and each call binds a new
        // listener that holds this entity.
        honestyImage.setOnClickListener(UserHonestyClickListener.create(entity));
    }
}
