// Stand-in for the loading app's signed-in user (sign-in is not rebuilt): the user id is the
// system property ymt.uid (0, nobody, where unset), the reward points ymt.reward_points, whether
// the real name is verified ymt.real_name_verified; the profile is kept in memory while the app runs.
package com.cyrotec.app.mass.manager;

import android.content.Intent;
import android.net.Uri;

public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private String introduce;
    private String nickName;
    private int role;
    private int userTypeId;
    private String avatarUrl;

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

    /** "" where none. */
    public String getIntroduction() {
        return introduce == null ? "" : introduce;
    }

    public int getIntroductionMaxLength() {
        return 200;
    }

    /** Why the profile failed review; none in the stand-in. */
    public String getExamineReason() {
        return null;
    }

    public boolean isRealNameVerified() {
        return Boolean.getBoolean("ymt.real_name_verified");
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getUid() {
        return Long.getLong("ymt.uid", 0L);
    }

    public int getRewardPoints() {
        return Integer.getInteger("ymt.reward_points", 0);
    }

    /** 1 supplies, 2 buys. */
    public void setRole(int role) {
        this.role = role;
    }

    public int getUserBehavior() {
        return role;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public long getCustomerId() {
        return getUid();
    }

    public long getUserId() {
        return getUid();
    }

    /** The signed-in user's avatar: the one set last, else setting ymt.avatar (default none). */
    public String getAvatarUrl() {
        return avatarUrl != null ? avatarUrl : System.getProperty("ymt.avatar", "");
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /** The saved introduction's pictures and audit note: the loading app's pages show them; nothing here reads them. */
    public void setIntroduceImg(java.util.List<String> introduceImg) {
    }

    public void setIntroduceAuditInfo(String introduceAuditInfo) {
    }
}
