// Stand-in for the loading app's tag reference entity: a tag named by its group and type id.
package com.cyrotec.app.plugin.common.entity;

public class TagGroupTypeId {
    public int group_id;
    public int type_id;
}
