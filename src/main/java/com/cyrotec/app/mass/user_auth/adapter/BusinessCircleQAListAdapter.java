/*
 * Fills each row of a question-and-answer list from a BusinessCircleQAEntity: nickname with view
 * count, content text, image count, first-image thumbnail, avatar or first-name placeholder, and a
 * row of tag labels. Styling depends on qa_status, where 0 gives dark text and an enabled answer
 * button and any other value greys both out. Tapping a row opens the entity's target_url with the
 * input box shown, then sets that entity's qa_status to 1 in memory, so the next bind draws it
 * greyed.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessCircleQAEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.List;

public class BusinessCircleQAListAdapter extends YmtBaseAdapter<BusinessCircleQAEntity> {
    public BusinessCircleQAListAdapter(List<BusinessCircleQAEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int i, View contentView, ViewGroup parent) {
        // Rows are recycled and only a null contentView is inflated, so every field below is reset
        // on each call; otherwise a reused row would keep the previous entity's text, images and
        // tags.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.item_business_circle_qa_layout, null);
        }
        ImageView iv_qa_image = ViewHolderUtil.get(contentView, R.id.iv_qa_image);
        TextView tv_image_count = ViewHolderUtil.get(contentView, R.id.tv_image_count);
        TextView tv_content = ViewHolderUtil.get(contentView, R.id.tv_content);
        FirstNameImageView iv_avatar = ViewHolderUtil.get(contentView, R.id.iv_avatar);
        TextView tv_nickname_check_times = ViewHolderUtil.get(contentView, R.id.tv_nickname_check_times);
        TextView tv_answer = ViewHolderUtil.get(contentView, R.id.tv_answer);
        FlowLayout fl_qa_tag = ViewHolderUtil.get(contentView, R.id.fl_qa_tag);
        final BusinessCircleQAEntity entity = getList().get(i);
        if (!TextUtils.isEmpty(entity.nick_name)) {
            tv_nickname_check_times.setText(entity.nick_name);
        } else {
            tv_nickname_check_times.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            tv_content.setText(entity.content);
        } else {
            tv_content.setText("");
        }
        // Replaces the plain nickname set above whenever check_time is non-zero, e.g. nick_name
        // "abc" and check_time 12 give "abc | 12次浏览".
        if (entity.check_time != 0)
            tv_nickname_check_times.setText(entity.nick_name+" | "+entity.check_time+"次浏览");

        // img_count 3 shows "3张"; zero or a negative count hides the label.
        if (entity.img_count > 0) {
            tv_image_count.setText(String.valueOf(entity.img_count) + "张");
            tv_image_count.setVisibility(View.VISIBLE);
        } else {
            tv_image_count.setVisibility(View.GONE);
        }

        if (entity.qa_status == 0) {
            tv_content.setTextColor(getContext().getResources().getColor(
                    R.color.color_333333));
            tv_answer.setEnabled(true);
        } else {
            tv_content.setTextColor(getContext().getResources().getColor(
                    R.color.color_999999));
            tv_answer.setEnabled(false);
        }
        // Shows the placeholder before loading so a recycled row does not briefly show the
        // previous entity's picture.
        iv_qa_image.setImageResource(R.drawable.default_supply_icon);
        // The same pixel size is passed as width and height, so PicUrlParse is asked for a square
        // image, and only the first image URL is used.
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.px_144);

        if (entity.img != null && entity.img.size() > 0) {
            String src = PicUtil.PicUrlParse(entity.img.get(0), width, width);
            ImageLoadManager.loadImage(getContext(), src, iv_qa_image);
        } else {
            iv_qa_image.setImageResource(R.drawable.default_supply_icon);
        }
        iv_avatar.setImageResource(R.drawable.avatar_img);
        // Without an avatar URL the view falls back to drawing from nick_name.
        if (TextUtils.isEmpty(entity.avatar_url)) {
            iv_avatar.setFirstName(entity.nick_name);
        } else {
            iv_avatar.setImageResource(R.drawable.avatar_img);
            ImageLoadManager.loadAvatar(contentView.getContext(), entity.avatar_url, iv_avatar);
        }

        // Cleared first because a recycled FlowLayout still holds the previous row's tag views.
        fl_qa_tag.removeAllViews();
        if (entity.qa_tag != null && entity.qa_tag.size() > 0) {
            for (String tag : entity.qa_tag) {
                // Inflating against fl_qa_tag with attachToRoot false gives the label layout
                // params from its parent without adding it; the cast below requires the layout's
                // root to be a TextView.
                View viewQaTagText =
                        LayoutInflater.from(getContext()).inflate(R.layout.view_qa_tag_textview,
                                fl_qa_tag, false);
                TextView tvQaTagText = (TextView) viewQaTagText;
                tvQaTagText.setText(tag);
                fl_qa_tag.addView(tvQaTagText);
            }
        }

        if (entity.qa_status == 0) {
            tv_answer.setBackgroundResource(R.drawable.shape_btn_2_normal);
        } else {
            contentView.setOnClickListener(null);
            tv_answer.setBackgroundResource(R.drawable.shape_btn_not_enable);
        }
        // A new listener is set on every bind so it captures this position's entity.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unqualified hashCode() here is the listener's own, so the repeated-tap check is
                // keyed per listener instance.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                StatServiceUtil.trackEvent("business_circle_qa_list", "","");
                if (!TextUtils.isEmpty(entity.target_url)) {
                    // The suffix begins with "&", so "x?id=5" becomes "x?id=5&show_input=true";
                    // qa_status is only set when a jump happens.
                    PluginWorkHelper.jump(entity.target_url + "&show_input=true");
                    entity.qa_status = 1;
                }
            }
        });
        return contentView;
    }

}
