/*
 * Binds follower rows: avatar or initial, nickname, remark, certification and privilege tags, and
 * a follow button whose look and handler depend on relation. Each bind attaches new listeners:
 * FollowMeListAdapter$1 and $2 open the user card, and $3 sends a follow request. The subscription
 * field is shared with those classes. $3 stores the pending request there, and
 * FollowMeListAdapter$3$1 unsubscribes and clears it when the result returns.
 * FollowMeListAdapter$3$1$1 then sets relation to 2 and refreshes the list.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class FollowMeListAdapter extends YmtBaseAdapter<FollowCustomerInfoEntity> {

    /**
     * Package-private so the listener classes can set and clear it; it holds only the latest
     * follow request.
     */
    Subscription subscription;

    public FollowMeListAdapter(List<FollowCustomerInfoEntity> list, Context context) {
        super(list, context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when not recycled, so every widget state below is set in both branches to
        // avoid carrying over another row's state.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_follow_list_layout, null);
        }
        final FirstNameImageView ivAvatar = (FirstNameImageView) ViewHolderUtil.get(convertView, R.id.item_follow_avatar);
        final CircleImageView avatarClick = (CircleImageView) ViewHolderUtil.get(convertView, R.id.item_avatar_click);
        final TextView tvNickName = (TextView) ViewHolderUtil.get(convertView, R.id.tv_item_nickname);
        final TextView tvContact = (TextView) ViewHolderUtil.get(convertView, R.id.tv_item_contact);
        final TextView tvRemark = (TextView) ViewHolderUtil.get(convertView, R.id.tv_remark);
        final BusCircleUserTypeTagView userCertTagView = (BusCircleUserTypeTagView) ViewHolderUtil.get(convertView, R.id.user_cert_tag);
        final UserTypeViewV5 userPrivilegeTag = (UserTypeViewV5) ViewHolderUtil.get(convertView, R.id.user_privilege_tag);

        final FollowCustomerInfoEntity entity = getList().get(position);

        // Each cert tag id becomes a TagGroupTypeId in group 1, e.g. ids [3, 7] become (1,3) and
        // (1,7); a null or empty list leaves the tag view hidden.
        List<TagGroupTypeId> listUserCertTags = new ArrayList<>();
        if (entity.user_cert_tags != null && entity.user_cert_tags.size() > 0) {
            for (int i = 0; i < entity.user_cert_tags.size(); i++) {
                TagGroupTypeId data = new TagGroupTypeId();
                data.group_id = 1;
                data.type_id = entity.user_cert_tags.get(i).intValue();
                listUserCertTags.add(data);
            }
        }
        if (listUserCertTags.size() > 0) {
            userCertTagView.setInfo(listUserCertTags, 1);
            userCertTagView.setVisibility(View.VISIBLE);
        } else {
            userCertTagView.setVisibility(View.GONE);
        }
        // Only the first privilege tag is shown; further entries are ignored.
        if (entity.user_privilege_tags != null && entity.user_privilege_tags.size() > 0) {
            userPrivilegeTag.setInfo(String.valueOf(entity.user_privilege_tags.get(0)), 5,0L);
            userPrivilegeTag.setVisibility(View.VISIBLE);
        } else {
            userPrivilegeTag.setVisibility(View.GONE);
        }
        tvNickName.setText(entity.client_name);
        // Cleared explicitly for an empty remark so a recycled row does not keep another user's
        // remark.
        if (!TextUtils.isEmpty(entity.remark)) {
            tvRemark.setText(entity.remark);
        } else {
            tvRemark.setText("");
        }
        // Without an avatar URL the view is given the name instead; otherwise the default avatar
        // is set first as a placeholder while loading.
        if (TextUtils.isEmpty(entity.client_avatar)) {
            ivAvatar.setFirstName(entity.client_name);
        } else {
            ivAvatar.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(convertView.getContext(), entity.client_avatar, ivAvatar);
        }
        // Rows with client_customer_id 0 get no click handlers; clearing them also drops handlers
        // left on a recycled row.
        if (entity.client_customer_id != 0) {
            avatarClick.setOnClickListener(new FollowMeListAdapter$1(this, entity));

            tvNickName.setOnClickListener(new FollowMeListAdapter$2(this, entity));
        } else {
            avatarClick.setOnClickListener(null);
            tvNickName.setOnClickListener(null);
        }

        // 未关注时显示关注按钮
        if (entity.relation == 1) {
            // Only relation 1 gets the active button; every other value, including 2 after a
            // successful follow, renders as followed.
            tvContact.setText("关注");
            tvContact.setTextColor(0xFF00AC8B);
            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.icon_follow_add_focus);
            // setCompoundDrawables draws nothing without explicit bounds, so the icon is sized
            // from px_37 by px_30.
            nav_up.setBounds(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.px_37), mContext.getResources().getDimensionPixelSize(R.dimen.px_30));
            tvContact.setCompoundDrawables(nav_up, null, null, null);
            tvContact.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_green_stroke_with_corners_px_4));
            tvContact.setOnClickListener(new FollowMeListAdapter$3(this, entity));
        } else { // 已关注
            tvContact.setText("已关注");
            tvContact.setTextColor(0xFF999999);
            // Zero resource ids remove the icon that a recycled row may still carry.
            tvContact.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Handler removed so a followed row cannot start another follow request.
            tvContact.setOnClickListener(null);
            tvContact.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_grey_stroke_with_corners_px_4));
        }
        return convertView;
    }
}
