/*
 * Binds business-circle comment entities into list rows that show an avatar, the sender name
 * (optionally followed by 回复 and the recipient), the content, the time and a host tag. getView
 * reuses rows through a ViewHolder stored as the view's tag. It resets every field on each bind so
 * recycled rows keep no old values. Taps on the avatar and on each name call
 * PluginWorkHelper.showUserCard with the current stag page and the source passed to the
 * constructor. setNameSpans builds the name line with one clickable span per name.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleCommentEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.OnSingleClickListenerUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

/**
 * 描述：商圈动态评论列表适配器
 */
public class TreasureDetailCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given, not copied; getCount and getView read it directly, so it must not be null.
     */
    private ArrayList<BusinessCircleCommentEntity> comments;
    private long lastId = 0;
    private long firstId = 0;
    String source;

    public TreasureDetailCommentAdapter(Context context, ArrayList<BusinessCircleCommentEntity> comments, String source) {
        this.context = context;
        this.comments = comments;
        this.source = source;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself boxed as an Integer, not the comment entity.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent and not attached; the ViewHolder is created once per
            // inflated row and found again through the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_treasure_detatil_comment_list, null, false);
            viewHolder = new ViewHolder();
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final BusinessCircleCommentEntity commentEntity = comments.get(position);

        // The default avatar is set first so a recycled row never shows the previous user's
        // picture while a new one loads.
        viewHolder.avatarView.setImageResource(R.drawable.avatar_img);
        if (TextUtils.isEmpty(commentEntity.avatar_url)) {
            // With no avatar URL, the sender name is passed to setFirstName instead of loading an
            // image.
            viewHolder.avatarView.setFirstName(commentEntity.from_customer_name);
        } else {
            ImageLoadManager.loadAvatar(convertView.getContext(), commentEntity.avatar_url, viewHolder.avatarView);
        }
        if (!TextUtils.isEmpty(commentEntity.content)) {
            viewHolder.contentView.setText(commentEntity.content);
        } else {
            viewHolder.contentView.setText("");

        }

        // A tap on the avatar opens the user card only for a known sender id. An id of 0 gets no
        // listener here, and any listener left from a recycled row is cleared.
        if (commentEntity.from_customer_id != 0) {
            viewHolder.avatarClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/TreasureDetailCommentAdapter$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // The card opens only when isQuickDoubleClick(500) returns false for this tap.
                    if (!OnSingleClickListenerUtil.isQuickDoubleClick(500))
                    PluginWorkHelper.showUserCard(commentEntity.from_customer_id, BaseYMTApp.getApp().getCurrentStagPage(),source);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            viewHolder.avatarClickView.setOnClickListener(null);
        }
        // Only lz equal to 1 shows the host tag; any other value hides it.
        if (commentEntity.lz == 1) {
            viewHolder.hostTagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hostTagView.setVisibility(View.GONE);
        }

        // The name line is built only from a non-empty sender name; a recipient name alone leaves
        // the line empty.
        if (!TextUtils.isEmpty(commentEntity.from_customer_name)) {
            setNameSpans(viewHolder.nameView, commentEntity);
        } else {
            viewHolder.nameView.setText("");
        }
        if (!TextUtils.isEmpty(commentEntity.msg_time)) {
            viewHolder.timeView.setText(commentEntity.msg_time);
        } else {
            viewHolder.timeView.setText("");
        }

        return convertView;
    }

    /**
     * 描述：设置名字 span, 可点击
     *
     * @param nameView     the name view
     * @param commentEntity the comment entity
     */
    private void setNameSpans(TextView nameView, final BusinessCircleCommentEntity commentEntity) {

        // Sender name first, then 回复 and the recipient when present; the span offsets below depend
        // on this order.
        final StringBuffer nameString = new StringBuffer();
        if (TextUtils.isEmpty(commentEntity.from_customer_name)) {
            return;
        }
        nameString.append(commentEntity.from_customer_name);

        if (!TextUtils.isEmpty(commentEntity.to_customer_name)) {
            nameString.append("回复");
            nameString.append(commentEntity.to_customer_name);
        }
        SpannableString sp = new SpannableString(nameString);

        //设置字体点击事件
        if (!TextUtils.isEmpty(commentEntity.from_customer_name)) {
            // Each span keeps a reference to this row's entity, so a tap always opens the card for
            // the comment it was built from.
            ClickableSpan fromNameClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    if ( XClickUtil.isFastDoubleClick( hashCode(), widget ) ) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/adapter/TreasureDetailCommentAdapter$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    OnSingleClickListenerUtil.isQuickDoubleClick( 500 );
                    // A sender id of 0 leaves the tap without effect, matching the avatar rule in
                    // getView.
                    if ( commentEntity.from_customer_id != 0 ) {
                        PluginWorkHelper.showUserCard( commentEntity.from_customer_id, BaseYMTApp.getApp().getCurrentStagPage(),source );
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Both names share this link colour and have no underline, so they read as
                    // plain coloured text.
                    ds.setColor(0xff5e729a);
                    ds.setUnderlineText(false);
                }
            };

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            sp.setSpan(fromNameClickableSpan, /*设置起始位置*/0/*设置结束位置*/, commentEntity.from_customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(commentEntity.to_customer_name)) {

            ClickableSpan toNameClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    if ( XClickUtil.isFastDoubleClick( hashCode(), widget ) ) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(widget, "com/cyrotec/app/mass/user_auth/adapter/TreasureDetailCommentAdapter$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);

                    OnSingleClickListenerUtil.isQuickDoubleClick( 500 );
                    // A recipient id of 0 leaves the tap without effect, the same as for the
                    // sender.
                    if ( commentEntity.to_customer_id != 0 ) {
                        PluginWorkHelper.showUserCard( commentEntity.to_customer_id, BaseYMTApp.getApp().getCurrentStagPage(),source );
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xff5e729a);
                    ds.setUnderlineText(false);
                }
            };
            // The offset 2 is the length of the 回复 connector. Example: sender Ann and recipient Bo
            // give Ann回复Bo, with the sender span at 0 to 3 and the recipient span at 5 to 7.
            sp.setSpan(toNameClickableSpan, /*设置起始位置*/commentEntity.from_customer_name.length()+2/*设置结束位置*/, commentEntity.from_customer_name.length()+2+ commentEntity.to_customer_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置TextView点击事件触发
        nameView.setText(sp);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        nameView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Looks up the six row views once per inflated row, so getView does not search the view tree
     * on every bind.
     */
    private class ViewHolder {
        public FirstNameImageView avatarView;
        public ImageView avatarClickView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView hostTagView;

        public void bindViews(View convertView) {
            avatarView = (FirstNameImageView) convertView.findViewById(R.id.item_business_circle_avatar);
            avatarClickView = (ImageView) convertView.findViewById(R.id.item_avatar_click);
            nameView = (TextView) convertView.findViewById(R.id.tv_customer_name);
            timeView = (TextView) convertView.findViewById(R.id.tv_commen_time);
            contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
            hostTagView = (TextView) convertView.findViewById(R.id.tv_dynamic_host);
        }
    }
}
