/*
 * Binds one comment row: type, optional star rating, commenter name, time, optional content with
 * spec, optional cost and a picture/video grid. Each optional part sets its visibility in both
 * branches, so a reused row shows nothing left over from an earlier bind.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.HistoryPicAdapter;
import com.cyrotec.app.plugin.common.view.CommentReplyView;
import com.cyrotec.app.plugin.common.view.ExpandableHeightGridView;
import com.cyrotec.app.plugin.common.view.FiveStarsView;

import java.util.ArrayList;

/**
 * 评价列表的每一项。
 */
public class UserCommentItemViewEntity extends BusinessAuthViewEntity {
	public String content;
	public long id;
	public long related_id;
	public String created_time;
	public String type_name;
	public int commented;
	public String reply;
	public String commenter_name;
	public String commenter_from;
	public String cost; // 金额
	public String amount;
	public int unit;
	public int show_star5;
	public ArrayList<String> pic;
	public ArrayList<VideoPicPreviewEntity> video;
	public String supply_spec;// 销售的规格

	public void onConfigView(View view) {
		TextView tvCommentType = (TextView) view.findViewById(R.id.tv_comment_type);
		FiveStarsView fsv = (FiveStarsView) view.findViewById(R.id.fsv);
		TextView tvTraderInfo = (TextView) view.findViewById(R.id.tv_trader_info);
		TextView tvConent = (TextView) view.findViewById(R.id.tv_conent);
		TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
		TextView tvAmountLable = (TextView) view.findViewById(R.id.tv_amount_lable);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
		ExpandableHeightGridView gv_pics = (ExpandableHeightGridView) view.findViewById(R.id.gv_pics);
		// A new adapter is made on every bind and set on the grid, so the grid never keeps another
		// row's media.
		HistoryPicAdapter picAdapter = new HistoryPicAdapter(view.getContext());
		CommentReplyView comment_reply = (CommentReplyView) view.findViewById(R.id.comment_reply);

		gv_pics.setAdapter(picAdapter);
		comment_reply.setReply(reply);

		tvCommentType.setTextColor(view.getResources().getColor(R.color.color_999999));
		tvCommentType.setText(type_name);
		fsv.setStarSize(view.getResources().getDimensionPixelSize(R.dimen.px_25));

		// 0 hides the stars; any other value is passed as the score.
		if (show_star5 != 0) {
			fsv.setVisibility(View.VISIBLE);
			fsv.setScroe(show_star5);
		} else {
			fsv.setVisibility(View.GONE);
		}

		// The block hides only when both are empty; if one is present, the missing one becomes an
		// empty string in the template.
		if (TextUtils.isEmpty(content) && TextUtils.isEmpty(supply_spec)) {
			tvConent.setVisibility(View.GONE);
		} else {
			tvConent.setVisibility(View.VISIBLE);
			String html = view.getResources().getString(R.string.user_comment_content_template);
			// Plain string replace, not format: the template's %1$s and %2$s are swapped literally
			// for content and supply_spec, then the result is parsed as HTML, so markup in either
			// value is rendered rather than shown as text.
			html = html.replace("%1$s", content == null ? "" : content).replace("%2$s", supply_spec == null ? "" : supply_spec);
			tvConent.setText(Html.fromHtml(html));
		}

		tvTraderInfo.setText(commenter_name);
		tvTime.setText(created_time);

		// Amount and its label share visibility, driven only by cost; amount and unit are not read
		// here.
		if (TextUtils.isEmpty(cost)) {
			tvAmount.setVisibility(View.GONE);
			tvAmountLable.setVisibility(View.GONE);
		} else {
			tvAmount.setVisibility(View.VISIBLE);
			tvAmountLable.setVisibility(View.VISIBLE);
			tvAmount.setText(cost);
		}

		// The grid shows only when updateData returns true for the given pictures and videos.
		if (picAdapter.updateData(pic, video)) {
			gv_pics.setVisibility(View.VISIBLE);
		} else {
			gv_pics.setVisibility(View.GONE);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.view_item_user_comment;
	}
}
