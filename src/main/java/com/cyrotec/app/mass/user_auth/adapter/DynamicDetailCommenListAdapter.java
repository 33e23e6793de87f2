/*
 * Binds a list of comments into rows that show an avatar, clickable sender and recipient names,
 * the time, the content, a host tag, a reply label and a delete icon with its own popup. The host
 * id from setHostCustomerId is compared with UserInfoManager's current uid and with each sender id
 * to decide which icons, labels and tags appear. Tapping the delete icon opens that row's popup,
 * and its delete item calls deleteComment. On a successful response, deleteComment removes the
 * comment by position from the list the caller passed in, refreshes the list and sends a local
 * broadcast. The context must be a UserAuthActivity, because deleteComment casts it to show and
 * dismiss a progress dialog.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.mass.user_auth.view.BCommentInputView;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

public class DynamicDetailCommenListAdapter extends BaseAdapter {
    /**
     * Starts at 0 until setHostCustomerId is called, so before that any comment whose
     * from_customer_id is also 0 gets the host tag.
     */
    private long hostCustomerId = 0;
    Context context;
    /**
     * The caller's list itself is stored, and deleteComment removes entries from it, so the caller
     * sees deletions too.
     */
    ArrayList<BusinessCircleCommentEntity> comments;
    private int itemSize;
    /**
     * Action of the local broadcast sent after a comment is deleted successfully; receivers
     * register for this string.
     */
    String deleteCommentAction = "delete_user_dynamic_comment";
    private BCommentInputView inputView;
    private long pendingId = 0;
    String pageName;
    /**
     * When 0 (the default, and always with the three-argument constructor), the reply label is
     * hidden on every row; any other value keeps the visibility chosen from the uid checks.
     */
    private int displayMode;

    /**
     * Leaves displayMode at 0, so rows built through this constructor never show the reply label.
     */
    public DynamicDetailCommenListAdapter(Context context, ArrayList<BusinessCircleCommentEntity> comments, String pageName) {
        this.context = context;
        this.comments = comments;
        this.pageName = pageName;
        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.px_96);
    }

    public DynamicDetailCommenListAdapter(Context context, ArrayList<BusinessCircleCommentEntity> comments, String pageName, int displayMode) {
        this.context = context;
        this.comments = comments;
        this.pageName = pageName;
        itemSize = this.context.getResources().getDimensionPixelSize(R.dimen.px_96);
        this.displayMode = displayMode;
    }


    /**
     * Returns the position boxed as an Integer rather than the comment, so callers that need the
     * entity must index comments themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A holder, including its own PopupWindow, is created only when a row is inflated;
        // recycled rows reuse both through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_detatil_comment_list, null, false);
            viewHolder = new ViewHolder();
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final BusinessCircleCommentEntity entity = comments.get(position);
        // With no avatar URL the image view falls back to setFirstName with the sender name;
        // otherwise the image is loaded from the URL.
        if (TextUtils.isEmpty(entity.avatar_url)) {
            viewHolder.avatar.setFirstName(entity.from_customer_name);
        } else {
            ImageLoadManager.loadAvatar(convertView.getContext(), entity.avatar_url, viewHolder.avatar);
        }
        if (!TextUtils.isEmpty(entity.content)) {
            viewHolder.commentContent.setText(entity.content);
        } else {
            viewHolder.commentContent.setText("");
        }
        // The listener is set or cleared on every bind, because a recycled row would otherwise
        // keep the previous comment's click target; a sender id of 0 leaves the avatar without a
        // click action.
        if (entity.from_customer_id != 0) {
            viewHolder.avatarClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The double-click check is keyed on this listener's hashCode together with
                    // the clicked view.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    PluginWorkHelper.showUserCard(entity.from_customer_id, BaseYMTApp.getApp().getCurrentPageName(), pageName);
                }
            });
        } else {
            viewHolder.avatarClick.setOnClickListener(null);
        }
        // If the sender name is empty, bindCommentText clears customerName and returns.
        bindCommentText(viewHolder.customerName, entity);
        if (!TextUtils.isEmpty(entity.msg_time)) {
            viewHolder.commentTime.setText(entity.msg_time);
        } else {
            viewHolder.commentTime.setText("");
        }
        // These are copied into finals so the listeners created below can capture this row's
        // views.
        final ImageView deleteIcon = viewHolder.deleteIcon;
        final View deleteBackground = viewHolder.deleteBackground;
        final PopupWindow popupWindow = viewHolder.popupWindow;
        //默认可回复
        viewHolder.answerText.setVisibility(View.VISIBLE);
        // Both views are reset to visible first, so a recycled row does not carry hidden state
        // over from a different comment.
        viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        // The publisher sees the delete icon on every comment. Anyone else never sees it. In both
        // cases, comments whose sender matches UserInfoManager.getInstance().getUid() hide the reply text.
        if (hostCustomerId == UserInfoManager.getInstance().getUid()) {//当前是发布者本人进入该页面
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            if (entity.from_customer_id == UserInfoManager.getInstance().getUid()) {//自己的评论不显示回复
                viewHolder.answerText.setVisibility(View.INVISIBLE);
            }
        } else {//当前是游客进入页面
            viewHolder.deleteIcon.setVisibility(View.GONE);
            if (entity.from_customer_id == UserInfoManager.getInstance().getUid()) {//当前游客自己的评论
                viewHolder.answerText.setVisibility(View.INVISIBLE);
            }
        }
        // This check runs after the uid rules and overrides them.
        if (displayMode == 0) {
            //始终不显示回复字样
            viewHolder.answerText.setVisibility(View.GONE);
        }
        // The popup is placed to the left of and slightly above the icon. For example, if the icon
        // is at (900, 500) on screen, popupWidth is 160 and popupYOffset is 6, the popup is shown
        // at (740, 494).
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("comment_delete", "", "");
                int[] location = new int[2];
                deleteIcon.getLocationOnScreen(location);
                // The isShowing guard prevents a second show while the popup is open; the
                // background overlay shown here is hidden again by the dismiss listener set below.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(deleteIcon, Gravity.NO_GRAVITY, location[0] - popupWidth, location[1] - popupYOffset);
                    deleteBackground.setVisibility(View.VISIBLE);
                }
            }
        });

        viewHolder.popupDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                // The position was captured when this row was bound, and deleteComment removes the
                // list entry at that index once the server confirms.
                deleteComment(entity.id, entity.object_id, position, v);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // The host tag marks comments sent by the dynamic's publisher, whatever the current user
        // is.
        if (hostCustomerId == entity.from_customer_id) {
            viewHolder.hostTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hostTag.setVisibility(View.GONE);
        }
        // The dismiss listener is set again on each bind, so it always hides this row's current
        // overlay however the popup closes.
        viewHolder.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                deleteBackground.setVisibility(View.GONE);
            }
        });
        return convertView;
    }


    /**
     * 将回复文本显示
     */
    private void bindCommentText(TextView customerName, BusinessCircleCommentEntity entity) {
        // Builds either "from" or "from回复to". For example, from "Ann" and to "Bo" gives "Ann回复Bo",
        // with the sender span over [0,3) and the recipient span over [5,7).
        StringBuffer stringBuffer = new StringBuffer();
        // Without a sender name nothing is shown, not even the recipient name.
        if (TextUtils.isEmpty(entity.from_customer_name)) {
            customerName.setText("");
            return;
        }
        stringBuffer.append(entity.from_customer_name);
        if (!TextUtils.isEmpty(entity.to_customer_name)) {
            stringBuffer.append("回复");
            stringBuffer.append(entity.to_customer_name);
        }
        SpannableString spannableString = new SpannableString(stringBuffer);
        if (!TextUtils.isEmpty(entity.from_customer_name)) {
            ClickableSpan fromClickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                        return;
                    }
                    // A sender id of 0 makes the name tap do nothing, although it is still styled
                    // as a link.
                    if (entity.from_customer_id != 0) {
                        PluginWorkHelper.showUserCard(entity.from_customer_id, BaseYMTApp.getApp().getCurrentPageName(), pageName);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Both name spans use the same colour with no underline.
                    ds.setColor(0xFF5E729A);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(fromClickSpan, 0, entity.from_customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(entity.to_customer_name)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), widget)) {
                        return;
                    }
                    if (entity.to_customer_id != 0) {
                        PluginWorkHelper.showUserCard(entity.to_customer_id, BaseYMTApp.getApp().getCurrentPageName(), pageName);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFF5E729A);
                    ds.setUnderlineText(false);
                }
            };
            // The offset of 2 skips the two-character "回复" that was appended between the names;
            // the span ends at the end of the text.
            spannableString.setSpan(clickableSpan, entity.from_customer_name.length() + 2, entity.from_customer_name.length() + 2 + entity.to_customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        customerName.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan onClick callbacks to receive taps.
        customerName.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holds one row's views plus a per-row delete popup; bindViews must run before getView reads
     * any field.
     */
    class ViewHolder {
        private ViewHolder() {
        }

        public void bindViews(View view) {
            avatar = view.findViewById(R.id.item_business_circle_avatar);
            avatarClick = view.findViewById(R.id.item_avatar_click);
            customerName = view.findViewById(R.id.tv_customer_name);
            commentTime = view.findViewById(R.id.tv_commen_time);
            commentContent = view.findViewById(R.id.tv_comment_content);
            deleteIcon = view.findViewById(R.id.iv_comment_delete);
            hostTag = view.findViewById(R.id.tv_dynamic_host);
            deleteBackground = view.findViewById(R.id.item_delete_dynamic_bg);
            answerText = view.findViewById(R.id.tv_answer);
            initPopup();
        }


        public FirstNameImageView avatar;   //头像
        public RelativeLayout rootLayout;
        public ImageView avatarClick;   //头像点击事件处理View
        public TextView customerName;   //用户姓名
        public TextView commentTime;    //评论时间
        public TextView commentContent; //评论内容
        public ImageView deleteIcon;    //删除评论按钮
        public TextView hostTag;
        public View deleteBackground;
        public PopupWindow popupWindow;
        public TextView popupDelete;
        public TextView answerText;

        /**
         * Each call also rewrites the adapter-wide popupWidth and popupYOffset with the same
         * dimension values; the delete click handler reads them.
         */
        private void initPopup() {

            popupWidth = context.getResources().getDimensionPixelSize(R.dimen.px_160);
            popupYOffset = context.getResources().getDimensionPixelSize(R.dimen.px_6);
            View content = LayoutInflater.from(context).inflate(R.layout.view_dynamic_delete_popwindow, null, false);
            popupDelete = content.findViewById(R.id.tv_pop_delete);
            popupDelete.setText("删除评论");
            // The popup is sized to its content and created with the focusable flag set to true.
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.dynamic_popwindow_anim_style);
            // A touch that reaches the content view dismisses the popup; returning false leaves
            // the event unconsumed.
            content.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Both stay 0 until the first holder is created, which always happens before any delete icon
     * can be tapped.
     */
    int popupWidth;
    int popupYOffset;

    public void setInputView(BCommentInputView inputView) {
        this.inputView = inputView;
    }

    /**
     * Changing the host id does not redraw rows already shown; rows pick up the new value only the
     * next time they are bound.
     */
    public void setHostCustomerId(long hostCustomerId) {
        this.hostCustomerId = hostCustomerId;
    }

    /**
     * 删除评论
     */
    final void deleteComment(final long commentId, final long objectId, final int position, View view) {
        ((UserAuthActivity) context).showProgressDialog();
        // The progress dialog shown just before this call is dismissed in onDeleteResponse for
        // every response delivered to completedResponse; a context that is not a UserAuthActivity
        // makes the casts throw ClassCastException.
        API.fetch(new UserInfoApi.BusinessCircleDeleteCommentRequest(commentId),
                new APICallback() {

                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        onDeleteResponse(request, (UserInfoApi.BusinessCircleDeleteCommentResponse) response);
                    }

                    public void onDeleteResponse(IAPIRequest request, UserInfoApi.BusinessCircleDeleteCommentResponse response) {
                        ((UserAuthActivity) context).dismissProgressDialog();
                        // Only a non-null delete response without a status error changes anything;
                        // otherwise the list stays as it was and only the dialog is dismissed.
                        if (request instanceof UserInfoApi.BusinessCircleDeleteCommentRequest && response != null && !response.isStatusError()) {
                            comments.remove(position);
                            DynamicDetailCommenListAdapter.this.notifyDataSetChanged();
                            ToastUtil.show("评论删除成功！");
                            // Listeners receive dynamic_id as a String and comment_id as a long,
                            // sent through LocalBroadcastManager on the plugin app context.
                            Intent intent = new YMTIntent(deleteCommentAction);
                            intent.putExtra("dynamic_id", String.valueOf(objectId));
                            intent.putExtra("comment_id", commentId);
                            LocalBroadcastManager.getInstance(YmtPluginApp.getInstance()).sendBroadcast(intent);
                        }
                    }
                }, view);
    }


}
