package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

/** Asked to show the shield/unfollow popup of a feed row at the given window location. */
public interface OnShowShieldFollowPopLinstener {
    void showShieldFollowPop(int[] location, UserBusinessCircleEntity entity);
}
