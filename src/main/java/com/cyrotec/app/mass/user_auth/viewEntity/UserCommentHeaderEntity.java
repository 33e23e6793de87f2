/*
 * Fills a FlowLayout with one bordered TextView chip per option, showing name and count, such as
 * "Fast(3)" for option_name Fast and count 3. options must be set before onConfigView runs.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.plugin.common.view.FlowLayout;

import java.util.ArrayList;

/**
 * 评论列表的顶部标签条。
 */
public class UserCommentHeaderEntity extends BusinessAuthViewEntity {
	public ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> options;

	public void onConfigView(View view) {
		FlowLayout fl = (FlowLayout) view.findViewById(R.id.frg_user_comment_options);
		// Clearing first keeps a rebind of the same view from appending a second set of chips.
		fl.removeAllViews();

		for (UserCommentListItemEntity.UserCommentOptionEntity option : options) {
			TextView tv = new TextView(view.getContext());
			// is_highlight 0 picks the yellow-border background; any other value picks the grey
			// one.
			if (option.is_highlight == 0) {
				tv.setBackgroundResource(R.drawable.bg_yellow_border_corner_26);
			} else {
				tv.setBackgroundResource(R.drawable.bg_grey_border_corner_26);
			}

			tv.setTextColor(Color.parseColor("#444444"));
			ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			mlp.rightMargin = view.getResources().getDimensionPixelSize(R.dimen.px_20);
			tv.setLayoutParams(mlp);
			tv.setText(option.option_name + "(" + option.count + ")");
			// getDimension returns pixels, so the size is set in px units to avoid scaling it a
			// second time.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.px_24));
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(view.getResources().getDimensionPixelSize(R.dimen.px_18), view.getResources().getDimensionPixelSize(R.dimen.px_12), view.getResources().getDimensionPixelSize(R.dimen.px_18),
					view.getResources().getDimensionPixelSize(R.dimen.px_12));
			fl.addView(tv);
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.view_item_user_comment_header;
	}
}
