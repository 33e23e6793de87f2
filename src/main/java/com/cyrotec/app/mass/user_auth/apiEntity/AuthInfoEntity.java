/*
 * Lists a user's authentication entries, each with a type id, an authenticated flag, status text,
 * key-value details and image addresses.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.plugin.common.entity.KeyValueEntity;

import java.util.List;

public class AuthInfoEntity extends TestableEntity {


    public List<DataEntity> data;

    public class DataEntity{

        public int id;// 类型ID，-1为企业实名认证
        public boolean is_auth;// 是否已认证
        public String synopsis;// 认证状态文案
        public List<KeyValueEntity> info;
        public List<String> img;

    }




}
