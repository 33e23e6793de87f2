/*
 * Shows tag entities as rows with the full name and an optional icon, and opens the
 * dynamic-publish screen for the tapped tag. configViewHolder binds a row from the base adapter's
 * dataItemList and installs a click listener that tracks the tap, logs a select_topic event when
 * the short name is present, and starts UserPublishDynamicActivity for a result. The activity
 * receives the short name and the sourceType given to the constructor. initViewHolder inflates the
 * row and wraps it in the inner holder, which looks up the three views once.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserPublishDynamicActivity;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

/**
 * 发布对话下话题
 */
public class SelectDynamicClassifyAdapter extends BaseRecyclerViewAdapter {

    Context context;
    /**
     * Request code passed to startActivityForResult so the host activity can match the result; it
     * is static and public, so a change applies to every instance.
     */
    public static int requestCode = 11;

    public SelectDynamicClassifyAdapter(Context context, LinearLayoutManager manager, String sourceType) {
        super(context, manager);
        this.context = context;
        this.sourceType = sourceType;
    }

    /**
     * Passed unchanged into every publish intent this adapter starts.
     */
    public String sourceType;

    @Override
    public void updateData(List list) {
        // Only delegates to the base adapter; no extra handling of the list.
        super.updateData(list);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item in the list must be a YmtTagEntity, or this cast throws ClassCastException.
        final YmtTagEntity entity = (YmtTagEntity) dataItemList.get(position);

        SelectClassifyViewHolder selectClassifyViewHolder = (SelectClassifyViewHolder) holder;
        selectClassifyViewHolder.nameView.setText(entity.getNameFull());
        // An empty icon clears the drawable so a recycled row does not keep the previous tag's
        // icon.
        if (!TextUtils.isEmpty(entity.icon)) {
            // The icon URL is built for a square of the px_64 dimension in both width and height.
            String urlStr = PicUtil.PicUrlParse(entity.icon, context.getResources().getDimensionPixelSize(R.dimen.px_64), context.getResources().getDimensionPixelSize(R.dimen.px_64));
            ImageLoadManager.loadImage(context, urlStr, selectClassifyViewHolder.iconView);
        } else {
            selectClassifyViewHolder.iconView.setImageDrawable(null);
        }

        // The listener is replaced on each bind so it captures this row's entity; the context must
        // be an Activity, because the click casts it to start the publish screen.
        selectClassifyViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A fast repeat tap returns early, but still calls onClickEventExit so every enter
                // call is paired with an exit.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/SelectDynamicClassifyAdapter$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The event is logged only with a non-empty short name, yet the publish screen
                // opens either way, possibly with an empty name.
                if (!TextUtils.isEmpty(entity.name_short)) {
                    StatServiceUtil.trackEvent("select_topic", "function", entity.name_short);
                }
                ((Activity) context).startActivityForResult(UserPublishDynamicActivity.getIntent2Me(entity.name_short, sourceType), requestCode);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the XML root layout params, so the next line sets full
        // width and wrapped height explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_classify_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectClassifyViewHolder(view);
    }


    private class SelectClassifyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout rootLayout;

        public SelectClassifyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_classify_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_classify_icon);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_dynamic_classify);
        }
    }
}
