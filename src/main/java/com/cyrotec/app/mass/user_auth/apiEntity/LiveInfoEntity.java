/*
 * Holds a host's avatar, nickname and the link that opens the live view.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

public class LiveInfoEntity {

    public String avatar_url;
    public String nickname;
    public String target_url;
}
