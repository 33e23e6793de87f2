/*
 * Shows a horizontal, scrolling row of live-room avatars taken from a list of LiveInfoEntity.
 * setUpView must be called after construction: it finds the RecyclerView in the inflated layout,
 * gives it a horizontal LinearLayoutManager and an adapter that reads straight from the passed
 * list. Each row shows the entry's avatar image, or passes its nickname to setFirstName, and a tap
 * opens the entry's target_url through PluginWorkHelper.jump when that URL is non-empty.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.LiveInfoEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

/**
 * "Live" 直播view
 */
public class LiveNewListView extends LinearLayout {

    private Context context;

    public LiveNewListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveNewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates view_new_list_layout into this view, so rl_live_list already exists when setUpView
     * looks it up.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_new_list_layout, this);
    }

    /**
     * Each call installs a new layout manager and adapter, replacing any earlier ones. The list is
     * held by reference, not copied, and must be non-null because getItemCount calls size on it.
     */
    public void setUpView(final List<LiveInfoEntity> list){
        RecyclerView mRvLive = findViewById(R.id.rl_live_list);
        mRvLive.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvLive.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new EditViewHolder(LayoutInflater.from(LiveNewListView.this.getContext()).inflate(R.layout.item_live_new_roomer,parent,false));
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                EditViewHolder editHolder = (EditViewHolder) holder;
                // Rows are recycled, so the default avatar is set first; without this, a row whose
                // entry has neither avatar_url nor nickname would keep the previous entry's image.
                editHolder.avatarView.setImageResource(R.drawable.default_avatar_96);
                final LiveInfoEntity entity = list.get(position);
                // avatar_url takes priority over nickname; when both are empty the default avatar
                // stays.
                if(!TextUtils.isEmpty(entity.avatar_url)){
                    ImageLoadManager.loadImage(LiveNewListView.this.getContext(), entity.avatar_url, editHolder.avatarView);
                }else if(!TextUtils.isEmpty(entity.nickname)){
                    editHolder.avatarView.setFirstName(entity.nickname);
                }
                editHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The double-click check is keyed on this listener's hashCode. A repeat
                        // tap that it flags ends the handler early but still closes the
                        // instrumentation enter/exit pair.
                        if(XClickUtil.isFastDoubleClick(hashCode(), v)){
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/LiveNewListView$1$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // An entry with an empty target_url is logged and tracked but opens
                        // nothing.
                        if(!TextUtils.isEmpty(entity.target_url)){
                            PluginWorkHelper.jump(entity.target_url);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }


    /**
     * Caches the avatar view and the whole item view, which is used as the tap target.
     */
    final class EditViewHolder extends RecyclerView.ViewHolder {

        public FirstNameImageView avatarView;
        public View container;

        EditViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            avatarView = itemView.findViewById(R.id.fiv_avatar);
        }
    }
}
