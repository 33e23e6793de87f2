// Stand-in for the loading app's tag configuration: the tags of each group, from the server
// stand-in's answer to "tags/config.json" ({"data":[{"group_id":..,"id":..,"type_id":..,...}]});
// none where it has no answer.
package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.internet.StubServer;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YmtTagsConfigManager {
    private static final YmtTagsConfigManager INSTANCE = new YmtTagsConfigManager();

    public static YmtTagsConfigManager getInstance() {
        return INSTANCE;
    }

    /** The tags of a group (7: post categories). */
    public List<YmtTagEntity> getTags(int groupId) {
        List<YmtTagEntity> group = new ArrayList<>();
        for (Tag tag : tags()) {
            if (tag.group_id == groupId) {
                group.add(tag);
            }
        }
        return group;
    }

    public YmtTagEntity getYmtTagById(int groupId, int id) {
        for (Tag tag : tags()) {
            if (tag.group_id == groupId && tag.id == id) {
                return tag;
            }
        }
        return null;
    }

    public YmtTagEntity getYmtTagByGroupIdAndTypeId(int groupId, int typeId) {
        for (Tag tag : tags()) {
            if (tag.group_id == groupId && tag.type_id == typeId) {
                return tag;
            }
        }
        return null;
    }

    /** The post category tag of the given type (a tag's "type" in the configuration). */
    public YmtTagEntity getDynamicTagByType(String type) {
        for (Tag tag : tags()) {
            if (type != null && type.equals(tag.type)) {
                return tag;
            }
        }
        return null;
    }

    private List<Tag> tags() {
        TagsResponse response = StubServer.post(new TagsRequest(), "tags/config.json");
        return response == null || response.data == null ? Collections.<Tag>emptyList() : response.data;
    }

    public static class Tag extends YmtTagEntity {
        public int group_id;
        public int type_id;
        public String type;
    }

    @Post("tags/config.json")
    static class TagsRequest extends YmtRequest<TagsResponse> {
    }

    public static class TagsResponse extends YmtResponse {
        public List<Tag> data;
    }
}
