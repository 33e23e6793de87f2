// Stand-in for the loading app's user tag row: the titles of the tags it is given, from the tag
// configuration.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.util.ArrayList;
import java.util.List;

public class BusCircleUserTypeTagView extends TextView {
    public BusCircleUserTypeTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfo(List<TagGroupTypeId> tags, int maxLines) {
        setInfo(tags);
    }

    public void setInfo(List<TagGroupTypeId> tags) {
        List<String> names = new ArrayList<>();
        for (TagGroupTypeId tag : tags) {
            YmtTagEntity entity = YmtTagsConfigManager.getInstance().getYmtTagById(tag.group_id, tag.type_id);
            if (entity != null) names.add(entity.title);
        }
        setText(TextUtils.join(" ", names));
    }
}
