/*
 * Shows a scrollable list of recommended customers, one inflated row each, with a follow button
 * whose look and click behaviour depend on the customer's relation. setData clears and rebuilds
 * the rows. createItemView binds tags, name, remark and avatar, and attaches the listeners that
 * open the user card or start a follow. The follow path runs through the button listener, its
 * callback and a UI-thread runnable. These share this view's subscription, followCount and
 * recommendSource fields, and the runnable calls collectCustomer after a successful follow.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BusinessCircleRecommendFollowView extends LinearLayout {

    private TextView followAllText;
    private ScrollView recommendScroll;
    private LinearLayout recommendContainer;
    /**
     * Holds the pending follow request's subscription. The follow button listener writes it, and
     * the follow callback releases it and sets it to null.
     */
    Subscription subscription;
    /**
     * Incremented once per successful follow made from this view. setData does not reset it.
     */
    int followCount;
    /**
     * Set on each setData call and posted with the add_recommend_user event after every successful
     * follow.
     */
    String recommendSource;
    private BroadcastReceiver contactReceiver;
    private String addContactAction  = "add_contact_sucess";
    private String removeContactAction  = "remove_contact_sucess";

    public BusinessCircleRecommendFollowView(Context context) {
        super(context);
        initViews();
    }

    public BusinessCircleRecommendFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates the layout into this view itself, so the lookups below search the inflated
        // children.
        inflate(getContext(), R.layout.view_recommend_follow_layout, this);
        followAllText = (TextView) findViewById(R.id.tv_follow_all);
        recommendScroll = (ScrollView) findViewById(R.id.sv_recommend_follow);
        recommendContainer = (LinearLayout) findViewById(R.id.ll_recommend_follow);
    }

    /**
     * Every row gets the same entity. Rows follow the list's order, and a null or empty list
     * leaves the container empty after clearing.
     */
    public void setData(UserBusinessCircleEntity entity, List<FollowCustomerInfoEntity> recommendUsers, String recommendSource) {
        this.recommendSource = recommendSource;
        // Clearing first means that repeated calls replace the rows rather than append to them.
        if (recommendContainer != null && recommendContainer.getChildCount() > 0) {
            recommendContainer.removeAllViews();
        }
        if (recommendUsers != null && recommendUsers.size() != 0) {
            for (FollowCustomerInfoEntity model : recommendUsers) {
                recommendContainer.addView(createItemView(entity, model));
            }
        }
    }

    private View createItemView(UserBusinessCircleEntity entity, FollowCustomerInfoEntity customer) {
        // Inflated against the container with attachToRoot false, so the row gets layout params
        // while setData adds it itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_list_layout, recommendContainer, false);
        FirstNameImageView avatar = itemView.findViewById(R.id.item_follow_avatar);
        CircleImageView avatarClick = itemView.findViewById(R.id.item_avatar_click);
        TextView nickname = itemView.findViewById(R.id.tv_item_nickname);
        TextView followBtn = itemView.findViewById(R.id.tv_item_contact);
        TextView remark = itemView.findViewById(R.id.tv_remark);

        BusCircleUserTypeTagView user_certification_tag = itemView.findViewById(R.id.user_cert_tag);
        UserTypeViewV5 user_privilege_tag = itemView.findViewById(R.id.user_privilege_tag);
        List<TagGroupTypeId> userCertTags = new ArrayList<>();
        // Each certification tag id becomes a TagGroupTypeId with group_id 1. For example, tags
        // [3, 7] give the entries (1, 3) and (1, 7). The tag view is shown only when at least one
        // entry exists.
        if (customer.user_cert_tags != null && customer.user_cert_tags.size() > 0) {
            for (int i = 0; i < customer.user_cert_tags.size(); i++) {
                TagGroupTypeId tag = new TagGroupTypeId();
                tag.group_id = 1;
                tag.type_id = customer.user_cert_tags.get(i);
                userCertTags.add(tag);
            }
        }
        if (userCertTags.size() > 0) {
            user_certification_tag.setInfo(userCertTags, 1);
            user_certification_tag.setVisibility(VISIBLE);
        } else {
            user_certification_tag.setVisibility(GONE);
        }
        if (customer.user_privilege_tags != null &&
                customer.user_privilege_tags.size() > 0) {
            // Only the first privilege tag is shown, passed as a string along with 5 and 0L. Any
            // further tags are ignored.
            user_privilege_tag.setInfo(String.valueOf(customer.user_privilege_tags.get(0)), 5, 0L);
            user_privilege_tag.setVisibility(VISIBLE);
        } else {
            user_privilege_tag.setVisibility(GONE);
        }

        nickname.setText(customer.client_name);
        // A null or empty remark becomes an empty string, so the field never shows stale text.
        if (!TextUtils.isEmpty(customer.remark)) {
            remark.setText(customer.remark);
        } else {
            remark.setText("");
        }

        // Without an avatar URL, the avatar view is given the customer's name. With a URL, the
        // default avatar image is set first and the loader is then given the URL.
        if (TextUtils.isEmpty(customer.client_avatar)) {
            avatar.setFirstName(customer.client_name);
        } else {
            avatar.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(getContext(), customer.client_avatar, avatar);
        }
        // A zero customer id leaves the avatar and nickname without card listeners. The whole row
        // still gets one below.
        if (customer.client_customer_id != 0) {
            avatarClick.setOnClickListener(new BusinessCircleRecommendFollowView$1(this, customer, entity));
            nickname.setOnClickListener(new BusinessCircleRecommendFollowView$2(this, customer, entity));
        }

        // Relation 1 draws the green follow button and attaches the follow listener. Every other
        // value draws the grey followed state with no listener. The follow success runnable later
        // applies that same followed styling to a relation-1 row.
        if (customer.relation == 1) {
            followBtn.setText("加关注");
            followBtn.setTextColor(0xFF00AC8B);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_follow_add_focus);
            drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.px_37), getContext().getResources().getDimensionPixelSize(R.dimen.px_30));
            followBtn.setCompoundDrawables(drawable, null, null, null);
            followBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_green_stroke_solid_transparent_with_corners_px_4));
            followBtn.setOnClickListener(new BusinessCircleRecommendFollowView$3(this, customer, followBtn, entity));
        } else {
            followBtn.setText("已关注");
            followBtn.setTextColor(0xffcfcfcf);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_follow_has_focus);
            drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.px_37), getContext().getResources().getDimensionPixelSize(R.dimen.px_30));
            followBtn.setCompoundDrawables(drawable, null, null, null);
            followBtn.setOnClickListener(null);
            followBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_grey_stroke_with_solid_transparent_corners_px_4));
        }
        itemView.setOnClickListener(new BusinessCircleRecommendFollowView$4(this, customer, entity));

        return itemView;
    }

    // Adds the customer to the collect list; the response is ignored.
    final void collectCustomer(long customerId) {
        List<Long> customerIds = new ArrayList<>();
        customerIds.add(customerId);
        // The request carries a one-element list holding just this customer's id.
        UserInfoApi.insertNewCollectRequest request = new UserInfoApi.insertNewCollectRequest(customerIds);
        API.fetch(request, new BusinessCircleRecommendFollowView$5(this), this);
    }


}
