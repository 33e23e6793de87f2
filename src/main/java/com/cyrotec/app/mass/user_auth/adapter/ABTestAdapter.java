/*
 * Feeds a ListView with the sections of a user's card. Each item is a TestableEntity; getView
 * checks its concrete class in a fixed order and builds the matching section view, giving the user
 * id to the sections that take it. A new section view is built on each getView call, so the list's
 * contents depend only on the entities. A merged entry is drawn by one view from its inner list.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessFeatureEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.CreditEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DataInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.DynamicEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.MedalEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.PublicNumEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.SupplyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.TestableEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCardInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCardMergeEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCreditHybridEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserHonestyRecordEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserYmtTagEntity;
import com.cyrotec.app.mass.user_auth.view.PublicNumView;
import com.cyrotec.app.mass.user_auth.view.UserAuthInfoView;
import com.cyrotec.app.mass.user_auth.view.UserBusinessFeatureView;
import com.cyrotec.app.mass.user_auth.view.UserCreditHybridView;
import com.cyrotec.app.mass.user_auth.view.UserCreditView;
import com.cyrotec.app.mass.user_auth.view.UserDataInfoView;
import com.cyrotec.app.mass.user_auth.view.UserDynamicView;
import com.cyrotec.app.mass.user_auth.view.UserHonestyRecordView;
import com.cyrotec.app.mass.user_auth.view.UserHonestyView;
import com.cyrotec.app.mass.user_auth.view.UserIntroduceView;
import com.cyrotec.app.mass.user_auth.view.UserLocationView;
import com.cyrotec.app.mass.user_auth.view.UserMedalView;
import com.cyrotec.app.mass.user_auth.view.UserMergeView;
import com.cyrotec.app.mass.user_auth.view.UserSupplyView;
import com.cyrotec.app.mass.user_auth.view.UserYmtTagView;

import java.util.List;

/**
 * The sections of a user card, in list order: each entity is shown by the view of its kind;
 * entries merged under one index are shown together.
 */
public class ABTestAdapter extends BaseAdapter {
    /**
     * Held as given and read directly by getCount and getItem, so a change to it must be followed
     * by notifyDataSetChanged.
     */
    private final List<TestableEntity> list;
    private final Context context;
    /**
     * Passed to the sections that need to know whose card they show.
     */
    private final long userId;

    public ABTestAdapter(List<TestableEntity> list, Context context, long userId) {
        this.list = list;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TestableEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow an entity when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestableEntity entity = getItem(position);
        // Checks run top to bottom and the first match wins, so an entity that is an instance of
        // two checked types is shown by the earlier branch.
        if (entity instanceof UserYmtTagEntity) {
            return new UserYmtTagView(context, (UserYmtTagEntity) entity);
        } else if (entity instanceof AuthInfoEntity) {
            return new UserAuthInfoView(context, (AuthInfoEntity) entity, userId);
        } else if (entity instanceof UserCardInfoEntity) {
            return new UserLocationView(context, (UserCardInfoEntity) entity);
        } else if (entity instanceof DataInfoEntity) {
            return new UserDataInfoView(context, (DataInfoEntity) entity);
        } else if (entity instanceof UserHonestyRecordEntity) {
            return new UserHonestyRecordView(context, (UserHonestyRecordEntity) entity);
        } else if (entity instanceof CreditEntity) {
            return new UserCreditView(context, (CreditEntity) entity, userId);
        } else if (entity instanceof DynamicEntity) {
            return new UserDynamicView(context, (DynamicEntity) entity, userId);
        } else if (entity instanceof IntroduceEntity) {
            return new UserIntroduceView(context, (IntroduceEntity) entity);
        } else if (entity instanceof SupplyEntity) {
            return new UserSupplyView(context, (SupplyEntity) entity, userId);
        } else if (entity instanceof BusinessFeatureEntity) {
            return new UserBusinessFeatureView(context, (BusinessFeatureEntity) entity);
        } else if (entity instanceof MedalEntity) {
            return new UserMedalView(context, (MedalEntity) entity);
        } else if (entity instanceof UserHonestyEntity) {
            return new UserHonestyView(context, (UserHonestyEntity) entity);
        } else if (entity instanceof UserCreditHybridEntity) {
            // This section gets null as its third argument, where the others that take one get
            // userId.
            return new UserCreditHybridView(context, (UserCreditHybridEntity) entity, null);
        } else if (entity instanceof PublicNumEntity) {
            return new PublicNumView(context, (PublicNumEntity) entity);
        } else if (entity instanceof UserCardMergeEntity) {
            // The merge entity's inner list is passed on, and that one view shows all its entries.
            return new UserMergeView(context, ((UserCardMergeEntity) entity).list, userId);
        }
        // An entity of any other kind gets a blank view, so the list still has a row at that
        // position.
        return new View(context);
    }
}
