package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * One post in a user's post list (UserInfoApi.UserDynamicInfoResponse); its fields come in with the
 * screens that read them.
 */
public class UserDynamicListEntity implements Serializable {
}
