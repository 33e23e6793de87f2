/*
 * Shows one authentication-photo slot per AuthItemEntity. A row with no image path shows an
 * outlined empty slot with a reminder text. A row with a path loads the local file into the slot
 * and shows a watermark overlay. Every row also shows a sample image from a resource id. The photo
 * and the sample share one listener that reports the row position, and the clicked view tells the
 * receiver which of the two was tapped.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthApp;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthItemEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.io.File;
import java.util.List;

public class AuthItemAdapter extends YmtBaseAdapter<AuthItemEntity> {

	public AuthItemAdapter(List<AuthItemEntity> data, Context context) {
		super(data, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = UserAuthApp.getApp().getLayouInflater()
					.inflate(R.layout.item_auth_item, null);
		}
		ImageView ivAuth = (ImageView) ViewHolderUtil.get(convertView,
				R.id.iv_auth_item_img);
		ImageView ivWarterMark = (ImageView) ViewHolderUtil.get(convertView,
				R.id.iv_auth_item_warermark);
		ImageView ivSmaple=(ImageView) ViewHolderUtil.get(convertView, R.id.iv_auth_item_sample);
		TextView tvReminder = (TextView) ViewHolderUtil.get(convertView,
				R.id.tv_auth_item_reminder);
		AuthItemEntity entity = getList().get(position);
		// TextUtils.isEmpty treats both null and "" as having no photo.
		if (TextUtils.isEmpty(entity.authImg)) {
			ivAuth.setBackgroundResource(R.drawable.bg_auth_stroke);
			// Clears any photo left behind by a recycled row that previously showed one.
			ivAuth.setImageDrawable(null);
			ivWarterMark.setVisibility(View.GONE);
			// 显示
			tvReminder.setVisibility(View.VISIBLE);
			tvReminder.setText(entity.authReminder);
		} else {
			// authImg is used as a local file path, not a URL.
			ImageLoadManager.loadImage(getContext(), new File(entity.authImg),
					ivAuth, 1.0f);
			ivWarterMark.setVisibility(View.VISIBLE);
			tvReminder.setVisibility(View.GONE);
		}
		// A new listener is created on each bind so the position matches the row now displayed in
		// this recycled view.
		AuthItemAdapter$1 listener = new AuthItemAdapter$1(this, position);
		ivSmaple.setImageResource(entity.authSample);
		ivAuth.setOnClickListener(listener);
		ivSmaple.setOnClickListener(listener);
		return convertView;
	}
}
