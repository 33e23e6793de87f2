/*
 * Holds an honesty id and text, a target URL, auth item entries and key-value text rows.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.KeyValueEntity;

import java.util.List;

public class UserCreditHybridEntity extends TestableEntity {

    public int honesty_id;
    public String honesty_text;
    public String target_url;
    public List<AuthInfoEntity.DataEntity> auth_item;
    public List<KeyValueEntity> text_list;

}
