package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.plugin.common.entity.YmtTagEntity;

/**
 * Told which post category tag was picked in the tag panel.
 */
public interface OnTagTypeSelectListener {
    void onSelect(YmtTagEntity ymtTagEntity);
}
