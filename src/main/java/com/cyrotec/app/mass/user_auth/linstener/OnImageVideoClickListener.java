package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.util.List;

/** Told when a picture or video of a feed row is tapped. */
public interface OnImageVideoClickListener {
    void onImageVideoClick(List<VideoPicPreviewEntity> list, UserBusinessCircleEntity entity, int position);
}
