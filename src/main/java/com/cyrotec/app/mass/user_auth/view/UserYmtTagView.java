/*
 * Shows one user tag as a label with an optional icon. The layout is inflated first so that
 * setData can write into the TextView and ImageView it looks up. setData passes the entity's icon
 * URL to ImageLoadManager and its text to the label.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserYmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

/**
 * 用户标签
 */

public class UserYmtTagView extends FrameLayout {

    private TextView tagText;
    private ImageView tagIcon;

    public UserYmtTagView(Context context, UserYmtTagEntity tagEntity) {
        super(context);
        initViews();
        setData(tagEntity);
    }


    private void initViews() {

        inflate(getContext(), R.layout.view_user_ymt_tag, this);
        tagText = (TextView) findViewById(R.id.tv_user_tag_text);
        tagIcon = (ImageView) findViewById(R.id.iv_user_tag_icon);
    }

    public void setData(UserYmtTagEntity tagEntity) {
        if(tagEntity != null){
            // A null or empty icon hides the ImageView. A null entity leaves both views untouched.
            if(TextUtils.isEmpty(tagEntity.icon)){
                tagIcon.setVisibility(GONE);
            }else{
                ImageLoadManager.loadImage(getContext(),tagEntity.icon,tagIcon);
            }
            tagText.setText(tagEntity.text);
        }
    }
}
