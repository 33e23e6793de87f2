/*
 * A bottom-anchored dialog that lists tags in a ListView. Tapping a row marks it selected in the
 * adapter, stores its index in the public selectedPosition field and dismisses the dialog. The
 * constructor only sets the window's animation, gravity and size; the list and adapter are created
 * in onCreate. Item clicks therefore work only after the dialog has been shown with a non-empty
 * tag list, and callers read selectedPosition after dismissal.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.DynamicTagListAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BaseDialog;

import java.util.List;

public class SelectDynamicTagDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Starts at 0, so it reports the first tag even when no row was tapped.
     */
    public int selectedPosition = 0;
    private ListView listView;
    private List<YmtTagEntity> tags;
    private DynamicTagListAdapter adapter;
    private Context context;

    public SelectDynamicTagDialog(final Context context, final List<YmtTagEntity> tags) {
        super(context, R.style.ymt_dialog_fullscreen);
        this.context = context;
        this.tags = tags;
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        Window window = getWindow();
        window.setWindowAnimations(R.style.tag_dialog_animation); //添加动画


        // Copying the current attributes first keeps the window's other settings while gravity and
        // size are replaced.
        wl.copyFrom(window.getAttributes());
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);

    }

    @Override
    public void onClick(final View v) {
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) return;

    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (XClickUtil.isFastDoubleClick()) {
            return;
        }
        // The adapter is null when the tag list was null or empty; in that case the item listener
        // was never set.
        if (adapter != null) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            selectedPosition = position;
            dismiss();
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because this runs after super.onCreate, the window fills the screen and the wrap-content
        // height set in the constructor is replaced.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(View.inflate(context, R.layout.dialog_select_dynamic_tag, null));


        listView = (ListView) findViewById(R.id.dynamic_tag_list);

        if (tags != null && tags.size() > 0) {
            adapter = new DynamicTagListAdapter(tags, context);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

    }

}
