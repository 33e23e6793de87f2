package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

import java.util.List;

/**
 * Told by the short-video lists when a video is tapped: the host opens its vertical pager on the
 * tapped item of the list, and goes on loading pages of that list type.
 */
public interface VideoChannelListRefreshListener {

    void onListRefresh(String type, int position, TreasureListEntity entity, List<TreasureListEntity> list);

    void onTagListOnRefresh(String type, String tag, int position, List<TreasureListEntity> list);
}
