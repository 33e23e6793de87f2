// Stand-in for the loading app's entity IdentityVerifyEntity: a user's real-name state.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class IdentityVerifyEntity implements Serializable {
    private int idVerifyCode;
    private String realName;

    public void setIdVerifyCode(int idVerifyCode) {
        this.idVerifyCode = idVerifyCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
