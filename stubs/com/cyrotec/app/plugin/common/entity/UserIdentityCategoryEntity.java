// Stand-in for the loading app's identity category entity: a category and its sub-types (the
// identities a user picks).
package com.cyrotec.app.plugin.common.entity;

import java.util.ArrayList;

public class UserIdentityCategoryEntity {
    public ArrayList<UserIdentityCategorySubTypeEntity> sub_types;

    public static class UserIdentityCategorySubTypeEntity {
        public int type_id;
        public String name;
    }
}
