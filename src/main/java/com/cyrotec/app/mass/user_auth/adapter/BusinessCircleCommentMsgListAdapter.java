/*
 * Binds comment-message entities from the base adapter's list into rows showing the sender's
 * avatar, name, text and time, plus either a scaled picture of the commented dynamic or its text.
 * The constructor takes the context as the host Activity and registers a local broadcast receiver.
 * That receiver removes matching rows whenever a dynamic or a comment is deleted, and it stays
 * registered until unregisterReceiver is called. setListData stores the total count and the
 * more-available flag that decide whether the last row shows a link which asks the host activity
 * to load history.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.BusinessCircleCommentMsgListActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentMsgEntity;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;

import java.util.List;

public class BusinessCircleCommentMsgListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Compared with the bound position to find the row where the history link may appear.
     */
    private int totalCount;
    private boolean hasMore;
    /**
     * These two action strings serve both as the intent filter actions and as the values checked
     * in onReceive, so senders must broadcast exactly these.
     */
    String deleteDynamicAction = "delete_user_dynamic";
    String deleteCommentAction = "delete_user_dynamic_comment";
    private BroadcastReceiver broadcastReceiver;
    Activity activity;

    public BusinessCircleCommentMsgListAdapter(Context context, LinearLayoutManager layoutManager) {
        super(context, layoutManager);
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        // Each adapter instance registers its own receiver here, so every instance needs a
        // matching unregisterReceiver call.
        registerReceiver();
    }

    /**
     * The counts are stored before the list reaches the base class, so rows bound after the update
     * read the new values.
     */
    public void setListData(List list, int totalCount, boolean hasMore) {
        this.totalCount = totalCount;
        this.hasMore = hasMore;
        super.updateData(list);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent discards the root layout params, so explicit full-width,
        // wrap-height params are set next.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_business_circle_comment_msg, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommentMsgViewHolder(view);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BusinessCircleCommentMsgEntity item = (BusinessCircleCommentMsgEntity) this.dataItemList.get(position);
        final CommentMsgViewHolder viewHolder = (CommentMsgViewHolder) holder;

        if (!TextUtils.isEmpty(item.sender_avatar)) {
            ImageLoadManager.loadAvatar(context, item.sender_avatar, viewHolder.avatarView).onError(e -> {
                viewHolder.avatarView.setImageResource(R.drawable.default_avatar_96);
                // Clearing the URL after a failure makes later binds of this item take the
                // default-avatar branch instead of loading again.
                item.sender_avatar = null;
            });
        } else {
            viewHolder.avatarView.setImageResource(R.drawable.default_avatar_96);
        }

        viewHolder.nameView.setText(item.sender_name);
        viewHolder.contentView.setText(item.msg_content);
        viewHolder.timeView.setText(item.msg_time);

        if (!TextUtils.isEmpty(item.dynamic_pic)) {
            // Requests the picture at the px_120 dimension for both width and height.
            String imageUrl = PicUtil.PicUrlParse(item.dynamic_pic, context.getResources().getDimensionPixelSize(R.dimen.px_120), context.getResources().getDimensionPixelSize(R.dimen.px_120));
            ImageLoadManager.loadImage(context, imageUrl, viewHolder.dynamicPicView)
                    .onError(e -> {
                        showDynamicContent(viewHolder, item);
                        // As with the avatar, a failed picture is cleared so later binds go
                        // straight to the text fallback.
                        item.dynamic_pic = null;
                    })
                    .onCompleted(bitmap -> {
                        viewHolder.dynamicPicView.setVisibility(View.VISIBLE);
                        // The tag records the picture URL on show; showDynamicContent clears it.
                        viewHolder.dynamicPicView.setTag(item.dynamic_pic);
                        viewHolder.dynamicContentView.setVisibility(View.GONE);
                    });
        } else {
            showDynamicContent(viewHolder, item);
        }

        // The link shows only on the list's last row, and only when that row is also the last of
        // totalCount. Example: hasMore true, totalCount 20 and 20 items give the link at position
        // 19; with 25 items, position 19 is not last and stays plain.
        if ((hasMore && position == totalCount - 1) && (dataItemList.size() == position + 1)) {
            viewHolder.viewHistoryView.setVisibility(View.VISIBLE);
            viewHolder.viewHistoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // Hiding the link at once stops a second tap while the history page loads.
                    viewHolder.viewHistoryView.setVisibility(View.GONE);
                    // Under any other host activity, the tap only hides the link.
                    if (activity instanceof BusinessCircleCommentMsgListActivity) {
                        ((BusinessCircleCommentMsgListActivity) activity).getHistoryCommentMsgFirstPage();
                    }
                }
            });
        } else {
            // Holders are recycled, so one that showed the link before must be reset here.
            viewHolder.viewHistoryView.setVisibility(View.GONE);
        }

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // A tap opens the target only when the dynamic id is positive and a URL is
                // present; otherwise it does nothing.
                if (item.dynamic_id > 0 && !TextUtils.isEmpty(item.target_url)) {
                    PluginWorkHelper.jump(item.target_url);
                }
            }
        });
    }

    /**
     * Serves both the no-picture case and a failed load, resetting the picture view that a
     * recycled holder may still show.
     */
    final void showDynamicContent(CommentMsgViewHolder viewHolder, BusinessCircleCommentMsgEntity item) {
        viewHolder.dynamicPicView.setVisibility(View.GONE);
        viewHolder.dynamicPicView.setTag(null);
        viewHolder.dynamicContentView.setVisibility(View.VISIBLE);
        viewHolder.dynamicContentView.setText(item.dynamic_content);
    }

    /**
     * Looks each child view up once per inflated row so binding does no searches.
     */
    class CommentMsgViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView avatarView;
        public ImageView dynamicPicView;
        public TextView nameView;
        public TextView contentView;
        public TextView timeView;
        public TextView dynamicContentView;
        public TextView viewHistoryView;

        public CommentMsgViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_business_circle_comment_msg);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_business_circle_commenter_avatar);
            dynamicPicView = (ImageView) itemView.findViewById(R.id.iv_business_circle_dynamic_pic);
            nameView = (TextView) itemView.findViewById(R.id.tv_business_circle_commenter_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_business_circle_comment_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_business_circle_comment_time);
            dynamicContentView = (TextView) itemView.findViewById(R.id.tv_business_circle_dynamic_content);
            viewHistoryView = (TextView) itemView.findViewById(R.id.tv_view_history_msg);
        }
    }

    // Drops entries from the list when a dynamic or a comment is deleted elsewhere.
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(deleteDynamicAction);
        intentFilter.addAction(deleteCommentAction);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The dynamic id comes as a string extra and is parsed for each row; every row of
                // that dynamic is removed.
                if (intent != null && deleteDynamicAction.equals(intent.getAction())) {
                    String dynamicId = intent.getStringExtra("dynamic_id");
                    if (dataItemList != null && dataItemList.size() > 0) {
                        for (int i = 0; i < dataItemList.size(); i++) {
                            BusinessCircleCommentMsgEntity item = (BusinessCircleCommentMsgEntity) dataItemList.get(i);
                            if (item.dynamic_id != 0 && item.dynamic_id == Long.parseLong(dynamicId)) {
                                dataItemList.remove(item);
                                // After a removal the next item shifts into index i, so stepping
                                // back makes the loop check it. Example: removing index 2 moves
                                // index 3 to 2, and the loop revisits 2.
                                i--;
                            }
                        }
                        notifyDataSetChanged();
                    }
                } else if (intent != null && deleteCommentAction.equals(intent.getAction())) {
                    // A missing extra yields 0. Rows with msg_id 0 are skipped, so a 0 id removes
                    // nothing.
                    long commentId = intent.getLongExtra("comment_id", 0);
                    if (dataItemList != null && dataItemList.size() > 0) {
                        for (int i = 0; i < dataItemList.size(); i++) {
                            BusinessCircleCommentMsgEntity item = (BusinessCircleCommentMsgEntity) dataItemList.get(i);
                            if (item.msg_id == 0) {
                                continue;
                            }
                            if (item.msg_id == commentId) {
                                dataItemList.remove(item);
                                // Only the first row with this comment id is removed.
                                break;
                            }
                        }
                        // The list is refreshed even when no row matched.
                        notifyDataSetChanged();
                    }
                }
            }
        };
        // Registered on the application context's local manager, so only in-process broadcasts
        // sent through LocalBroadcastManager reach it.
        LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        if (broadcastReceiver != null) {
            // Uses the same application-context manager as registration, so it finds the receiver
            // registered in the constructor.
            LocalBroadcastManager.getInstance(BaseYMTApp.getContext()).unregisterReceiver(broadcastReceiver);
        }
    }
}
