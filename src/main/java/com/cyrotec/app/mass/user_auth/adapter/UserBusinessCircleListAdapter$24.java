/*
 * Keeps the adapter's rows in step with broadcasts, branching on which of the adapter's four
 * action strings the intent carries. The follow and unfollow branches update the row entities and
 * their recommended-follow lists. Another branch removes a deleted dynamic, and the last lowers a
 * dynamic's comment count and drops the deleted comment. When a branch finds a non-empty list, it
 * resets expanded to false and calls notifyDataSetChanged so the views redraw. A null or empty
 * list leaves everything unchanged.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.rxbus.RxEvents;

class UserBusinessCircleListAdapter$24 extends BroadcastReceiver {
    final UserBusinessCircleListAdapter adapter;

    UserBusinessCircleListAdapter$24(UserBusinessCircleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null && adapter.addContactAction.equals(intent.getAction())) {
            // customer_id is compared as a string, so a missing extra (null) never matches an
            // entity, since equals(null) is false.
            String customer_id = intent.getStringExtra("customer_id");
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                for (final UserBusinessCircleEntity entity : adapter.getList()) {
                    // Every row with this customer_id is marked collect = 1, not only the first;
                    // the loop does not break here.
                    if (!TextUtils.isEmpty(entity.customer_id) && entity.customer_id.equals(customer_id)) {
                        entity.collect = 1;
                    }
                    if (entity.recommend_follow_list != null && entity.recommend_follow_list.size() > 0) {
                        for (FollowCustomerInfoEntity fowllorEntity : entity.recommend_follow_list) {
                            // client_customer_id is numeric and is turned into a string for the
                            // comparison, so id 123 matches the extra "123" and an id of 0 never
                            // matches; on a match relation becomes 2 and one add_recommend_user
                            // event is posted, carrying fromPage or "" as payload.
                            if (fowllorEntity.client_customer_id != 0 && String.valueOf(fowllorEntity.client_customer_id).equals(customer_id)) {//添加关注人，更新推荐人为已关注
                                fowllorEntity.relation = 2;
                                RxEvents.getInstance().post("add_recommend_user", adapter.fromPage == null ? "" : adapter.fromPage);
                                // break stops at the first match within this row's list, but the
                                // outer loop goes on, so several rows can each post an event.
                                break;
                            }
                        }
                    }
                }
                adapter.expanded = false;
                adapter.notifyDataSetChanged();
            }
        } else if (adapter.removeContactAction.equals(intent.getAction())) {
            String userId = intent.getStringExtra("customer_id");
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                for (final UserBusinessCircleEntity entity : adapter.getList()) {
                    if (!TextUtils.isEmpty(entity.customer_id) && entity.customer_id.equals(userId)) {
                        entity.collect = 0;
                    }
                    if (entity.recommend_follow_list != null && entity.recommend_follow_list.size() > 0) {
                        for (FollowCustomerInfoEntity fowllorEntity : entity.recommend_follow_list) {
                            if (fowllorEntity.client_customer_id != 0 && String.valueOf(fowllorEntity.client_customer_id).equals(userId)) {
                                fowllorEntity.relation = 1;
                                RxEvents.getInstance().post("remove_recommend_user", adapter.fromPage == null ? "" : adapter.fromPage);
                                break;
                            }
                        }
                    }
                }
                adapter.expanded = false;
                adapter.notifyDataSetChanged();
            }
        } else if (adapter.deleteDynamicAction.equals(intent.getAction())) {
            String dynamicId = intent.getStringExtra("dynamic_id");
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                for (UserBusinessCircleEntity dynamic : adapter.getList()) {
                    if (!TextUtils.isEmpty(dynamic.dynamic_id) && dynamic.dynamic_id.equals(dynamicId)) {
                        // Removing inside the for-each is followed at once by break, so the
                        // iterator is never advanced after the list changes; only the first row
                        // with this dynamic_id is removed.
                        adapter.getList().remove(dynamic);
                        break;
                    }
                }
                adapter.expanded = false;
                adapter.notifyDataSetChanged();
            }
        } else if (adapter.deleteDynamicCommentAction.equals(intent.getAction())) {
            String dynamicId = intent.getStringExtra("dynamic_id");
            // A missing comment_id reads as 0, which then matches only a comment whose id is 0.
            long commentId = intent.getLongExtra("comment_id", 0);
            if (adapter.getList() != null && adapter.getList().size() > 0) {
                for (UserBusinessCircleEntity dynamic : adapter.getList()) {
                    if (!TextUtils.isEmpty(dynamic.dynamic_id) && dynamic.dynamic_id.equals(dynamicId)) {
                        // The count drops by one per broadcast whether or not the comment is found
                        // in the row's comment list, and it is never taken below 0.
                        if (dynamic.comment_num > 0) {
                            dynamic.comment_num--;
                        }
                        if (dynamic.comment != null && dynamic.comment.size() > 0) {
                            for (BusinessCircleCommentEntity comment : dynamic.comment) {
                                if (comment.id == commentId) {
                                    // break right after remove stops the for-each before it
                                    // continues over the changed list.
                                    dynamic.comment.remove(comment);
                                    break;
                                }
                            }
                        }
                        // Only the first row with this dynamic_id is updated; later rows with the
                        // same id are left as they are.
                        break;
                    }
                }
                adapter.expanded = false;
                adapter.notifyDataSetChanged();
            }
        }

    }
}
