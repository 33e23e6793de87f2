/*
 * Shows a RecyclerView feed of UserBusinessCircleEntity items, with view-type choice, view
 * creation and binding all delegated to DynamicViewHelper. Before each bind, the item's target_url
 * and tag_url get a stag query parameter appended once. The constructor registers a local
 * broadcast receiver and an RxEvents binding, and release() must be called to undo both. Follow,
 * unfollow, dynamic-deletion and comment-deletion broadcasts edit the in-memory items, clear
 * needRefresh, and redraw the whole list. The receiver runs on the main thread, so it shares
 * dataItemList with binding without overlap.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.helper.DynamicViewHelper;
import com.cyrotec.app.mass.user_auth.linstener.BuyHotListener;
import com.cyrotec.app.mass.user_auth.linstener.OnImageVideoClickListener;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

public class BusinessCircleRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    /**
     * These four action strings must match the senders' actions exactly, spelling included, or the
     * filter below never delivers them.
     */
    String addContactAction = "add_contact_sucess";
    String removeContactAction = "remove_contact_sucess";
    String deleteDynamicAction = "delete_user_dynamic";
    String deleteDynamicCommentAction = "delete_user_dynamic_comment";
    private BroadcastReceiver contactReceiver;
    private UnBinder unBinder;
    /**
     * Passed into every bindView call; set through setNeedRefresh and forced back to false before
     * each broadcast-driven redraw.
     */
    boolean needRefresh;
    /**
     * Forwarded to bindView and used as the payload of the recommend-user RxEvents posts.
     */
    String source;
    public BuyHotListener buyHotListener = null;
    public OnShowShieldFollowPopLinstener shieldFollowPopListener=null;
    public OnImageVideoClickListener imageVideoClickListener;

    /**
     * Registration happens here, so every instance holds a live receiver until release() runs.
     */
    public BusinessCircleRecyclerViewAdapter(Context context,LinearLayoutManager layoutManager,String source) {
        super(context, layoutManager);
        this.source=source;
        registerContactReceiver();
        // The UnBinder is kept so release() can end this adapter's RxEvents binding.
        unBinder = RxEvents.getInstance().binding(this);
    }

    @Override
    public int getDataViewTypeCount() {
        return 19;
    }

    @Override
    public int getDataViewType(int position) {
        // The cast requires dataItemList to hold only UserBusinessCircleEntity items.
        UserBusinessCircleEntity businessCircleEntity = (UserBusinessCircleEntity) dataItemList.get(position);
        return DynamicViewHelper.getViewType(businessCircleEntity);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // DynamicViewHelper builds the whole item view for the view type; the holder stores only
        // that root.
        return new MyViewHolder(DynamicViewHelper.createView(viewType, context));
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserBusinessCircleEntity businessCircleEntity = (UserBusinessCircleEntity) dataItemList.get(position);
        // The entity is edited in place, so the contains("stag=") check keeps repeated binds from
        // appending again. With stag "s", "a?id=1" becomes "a?id=1&stag=s" and "a" becomes
        // "a?stag=s".
        if (businessCircleEntity.stag != null && !TextUtils.isEmpty(businessCircleEntity.target_url) && !businessCircleEntity.target_url.contains("stag=")) {
            if (businessCircleEntity.target_url.contains("?")) {
                businessCircleEntity.target_url += ("&stag=" + businessCircleEntity.getStag());
            } else {
                businessCircleEntity.target_url += ("?stag=" + businessCircleEntity.getStag());
            }
        }
        // Same one-time stag append as above, applied to tag_url.
        if (businessCircleEntity.stag != null && !TextUtils.isEmpty(businessCircleEntity.tag_url) && !businessCircleEntity.tag_url.contains("stag=")) {
            if (businessCircleEntity.tag_url.contains("?")) {
                businessCircleEntity.tag_url += ("&stag=" + businessCircleEntity.getStag());
            } else {
                businessCircleEntity.tag_url += ("?stag=" + businessCircleEntity.getStag());
            }
        }
        // Position and needRefresh are passed along so the helper can vary its binding by both.
        DynamicViewHelper.bindView(businessCircleEntity,holder.itemView,source,businessCircleEntity.getStag(),buyHotListener,position,needRefresh,shieldFollowPopListener,imageVideoClickListener);
    }

    /**
     * Holds no cached child views; DynamicViewHelper locates what it needs from itemView.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View root) {
            super(root);
        }
    }

    private void registerContactReceiver() {

        // Keeps the list in sync with follow, unfollow and deletion broadcasts
        contactReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // customer_id is matched against both the item's customer_id and each recommended
                // user's numeric client_customer_id as text, so 42 matches "42"; a
                // client_customer_id of 0 never matches.
                if (intent != null && addContactAction.equals(intent.getAction())) {
                    String customerId = intent.getStringExtra("customer_id");
                    if (dataItemList != null && dataItemList.size() > 0) {
                        for (int i = 0; i < dataItemList.size(); i++) {
                            UserBusinessCircleEntity businessCircle = (UserBusinessCircleEntity) dataItemList.get(i);
                            if (!TextUtils.isEmpty(businessCircle.customer_id) && businessCircle.customer_id.equals(customerId)) {
                                // collect becomes 1 on follow and 0 on unfollow.
                                businessCircle.collect = 1;
                            }
                            if (businessCircle.recommend_follow_list != null && businessCircle.recommend_follow_list.size() > 0) {
                                // only the first matching recommended user is updated
                                for (FollowCustomerInfoEntity follow : businessCircle.recommend_follow_list) {
                                    if (follow.client_customer_id != 0 && String.valueOf(follow.client_customer_id).equals(customerId)) {
                                        // relation becomes 2 on follow and 1 on unfollow; each
                                        // item posts at most one "add_recommend_user" event.
                                        follow.relation = 2;
                                        RxEvents.getInstance().post("add_recommend_user", source);
                                        break;
                                    }
                                }
                            }
                        }
                        // A redraw only happens when the list is non-empty; it rebinds every row
                        // with needRefresh off.
                        needRefresh = false;
                        notifyDataSetChanged();
                    }
                } else if (removeContactAction.equals(intent.getAction())) {
                    String customerId = intent.getStringExtra("customer_id");
                    if (dataItemList != null && dataItemList.size() > 0) {
                        for (int i = 0; i < dataItemList.size(); i++) {
                            UserBusinessCircleEntity businessCircle = (UserBusinessCircleEntity) dataItemList.get(i);
                            if (!TextUtils.isEmpty(businessCircle.customer_id) && businessCircle.customer_id.equals(customerId)) {
                                // Unfollow mirrors the follow branch with the opposite values.
                                businessCircle.collect = 0;
                            }
                            if (businessCircle.recommend_follow_list != null && businessCircle.recommend_follow_list.size() > 0) {
                                // only the first matching recommended user is updated
                                for (FollowCustomerInfoEntity follow : businessCircle.recommend_follow_list) {
                                    if (follow.client_customer_id != 0 && String.valueOf(follow.client_customer_id).equals(customerId)) {
                                        follow.relation = 1;
                                        // Posted once per item whose recommended list contains the
                                        // user, carrying this adapter's source.
                                        RxEvents.getInstance().post("remove_recommend_user", source);
                                        break;
                                    }
                                }
                            }
                        }
                        needRefresh = false;
                        notifyDataSetChanged();
                    }
                } else if (deleteDynamicAction.equals(intent.getAction())) {
                    String dynamicId = intent.getStringExtra("dynamic_id");
                    if (dataItemList != null && dataItemList.size() > 0) {
                        for (int i = 0; i < dataItemList.size(); i++) {
                            UserBusinessCircleEntity businessCircle = (UserBusinessCircleEntity) dataItemList.get(i);
                            if (!TextUtils.isEmpty(businessCircle.dynamic_id) && businessCircle.dynamic_id.equals(dynamicId)) {
                                // Only the first item with this dynamic_id is removed, and the
                                // break stops the index loop before it runs over the shifted list.
                                dataItemList.remove(businessCircle);
                                break;
                            }
                        }
                        needRefresh = false;
                        notifyDataSetChanged();
                    }
                } else if (deleteDynamicCommentAction.equals(intent.getAction())) {
                    String dynamicId = intent.getStringExtra("dynamic_id");
                    // A missing comment_id reads as 0.
                    long dynamicCommentId = intent.getLongExtra("comment_id", 0);
                    if (dataItemList != null && dataItemList.size() > 0) {
                        for (int i = 0; i < dataItemList.size(); i++) {
                            UserBusinessCircleEntity businessCircle = (UserBusinessCircleEntity) dataItemList.get(i);
                            if (!TextUtils.isEmpty(businessCircle.dynamic_id) && businessCircle.dynamic_id.equals(dynamicId)) {
                                // The count never goes below zero, and it drops even when the
                                // deleted comment is absent from the item's preview list.
                                if (businessCircle.comment_num > 0) {
                                    businessCircle.comment_num--;
                                }
                                if (businessCircle.comment != null && businessCircle.comment.size() > 0) {
                                    for (BusinessCircleCommentEntity comment : businessCircle.comment) {
                                        if (comment.id == dynamicCommentId) {
                                            // Removing inside the for-each is followed at once by
                                            // break, so the modified list is not iterated further.
                                            businessCircle.comment.remove(comment);
                                            break;
                                        }
                                    }
                                }
                                // Stops at the first item with the matching dynamic_id.
                                break;
                            }
                        }
                        needRefresh = false;
                        notifyDataSetChanged();
                    }
                }
            }
        };
        // The receiver hears only these four actions, sent in-process through
        // LocalBroadcastManager on the application context.
        IntentFilter filter = new IntentFilter(addContactAction);
        filter.addAction(removeContactAction);
        filter.addAction(deleteDynamicAction);
        filter.addAction(deleteDynamicCommentAction);
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(contactReceiver, filter);

    }

    /**
     * Undoes the constructor's registration and binding; unBinder is nulled, so a second call
     * skips the unbind step.
     */
    public void release() {
        if (contactReceiver != null) {
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(contactReceiver);
        }
        if (null != unBinder && !unBinder.isUnbind()) {
            unBinder.unbind();
            unBinder = null;
        }
    }
    /**
     * Takes effect on the next bind and lasts only until a broadcast sets it back to false.
     */
    public void setNeedRefresh(boolean needRefresh){
        this.needRefresh=needRefresh;
    }

    public void setBuyHotListener(BuyHotListener buyHotListener) {
        this.buyHotListener = buyHotListener;
    }

    public OnShowShieldFollowPopLinstener getShieldFollowPopListener() {
        return shieldFollowPopListener;
    }

    public void setShieldFollowPopListener(OnShowShieldFollowPopLinstener shieldFollowPopListener) {
        this.shieldFollowPopListener = shieldFollowPopListener;
    }

    public OnImageVideoClickListener getImageVideoClickListener() {
        return imageVideoClickListener;
    }

    public void setImageVideoClickListener(OnImageVideoClickListener imageVideoClickListener) {
        this.imageVideoClickListener = imageVideoClickListener;
    }
}
