/*
 * Groups several TestableEntity items into one TestableEntity, so the group fits wherever a single
 * item is expected.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

public class UserCardMergeEntity extends TestableEntity {
    public List<TestableEntity> list;

    public UserCardMergeEntity(List<TestableEntity> list) {
        // Stores the given list reference itself, so the caller and this object share it.
        this.list = list;
    }
}
