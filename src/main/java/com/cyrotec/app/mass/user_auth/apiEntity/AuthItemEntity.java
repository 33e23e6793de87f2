/*
 * Describes one authentication template: reminder text, sample resource id, a field key, and an
 * image looked up for that key. The constructor subscribes to a stored value, so authImg fills in
 * asynchronously after construction.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import com.cyrotec.app.mass.user_auth.UserAuthPrefrences;

import rx.functions.Action1;

/**
 * 认证模板
 */
public class AuthItemEntity {
    public String authReminder;
    public String authImg;
    public int authSample;
    public String filed;

    public AuthItemEntity(String authReminder, int authSample, String filed) {
        this.authReminder = authReminder;
        this.authSample = authSample;
        this.filed = filed;
        // authImg stays null until the stream from getBusinessAuth for this filed emits, and each
        // emission overwrites it; callers reading authImg right after construction may see null.
        UserAuthPrefrences.getSharedInstance().getBusinessAuth(filed).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                authImg = s;
            }
        });
    }
}
