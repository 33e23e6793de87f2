/*
 * Wraps a list of dynamic items, each text with image addresses; getData returns the datav2 list,
 * which is null when unset.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class DynamicEntity extends TestableEntity {

    /**
     * content : 弟弟娃哦
     * img : []
     */

    private List<ItemEntity> datav2;

    public List<ItemEntity> getData() {
        return datav2;
    }

    public static class ItemEntity {
        public String content;
        public String[] img;
    }


}
