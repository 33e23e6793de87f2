/*
 * Binds business-circle feed entities to list rows. Each row inflates one layout that holds every
 * item view, and getView shows the one matching the entity's style while hiding the others. It
 * then attaches praise, comment and whole-row listeners built from the entity. The three-argument
 * constructor maps the list mode to a circle type string used in analytics events and registers a
 * local broadcast receiver that drops deleted dynamics from the list; owners call
 * unregisterReceiver when finished with the adapter.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleAdView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleBigPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleLeftPicView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleListUserInfoView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleNormalView;
import com.cyrotec.app.mass.user_auth.view.UserContractView;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.MerchantSku;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

public class BusinessCircleItemViewListAdapter extends
        YmtBaseAdapter<UserBusinessCircleEntity> {
    /**
     * Holds one of the MODE_ constants; it is passed to the normal and ad views and selects
     * circleType.
     */
    private int listMode;
    Activity activity;
    /**
     * Set to "hot_circle", "my_circle" or "classify_circle". It stays null for an unknown mode or
     * with the two-argument constructor, and every listener passes it into its analytics event.
     */
    String circleType;
    private String addContactAction = "add_contact_sucess";
    private String removeContactAction = "remove_contact_sucess";
    /**
     * Package-visible because the receiver class compares incoming actions against it; it is also
     * the action the receiver is registered for.
     */
    String deleteDynamicAction = "delete_user_dynamic";
    private String deleteDynamicCommentAction = "delete_user_dynamic_comment";
    private int pageNo = 0;
    private int picSize;

    /**
     * Mode values: 0 is my circle, 1 is hot circle, 2 is classify circle.
     */
    public static int MODE_MY_CIRCLE = 0;
    public static int MODE_HOT_CIRCLE = 1;
    public static int MODE_CLASSIFY_CIRCLE = 2;
    private BroadcastReceiver dynamicDeleteReceiver;
    public BuyHotListener buyHotListener = null;
    /**
     * The delete receiver sets this to false after removing an item, and setNeedRefresh writes it
     * from outside.
     */
    boolean needRefresh;

    public void setBuyHotListener(BuyHotListener buyHotListener) {
        this.buyHotListener = buyHotListener;
    }

    public interface BuyHotListener {
        void onHotBuy(MerchantSku sku);
    }

    /**
     * Leaves activity and circleType null and listMode 0, and registers no receiver.
     */
    public BusinessCircleItemViewListAdapter(List<UserBusinessCircleEntity> list,
                                             Context context) {
        super(list, context);
    }

    /**
     * Example: MODE_HOT_CIRCLE (1) gives circleType "hot_circle", while a mode outside 0–2 leaves
     * circleType null.
     */
    public BusinessCircleItemViewListAdapter(List<UserBusinessCircleEntity> list,
                                             Activity activity, int mode) {
        super(list, activity);
        this.activity = activity;
        this.listMode = mode;

        if (listMode == MODE_HOT_CIRCLE) {
            circleType = "hot_circle";
        } else if (listMode == MODE_MY_CIRCLE) {
            circleType = "my_circle";
        } else if (listMode == MODE_CLASSIFY_CIRCLE) {
            circleType = "classify_circle";
        }
        // The registered receiver holds this adapter, so the LocalBroadcastManager keeps the
        // adapter reachable until unregisterReceiver is called.
        registerReceiver();
        picSize = mContext.getResources().getDimensionPixelSize(R.dimen.px_96);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the shared parts are made visible again on each bind, before the
        // style branches hide what they don't use.
        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_business_circle_view_list, null);
        }
        final BusinessCircleListUserInfoView userInfoView = (BusinessCircleListUserInfoView) ViewHolderUtil
                .get(convertView, R.id.bv_user_info);
        final UserContractView contractView = (UserContractView) ViewHolderUtil
                .get(convertView, R.id.uv_contract);
        final BusinessCircleLeftPicView topPicView = (BusinessCircleLeftPicView) ViewHolderUtil
                .get(convertView, R.id.bc_top_view);
        final BusinessCircleNormalView normalView = (BusinessCircleNormalView) ViewHolderUtil
                .get(convertView, R.id.bc_normal_view);
        final BusinessCircleAdView adView = (BusinessCircleAdView) ViewHolderUtil
                .get(convertView, R.id.bc_advert_view);
        final BusinessCircleBigPicView bigPicView = (BusinessCircleBigPicView) ViewHolderUtil
                .get(convertView, R.id.bc_big_pic_view);
        final BusinessCircleBigPicView middlePicView = (BusinessCircleBigPicView) ViewHolderUtil
                .get(convertView, R.id.bc_middle_pic_view);
        LinearLayout praiseCommentLayout = (LinearLayout) ViewHolderUtil
                .get(convertView, R.id.ll_commen_praise);
        TextView praiseView = (TextView) ViewHolderUtil.get(convertView,
                R.id.tv_praise);
        TextView commentView = (TextView) ViewHolderUtil.get(convertView,
                R.id.tv_commen);
        View praiseCommen = ViewHolderUtil.get(convertView, R.id.item_commen_praise_line);
        final UserBusinessCircleEntity entity = getList().get(position);


        praiseCommentLayout.setVisibility(View.VISIBLE);
        userInfoView.setVisibility(View.VISIBLE);
        praiseCommen.setVisibility(View.VISIBLE);
        // Virtual items (is_virtual == 1) show no user header.
        if(entity.is_virtual == 1){
            userInfoView.setVisibility(View.GONE);
        }else{
            userInfoView.setVisibility(View.VISIBLE);
            userInfoView.setData(entity, circleType);
        }

        // middle_pic items get the px_146 dimension as their left margin, and all other styles get
        // px_36 on both sides. The params object is changed in place and set again, so a recycled
        // view picks up the new margins.
        if (entity.show_contract_bar == 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contractView.getLayoutParams();
            int parentMargin = getContext().getResources().getDimensionPixelSize(R.dimen.px_36);
            int leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.px_146);
            if ("middle_pic".equals(entity.style)) {
                params.setMargins(leftMargin, 0, parentMargin, 0);
                contractView.setLayoutParams(params);
            } else {
                params.setMargins(parentMargin, 0, parentMargin, 0);
                contractView.setLayoutParams(params);
            }

            contractView.setVisibility(View.VISIBLE);
            contractView.setData(entity);
        } else {
            contractView.setVisibility(View.GONE);
        }


        // Both icons are loaded on every bind, and the praised icon is handed to the praise
        // listener so that its reply callback can switch the icon.
        Drawable praiseDraw = getContext().getResources().getDrawable(
                R.drawable.icon_praise_small);
        final Drawable praisedDraw = getContext().getResources()
                .getDrawable(R.drawable.icon_praised_small);
        if (entity.is_praise == 0) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(praiseDraw, null,
                    null, null);
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(praisedDraw, null,
                    null, null);
        }
        // A new listener is created on every bind and replaces the one left from the row's
        // previous entity, so a tap acts on whichever entity is bound at the time.
        praiseView.setOnClickListener(new BusinessCircleItemViewListAdapter$1(this, entity, praiseView,
                praisedDraw, normalView, bigPicView));

        commentView.setOnClickListener(new BusinessCircleItemViewListAdapter$2(this, entity));

        // Styles are checked in order. "top" hides the user header and the praise/comment bar.
        // "normal" and "card" show the normal view. "big_pic" and "middle_pic" show a picture view
        // and hide the bar when the type is "ad". "ad" shows the ad view without the bar. Any
        // other style, or an empty one, changes none of these item views, so the recycled row
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(entity.style) && entity.style.equals("top")) {
            topPicView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            bigPicView.setVisibility(View.GONE);
            middlePicView.setVisibility(View.GONE);
            praiseCommentLayout.setVisibility(View.GONE);
            userInfoView.setVisibility(View.GONE);
            praiseCommen.setVisibility(View.GONE);
            topPicView.setData(entity);
        } else if (!TextUtils.isEmpty(entity.style) && (entity.style.equals("normal") || entity.style.equals("card"))) {
            topPicView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            bigPicView.setVisibility(View.GONE);
            middlePicView.setVisibility(View.GONE);
            normalView.setData(entity, listMode, circleType);
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("big_pic")) {
            topPicView.setVisibility(View.GONE);
            normalView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            bigPicView.setVisibility(View.VISIBLE);
            middlePicView.setVisibility(View.GONE);
            bigPicView.setData(entity, circleType);
            // These picture styles need a non-null entity.type, since equals is called on it.
            if(entity.type.equals("ad")){
                praiseCommentLayout.setVisibility(View.GONE);
                praiseCommen.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("middle_pic")) {
            topPicView.setVisibility(View.GONE);
            normalView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            bigPicView.setVisibility(View.GONE);
            middlePicView.setVisibility(View.VISIBLE);
            middlePicView.setData(entity, circleType);
            if(entity.type.equals("ad")){
                praiseCommentLayout.setVisibility(View.GONE);
                praiseCommen.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(entity.style) && entity.style.equals("ad")) {
            adView.setVisibility(View.VISIBLE);
            topPicView.setVisibility(View.GONE);
            normalView.setVisibility(View.GONE);
            bigPicView.setVisibility(View.GONE);
            adView.setData(entity, listMode, circleType);
            praiseCommentLayout.setVisibility(View.GONE);
            praiseCommen.setVisibility(View.GONE);
            middlePicView.setVisibility(View.GONE);
            // The ad view is clickable only when there is a target URL; setting the listener to
            // null clears one left over from an earlier bind of this recycled row.
            if(TextUtils.isEmpty(entity.target_url)){
                adView.setOnClickListener(null);
            }else{
                adView.setOnClickListener(new BusinessCircleItemViewListAdapter$3(this, entity));
            }
        }

        // This is set for every style, including ad rows, where taps inside the ad view's area go
        // to the ad view's own listener when it has one.
        convertView.setOnClickListener(new BusinessCircleItemViewListAdapter$4(this, entity));

        return convertView;
    }

    // Removes a deleted dynamic from the list when its delete broadcast arrives
    private void registerReceiver() {
        dynamicDeleteReceiver = new BusinessCircleItemViewListAdapter$5(this);

        // The receiver is registered on the application context's LocalBroadcastManager, so only
        // in-process local broadcasts carrying the delete action reach it.
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(dynamicDeleteReceiver, new IntentFilter(deleteDynamicAction));
    }


    public void setNeedRefresh(boolean needRefresh){
        this.needRefresh = needRefresh;
    }


    public void unregisterReceiver() {
        // The receiver is null only for adapters built with the two-argument constructor, which
        // never register one.
        if (dynamicDeleteReceiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(dynamicDeleteReceiver);
        }
    }
}
