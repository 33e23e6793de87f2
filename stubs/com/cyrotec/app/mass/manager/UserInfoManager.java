// Stand-in for the loading app's signed-in user (sign-in is not rebuilt): the user id is the
// system property ymt.uid (0, nobody, where unset).
package com.cyrotec.app.mass.manager;

import android.content.Intent;
import android.net.Uri;

public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private String introduce;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The loading app's page where the user completes the profile. */
    public Intent getCompleteInfoIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("ymtpage://com.cyrotec.app.mass/complete_user_info"));
    }

    /** Where a business user edits the business card; none in the stand-in. */
    public String getBusinessCardUrl() {
        return System.getProperty("ymt.business_card_url", "");
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getUid() {
        return Long.getLong("ymt.uid", 0L);
    }
}
