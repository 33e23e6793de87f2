// Stand-in for the loading app's role-tags view: the names of the role tags whose ids it is given.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.util.ArrayList;
import java.util.List;

public class UserTypeViewV5 extends TextView {
    public UserTypeViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ids: comma-separated tag ids of the group. */
    public void setInfo(String ids, int groupId, long userId) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            YmtTagEntity tag = YmtTagsConfigManager.getInstance().getYmtTagById(groupId, Integer.parseInt(id.trim()));
            names.add(tag == null ? id : tag.title);
        }
        setText(TextUtils.join(" ", names));
    }
}
