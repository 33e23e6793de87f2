/*
 * Lays out a row of statistic cells, each showing a number and a description from a
 * DataInfoEntity. setData walks the data list by index, reuses the child already at that index or
 * inflates a new equal-weight cell of fixed height, and then binds its text. Cells with a target
 * URL get a click that jumps there and highlight colours; cells without one lose any earlier
 * listener and use plain colours. Children beyond the current list size are left unchanged.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.DataInfoEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class UserDataInfoView extends LinearLayout {
    public UserDataInfoView(Context context) {
        // Passes a null entity, so setData returns at once and the row starts empty.
        this(context, null);
    }

    public UserDataInfoView(Context context, DataInfoEntity entity) {
        super(context);
        initLayout();
        setData(entity);
    }

    private void initLayout() {
        setBackgroundResource(R.color.white);
        // Uses AbsListView params, the type a list view expects for its rows, filling the width
        // and wrapping the height.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(DataInfoEntity entity) {
        // Returns with no change, so cells from an earlier bind stay as they were.
        if (entity == null || entity.data == null) {
            return;
        }
        List<DataInfoEntity.DataEntity> data = entity.data;
        for (int i = 0, size = data.size(); i < size; i++) {
            final DataInfoEntity.DataEntity item = data.get(i);
            // Reuses the existing child at this index, so binding again only updates text and
            // clicks instead of adding views.
            View child = getChildAt(i);
            if (child == null) {
                child = View.inflate(getContext(), R.layout.item_user_data, null);
                addView(child);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // New params are built from the ones addView assigned, with weight 1 so each cell
                // takes an equal share of the leftover width, and a fixed height from px_122.
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams);
                linearLayoutParams.weight = 1;
                linearLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.px_122);
                child.setLayoutParams(linearLayoutParams);
            }
            TextView userDataNum = (TextView) child.findViewById(R.id.tv_user_data_num);
            TextView userDataDesc = (TextView) child.findViewById(R.id.tv_user_data_desc);
            userDataNum.setText(item.num);
            userDataDesc.setText(item.desc);
            // A non-empty target_url makes the cell clickable and colours both texts to show that.
            if (!TextUtils.isEmpty(item.target_url)) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UserDataInfoView$$Lambda$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        PluginWorkHelper.jump(item.target_url);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                userDataDesc.setTextColor(getResources().getColor(R.color.color_00ac8b));
                userDataNum.setTextColor(getResources().getColor(R.color.color_00ac8b));
            } else {
                // Clears a listener left from an earlier bind, since this child may be reused.
                child.setOnClickListener(null);
                userDataDesc.setTextColor(getResources().getColor(R.color.color_999999));
                userDataNum.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }
}
