/*
 * A video tag result: the item count as a string, the list tabs, a treasure list and the tag's own
 * info entry.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.TreasureListEntity;

import java.util.List;

public class VideoTagResultEntity
{
    public String item_count;
    public List<ListTabEntity> list_tab;
    public List<TreasureListEntity> list;
    public TreasureListEntity tag_info;

}
