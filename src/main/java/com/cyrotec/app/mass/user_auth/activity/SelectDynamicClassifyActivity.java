/*
 * Shows a three-column grid of dynamic-post category tags to pick from before publishing, passing
 * any tag from the launch intent on to the adapter. onCreate reads that tag, then initView
 * attaches the adapter and fills it with the configured tags filtered to show_type 1. When a
 * result arrives for request code 11 with RESULT_OK, its dynamic id, dialog type and buy_hot
 * extras are copied into a PUBLISH_SUCCESS_ACTION intent returned to this screen's caller.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.SelectDynamicClassifyAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YMTGridLayoutManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类动态分类
 */
@PageID(value = "page_dynamic_classify_selector")
@PageName(value = "分类动态选择页")
public class SelectDynamicClassifyActivity extends UserAuthActivity implements View.OnClickListener {
	private RecyclerView recyclerView;
	private SelectDynamicClassifyAdapter adapter;
	private List<YmtTagEntity> tags;
	private String initialTag;
	public static final String PUBLISH_SUCCESS_ACTION = "com.cyrotec.app.mass.ymt_main_PUBLISH_SUCCESS";
	/**
	 * Matched against incoming results in onActivityResult; other request codes are ignored.
	 */
	public int requestCode = 11;
	public static String extraKey = "initial_tag";

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_select_dynamic_classify_layout);
		// Null when launched through the no-argument getIntent2Me, which puts no extra.
		initialTag = getIntent().getStringExtra(extraKey);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		setTitleText("发布动态");
		recyclerView = findViewById(R.id.rv_dynamic_classify);

		YMTGridLayoutManager manager = new YMTGridLayoutManager(this,3);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(manager);
		// The adapter is attached before data loads, so a missing tag config still leaves an empty
		// list on screen.
		adapter = new SelectDynamicClassifyAdapter(this, manager, initialTag);

		recyclerView.setAdapter(adapter);

		tags = YmtTagsConfigManager.getInstance().
				getTags(7);//7代表动态

		List<YmtTagEntity> datasource = new ArrayList<>();
		// With no tags, updateData is never called and the adapter keeps whatever it started with.
		if(tags == null || tags.size() == 0) return;

		// only tags with show_type 1 are offered for selection
		for (YmtTagEntity tagEntity : tags) {
			if(tagEntity.show_type == 1) datasource.add(tagEntity);
		}

		adapter.updateData(datasource);
	}

	public static Intent getIntent2Me(){
		return newIntent(SelectDynamicClassifyActivity.class);
	}
	public static Intent getIntent2Me(String initialTag){
		Intent intent = newIntent(SelectDynamicClassifyActivity.class);
		intent.putExtra(extraKey, initialTag);
		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Uses the field, not the parameter; any other request code or result code leaves this
		// screen open.
		if(RESULT_OK == resultCode && this.requestCode == requestCode){
			final Intent data = new Intent(PUBLISH_SUCCESS_ACTION);
			data.putExtra("dynamic_id", intent.getLongExtra("dynamic_id", 0));
			// Absent extras become 0 for the id and dialog type, and null for buy_hot.
			data.putExtra("dialog_type", intent.getIntExtra("dialog_type", 0));
			data.putExtra("buy_hot", intent.getSerializableExtra("buy_hot"));
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onBackPressed() {
		// Finishing without setResult returns RESULT_CANCELED to the caller.
		finish();
	}

}
