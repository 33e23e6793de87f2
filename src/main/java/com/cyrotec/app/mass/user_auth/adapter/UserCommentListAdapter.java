/*
 * Binds user comment entities into RecyclerView rows. initViewHolder inflates one row and caches
 * its child views in a UserCommentViewHolder, and configViewHolder fills that holder from the
 * entity at the position, using the base adapter's dataItemList and context. Binding shows or
 * hides the content text, passes the reply to the reply view, loads the avatar with a default
 * fallback, and maps show_star5 to a level drawable. It also writes one line of time, type label
 * and optional product name, and for types that must not show a product it clears product_name on
 * the list entity itself.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.CommentReplyView;

/**
 * 说明:用户评价列表
 */
public class UserCommentListAdapter extends BaseRecyclerViewAdapter {
    private String commentText;
    private int commentCount = 0;

    public UserCommentListAdapter(Activity context, LinearLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row root's XML layout attributes are not applied, so the next
        // line sets full width and content height explicitly; without it the row may not span the
        // list.
        View view = UserAuthApp.getInstance().getLayouInflater().inflate(R.layout.list_item_user_received_comment, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UserCommentViewHolder(view);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item in dataItemList must be a UserCommentDetailEntity, since any other type fails
        // this cast when the row is bound.
        UserCommentListItemEntity.UserCommentDetailEntity detail = (UserCommentListItemEntity.UserCommentDetailEntity) dataItemList.get(position);

        UserCommentViewHolder userCommentViewHolder = (UserCommentViewHolder) holder;

        //评价内容
        if (detail.content != null && !"".equals(detail.content)) {
            // Visibility is set in both branches because holders are recycled: a row hidden for an
            // empty comment would otherwise stay hidden when reused for one with text.
            userCommentViewHolder.contentView.setVisibility(View.VISIBLE);
            userCommentViewHolder.contentView.setText(detail.content);
        } else {
            userCommentViewHolder.contentView.setVisibility(View.GONE);
        }

        //回复
        userCommentViewHolder.replyView.setReply(detail.reply);

        String typeName = "";

        userCommentViewHolder.nameView.setText(detail.commenter_name);

        if (!TextUtils.isEmpty(detail.commenter_avatar)) {
            // The default avatar serves both while loading and on failure; with no avatar address
            // it is set directly, so a recycled row never keeps the previous user's picture.
            ImageLoadManager.loadImage(context, detail.commenter_avatar, userCommentViewHolder.avatarView, R.drawable.default_avatar_if_name_empty, R.drawable.default_avatar_if_name_empty);
        } else {
            userCommentViewHolder.avatarView.setImageResource(R.drawable.default_avatar_if_name_empty);
        }

        // 只有订单评价显示商品名
        if (!TextUtils.isEmpty(detail.type_name)) {
            typeName = detail.type_name;
            // A type_name from the server is used as the label unchanged; the product name is kept
            // only when type starts with "dingdan".
            if (!detail.type.startsWith("dingdan")) {
                // This writes into the shared list entity, so later rebinds of the same position
                // also find no product.
                detail.product_name = "";
            }
        } else {
            // Without type_name the label comes from type: a "dingdan" prefix keeps the product,
            // while the promotion type, "chat" and every other type each get their own label and
            // lose the product.
            if (detail.type.startsWith("dingdan")) {
                typeName = context.getString(R.string.dingdan_comment);
            } else if (detail.type.equals(UserAuthApp.COMMENT_TYPE_PROMOTION)) {
                typeName = context.getString(R.string.promotion_evaluation);
                detail.product_name = "";
            } else if (detail.type.equals("chat")) {
                typeName = "聊天评价";
                detail.product_name = "";
            } else {
                typeName = context.getString(R.string.dianhua_comment);
                detail.product_name = "";
            }
        }

        //评价等级
        switch (detail.show_star5) {
            case 0:
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level0);
                break;
            case 1:
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level1);
                break;
            case 2:
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level2);
                break;
            case 3:
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level3);
                break;
            case 4:
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level4);
                break;
            case 5:
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level5);
                break;
            default:
                // show_star5 values 0 to 5 select the matching level drawable; negative or larger
                // values fall back to level 0.
                userCommentViewHolder.levelIcon.setBackgroundResource(R.drawable.comment_list_level0);
        }

        // Example: created_time "T", label "L" and product_name "P" give "T L / P"; with a null or
        // empty product the line is just "T L".
        String nameTemp = detail.product_name != null && !"".equals(detail.product_name) ? " / " + detail.product_name : "";

        userCommentViewHolder.timeTypeView.setText(detail.created_time + " " + typeName + nameTemp);
    }

    /**
     * Looks up the row's child views once when the row is created, so each later bind only sets
     * values.
     */
    private class UserCommentViewHolder extends RecyclerView.ViewHolder {

        public ImageView levelIcon;//评价等级
        public TextView nameView;//评价人名称
        public ImageView avatarView;//评价人头像
        public TextView contentView;//评价内容
        public TextView timeTypeView;//评价时间和类型
        public CommentReplyView replyView;//评价回复

        public UserCommentViewHolder(View itemView) {
            super(itemView);

            levelIcon = (ImageView) itemView.findViewById(R.id.iv_list_comment_level);
            nameView = (TextView) itemView.findViewById(R.id.tv_list_comment_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_list_comment_avatar);
            contentView = (TextView) itemView.findViewById(R.id.tv_list_comment_content);
            timeTypeView = (TextView) itemView.findViewById(R.id.tv_list_comment_time_type);
            replyView = (CommentReplyView) itemView.findViewById(R.id.comment_reply);
        }
    }

}
