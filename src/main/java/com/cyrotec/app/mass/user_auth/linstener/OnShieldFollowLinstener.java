package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

/** Told when the shield/follow popup of a feed row has followed or unfollowed its author, or shielded it. */
public interface OnShieldFollowLinstener {
    void doOrRemoveFocus(UserBusinessCircleEntity entity);

    void onShield(UserBusinessCircleEntity entity);
}
