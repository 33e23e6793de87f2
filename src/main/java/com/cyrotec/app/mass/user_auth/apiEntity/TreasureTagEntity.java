/*
 * Holds one named group of tags, each tag a TreasureTagItemEntity; Serializable for passing whole.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;

import java.io.Serializable;
import java.util.List;

public class TreasureTagEntity implements Serializable {

    public String group_name;
    public List<TreasureTagItemEntity> tag_list;
}
