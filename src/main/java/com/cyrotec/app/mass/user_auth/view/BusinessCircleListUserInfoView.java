/*
 * Row header for a business-circle list item that shows the avatar, nickname, location, privilege
 * and tag badges, time, follow count and action buttons. The attribute constructor inflates the
 * default layout, and the entity constructor picks a layout by layout_type. setData then binds an
 * entity and source, decides which of the follow, buy-hot and promote buttons appear, and attaches
 * click handler objects that carry that entity and source. Those handlers and their callbacks
 * share orderInProgress, buyHotListener and the two follow subscriptions with the view, and they
 * call setData again after a successful follow.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;

import java.util.ArrayList;

import rx.Subscription;

public class BusinessCircleListUserInfoView extends LinearLayout {
    /**
     * certGroupId and medalGroupId equal the group_id literals that setData writes for cert and
     * medal tags.
     */
    public static int defaultGroupId = 0;
    public static int certGroupId = 1;
    public static int medalGroupId = 2;
    FirstNameImageView avatarImage;
    CircleImageView avatarClickView;
    UserTypeViewV5 privilegeTagView;
    TextView nicknameView;
    TextView contactView;
    TextView buyHotView;
    TextView timeView;
    TextView locationView;
    TextView spreadView;
    /**
     * Found only when the entity constructor inflates the layout_type 3 layout; otherwise it stays
     * null, which setData checks before use.
     */
    TextView collectCountView;//显示多少人关注
    BusCircleUserTypeTagView certTagView;
    /**
     * True from a buy-hot tap until the create-order callback completes; every buy-hot handler
     * bound to this view reads and writes this same flag.
     */
    boolean orderInProgress = false;
    /**
     * Receives the MerchantSku built from a successful create order; it may stay null, and the
     * callback checks for that.
     */
    BuyHotListener buyHotListener;
    /**
     * Hold the pending follow requests from the my-focus and other-source follow buttons
     * respectively; each callback unsubscribes its own field and sets it to null.
     */
    Subscription myCircleSubscription, hotCircleSubscription;

    /**
     * Used when the view is built from XML; it inflates the default layout, so collectCountView
     * stays null and the layout_type 3 follow count never shows.
     */
    public BusinessCircleListUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * layout_type is read only here, so a later setData call with a different layout_type does not
     * change the inflated layout.
     */
    public BusinessCircleListUserInfoView(Context context, UserBusinessCircleEntity businessCircleEntity) {
        super(context);
        inflateLayout(businessCircleEntity);
    }

    public void setBuyHotListener(BuyHotListener buyHotListener) {
        this.buyHotListener = buyHotListener;
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_list_user_info, this);
        avatarImage = (FirstNameImageView) findViewById(R.id.item_business_circle_avatar);
        // A placeholder avatar is shown before any data is bound.
        avatarImage.setImageResource(R.drawable.avatar_img);
        avatarClickView = (CircleImageView) findViewById(R.id.item_avatar_click);
        privilegeTagView = (UserTypeViewV5) findViewById(R.id.user_privilege_tag);
        nicknameView = (TextView) findViewById(R.id.tv_item_nickname);
        contactView = (TextView) findViewById(R.id.iv_item_contact);
        buyHotView = (TextView) findViewById(R.id.tv_buy_hot);
        timeView = (TextView) findViewById(R.id.tv_item_time);
        locationView = (TextView) findViewById(R.id.tv_item_location);
        certTagView = (BusCircleUserTypeTagView) findViewById(R.id.user_cert_tag);
        spreadView = (TextView) findViewById(R.id.tv_spread);
    }

    private void inflateLayout(UserBusinessCircleEntity businessCircleEntity) {
        // layout_type 2 and 3 get their own layouts; every other value, including 0 and 1, uses
        // the default layout.
        if (businessCircleEntity.layout_type == 2) {
            inflate(getContext(), R.layout.view_list_user_info_c, this);
        } else if (businessCircleEntity.layout_type == 3) {
            inflate(getContext(), R.layout.view_list_user_info_d, this);
            // The follow-count text is looked up only in this layout.
            collectCountView = (TextView) findViewById(R.id.tv_item_collect_count);
        } else {
            inflate(getContext(), R.layout.view_list_user_info, this);
        }


        // The same ids are looked up in every layout variant: avatarImage is used at once, and
        // setData dereferences the other views without null checks.
        avatarImage = (FirstNameImageView) findViewById(R.id.item_business_circle_avatar);
        avatarImage.setImageResource(R.drawable.avatar_img);
        avatarClickView = (CircleImageView) findViewById(R.id.item_avatar_click);
        privilegeTagView = (UserTypeViewV5) findViewById(R.id.user_privilege_tag);
        nicknameView = (TextView) findViewById(R.id.tv_item_nickname);
        contactView = (TextView) findViewById(R.id.iv_item_contact);
        buyHotView = (TextView) findViewById(R.id.tv_buy_hot);
        timeView = (TextView) findViewById(R.id.tv_item_time);
        locationView = (TextView) findViewById(R.id.tv_item_location);
        certTagView = (BusCircleUserTypeTagView) findViewById(R.id.user_cert_tag);
        spreadView = (TextView) findViewById(R.id.tv_spread);

    }

    /**
     * 设置显示数据
     */
    public void setData(final UserBusinessCircleEntity businessCircleEntity, final String source) {
        // A null entity or empty customer_id hides the whole row and binds nothing, so listeners
        // from an earlier bind remain attached.
        if (businessCircleEntity == null || TextUtils.isEmpty(businessCircleEntity.customer_id)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        /*
        设置头像
         */
        if (TextUtils.isEmpty(businessCircleEntity.avatar_url)) {
            // Without an avatar URL, nick_name is passed to setFirstName instead of loading an
            // image.
            avatarImage.setFirstName(businessCircleEntity.nick_name);
        } else {
            // The placeholder is reset before loading so that the previously bound image is not
            // left showing while the new one loads.
            avatarImage.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(getContext(), businessCircleEntity.avatar_url, avatarImage);
        }
        /*
        设置用户名
         */
        if (!TextUtils.isEmpty(businessCircleEntity.nick_name)) {
            String nickName = businessCircleEntity.nick_name;
            // Names over 10 chars are cut to 10 plus "..."; for example a 12-char name shows its
            // first 10 chars followed by the dots, while 10 or fewer are shown whole. Lengths
            // count UTF-16 units.
            int maxLength = businessCircleEntity.nick_name.length() > 10 ? 10 : businessCircleEntity.nick_name.length();
            nickName = nickName.substring(0, maxLength) + (businessCircleEntity.nick_name.length() > 10 ? "..." : "");

            nicknameView.setText(nickName);
        } else {
            nicknameView.setText("");
        }
        /*
         *  位置
         */
        if (!TextUtils.isEmpty(businessCircleEntity.location)) {
            locationView.setText(businessCircleEntity.location);
        } else {
            locationView.setText("");
        }
        /*
        vip图标
         */
        if (businessCircleEntity.user_privilege_tags != null && businessCircleEntity.user_privilege_tags.size() > 0) {
            // Only the first privilege tag is shown, passed as a string with the fixed arguments 5
            // and 0L.
            privilegeTagView.setInfo(String.valueOf(businessCircleEntity.user_privilege_tags.get(0)), 5, 0L);
            privilegeTagView.setVisibility(VISIBLE);
        } else {
            privilegeTagView.setVisibility(GONE);
        }
        // Cert, medal and news tags are gathered in that order into one list for certTagView, and
        // each entry carries its group id.
        ArrayList<TagGroupTypeId> mTagGroupTypeList = new ArrayList<>();

        if (businessCircleEntity.user_cert_tags != null && businessCircleEntity.user_cert_tags.size() > 0) {
            for (int i = 0; i < businessCircleEntity.user_cert_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                // Matches certGroupId.
                tagGroupTypeId.group_id = 1;
                tagGroupTypeId.type_id = businessCircleEntity.user_cert_tags.get(i);
                mTagGroupTypeList.add(tagGroupTypeId);
            }
        }
        if (businessCircleEntity.user_medal_tags != null && businessCircleEntity.user_medal_tags.size() > 0) {
            for (int i = 0; i < businessCircleEntity.user_medal_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                // Matches medalGroupId.
                tagGroupTypeId.group_id = 2;
                tagGroupTypeId.type_id = businessCircleEntity.user_medal_tags.get(i);
                mTagGroupTypeList.add(tagGroupTypeId);
            }
        }
        if (businessCircleEntity.user_news_tags != null && businessCircleEntity.user_news_tags.size() > 0) {
            for (int i = 0; i < businessCircleEntity.user_news_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                // News tags use group id 15, which has no constant in this class.
                tagGroupTypeId.group_id = 15;
                tagGroupTypeId.type_id = businessCircleEntity.user_news_tags.get(i);
                mTagGroupTypeList.add(tagGroupTypeId);
            }
        }
        // For example, two cert tags and one news tag give a three-entry list; with no tags at all
        // the view is hidden, so the visibility check further down sees GONE.
        if (mTagGroupTypeList.size() > 0) {
            certTagView.setInfo(mTagGroupTypeList);
            certTagView.setVisibility(VISIBLE);
        } else {
            certTagView.setVisibility(GONE);
        }

        //点击头像
        avatarClickView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_black_15));
        // The guard at the top already rejected an empty customer_id, so this condition holds
        // whenever execution reaches it.
        if (!TextUtils.isEmpty(businessCircleEntity.customer_id)) {
            // New listener objects replace the earlier ones on each bind, so clicks use this
            // call's entity and source.
            avatarClickView.setOnClickListener(new BusinessCircleListUserInfoView$1(this, source, businessCircleEntity));

            nicknameView.setOnClickListener(new BusinessCircleListUserInfoView$2(this, businessCircleEntity));
        }

        /*
        先清掉前面的图标
         */
        contactView.setCompoundDrawables(null, null, null, null);
        /*
        我要关注按钮
         */
        contactView.setVisibility(VISIBLE);
        // The my-focus source can show buy-hot and a follow button that depends on phone binding.
        // Every other source hides buy-hot and shows follow for anyone except the signed-in
        // customer.
        if (UserAuthActivity.SOURCE_MY_FOCUS.equals(source)) {
            contactView.setVisibility(GONE);
            if (businessCircleEntity.buy_hot == null) {
                buyHotView.setVisibility(View.GONE);
            } else {
                // When a badge shows beside the name, names longer than 8 chars are cut to 8 plus
                // "...", overriding the 10-char cut above; for example a 9-char name becomes its
                // first 8 chars and the dots.
                if (certTagView.getVisibility() == View.VISIBLE || privilegeTagView.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(businessCircleEntity.nick_name) && businessCircleEntity.nick_name.length() > 8) {
                        nicknameView.setText(businessCircleEntity.nick_name.substring(0, 8) + "...");
                    }
                }
                buyHotView.setVisibility(View.VISIBLE);
                buyHotView.setText(businessCircleEntity.buy_hot.btn_text);
                // This handler shares orderInProgress with the view, so while an order is pending,
                // further taps on buy-hot are ignored.
                buyHotView.setOnClickListener(new BusinessCircleListUserInfoView$3(this, businessCircleEntity));
            }
            contactView.setVisibility(GONE);
            // Follow stays hidden when the phone is unbound; with a bound phone it shows only when
            // collect is 0.
            if (!PhoneNumberManager.getInstance().isPhoneBound()) {
                contactView.setVisibility(GONE);
            } else if (businessCircleEntity.collect == 0) {
                contactView.setVisibility(VISIBLE);
                contactView.setText("关注");
                contactView.setTextColor(0xff00ac8b);
                Drawable drawable;
                int width, height;
                // layout_type 2 uses the plus icon at px_15 square; other layouts use a px_30 by
                // px_24 icon.
                if (businessCircleEntity.layout_type == 2) {
                    drawable = getContext().getResources().getDrawable(R.drawable.icon_add_plus);
                    width = getContext().getResources().getDimensionPixelSize(R.dimen.px_15);
                    height = getContext().getResources().getDimensionPixelSize(R.dimen.px_15);
                } else {
                    drawable = getContext().getResources().getDrawable(R.drawable.add_to_phone_book_blow);
                    width = getContext().getResources().getDimensionPixelSize(R.dimen.px_30);
                    height = getContext().getResources().getDimensionPixelSize(R.dimen.px_24);

                }
                // setCompoundDrawables uses the drawable's own bounds, so the size must be set
                // before the drawable is attached.
                drawable.setBounds(0, 0, width, height);
                contactView.setCompoundDrawables(drawable, null, null, null);
                contactView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_green_stroke_with_corners_px_4));
                // The my-focus follow handler sends no dynamic_id and stores its request in
                // myCircleSubscription.
                contactView.setOnClickListener(new BusinessCircleListUserInfoView$4(this, businessCircleEntity, source));
            } else {
                contactView.setVisibility(GONE);
            }

        } else {

            // Buy-hot is reserved for the my-focus source.
            buyHotView.setVisibility(View.GONE);

            contactView.setVisibility(VISIBLE);

            //过滤自己
            if (UserInfoManager.getInstance().getCustomerId() != 0 && !TextUtils.isEmpty(businessCircleEntity.customer_id) && UserInfoManager.getInstance().getCustomerId() == Long.parseLong(businessCircleEntity.customer_id)) {
                // A customer id of 0 skips this self check; otherwise a row whose id matches the
                // signed-in id hides the follow button.
                contactView.setVisibility(View.GONE);
            } else {
                contactView.setVisibility(VISIBLE);
            }


            // This branch does not re-show the button, so a row hidden as the user's own stays
            // hidden even when collect is 0; any collect other than 0 hides it.
            if (businessCircleEntity.collect == 0) {
                contactView.setText("关注");
                contactView.setTextColor(0xff00ac8b);
                Drawable drawable;
                int width, height;
                if (businessCircleEntity.layout_type == 2) {
                    drawable = getContext().getResources().getDrawable(R.drawable.icon_add_plus);
                    width = getContext().getResources().getDimensionPixelSize(R.dimen.px_15);
                    height = getContext().getResources().getDimensionPixelSize(R.dimen.px_15);
                } else {
                    drawable = getContext().getResources().getDrawable(R.drawable.add_to_phone_book_blow);
                    width = getContext().getResources().getDimensionPixelSize(R.dimen.px_30);
                    height = getContext().getResources().getDimensionPixelSize(R.dimen.px_24);

                }
                drawable.setBounds(0, 0, width, height);
                contactView.setCompoundDrawables(drawable, null, null, null);
                contactView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_green_stroke_with_corners_px_4));
                // The other-source follow handler sends dynamic_id and stores its request in
                // hotCircleSubscription.
                contactView.setOnClickListener(new BusinessCircleListUserInfoView$5(this, businessCircleEntity, source));
            } else {
                contactView.setVisibility(GONE);
            }
        }
        //广告入口
        if (!TextUtils.isEmpty(businessCircleEntity.type) && businessCircleEntity.type.equals("ad")) {
            // Ad rows override the choices above: buy-hot and follow are hidden, and only the
            // promote button shows.
            buyHotView.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
            spreadView.setVisibility(View.VISIBLE);
            spreadView.setText("我要推广");
            spreadView.setOnClickListener(new BusinessCircleListUserInfoView$6(this, businessCircleEntity));
        } else {
            spreadView.setVisibility(View.GONE);
        }

        /*
         *  头部布局
         *  时间
         */
        if (businessCircleEntity.layout_type == 0
                || businessCircleEntity.layout_type == 1) {
            // The time is written only for layout_type 0 and 1; other layouts leave timeView as it
            // was.
            if (!TextUtils.isEmpty(businessCircleEntity.time)) {
                timeView.setText(businessCircleEntity.time);
            } else {
                timeView.setText("");
            }
        }

        // collectCountView is non-null only when the entity constructor inflated the layout_type 3
        // layout. A count of 0 hides it, while 25 shows "25人关注".
        if (businessCircleEntity.layout_type == 3 && collectCountView != null) {
            if (businessCircleEntity.collect_count != 0) {
                collectCountView.setText(businessCircleEntity.collect_count + "人关注");
                collectCountView.setVisibility(VISIBLE);
            } else {
                collectCountView.setVisibility(GONE);
            }
        }

    }
}
