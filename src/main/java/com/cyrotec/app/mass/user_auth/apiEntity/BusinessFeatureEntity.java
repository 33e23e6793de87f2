/*
 * Holds business registration tag ids with an edit hint and an edit page address through plain
 * getters and setters; getData returns the stored list itself, so changes to it change this
 * entity.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.util.List;

/**
 * 工商标签
 * <p>
 * <p/>
 * {
 * data : [
 * 32052600 ,
 * 32052601 ,
 * ]
 * edit_hint : 点击更改你的工商认证信息
 * edit_url : 编辑页面地址
 * }
 */

public class BusinessFeatureEntity extends TestableEntity {
    private String edit_hint;
    private String edit_url;
    private List<Integer> data;

    public String getEdit_hint() {
        return edit_hint;
    }

    public void setEdit_hint(String edit_hint) {
        this.edit_hint = edit_hint;
    }

    public String getEdit_url() {
        return edit_url;
    }

    public void setEdit_url(String edit_url) {
        this.edit_url = edit_url;
    }

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
