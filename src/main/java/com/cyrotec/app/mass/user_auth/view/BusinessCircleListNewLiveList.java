/*
 * Shows a horizontal strip of live entries, each an avatar that opens the entry's target link when
 * tapped. Every call to setUpView installs a fresh horizontal layout manager and a new adapter
 * over the given list. The adapter reads that same list object for its count and for each bind, so
 * the list must not be null.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class BusinessCircleListNewLiveList extends LinearLayout {
    private Context context;

    public BusinessCircleListNewLiveList(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public BusinessCircleListNewLiveList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    /**
     * The inflated layout supplies the rl_live_list RecyclerView that setUpView configures.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_head_live_info_layout, this);
    }

    public void setUpView(List<LiveInfoEntity> list) {
        RecyclerView liveRecyclerView = (RecyclerView) findViewById(R.id.rl_live_list);
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        liveRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Inflating with attachToRoot false lets the RecyclerView attach the item view
                // itself.
                return new EditViewHolder(LayoutInflater.from(getContext())
                        .inflate(R.layout.item_live_info, viewGroup, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                EditViewHolder holder = (EditViewHolder) viewHolder;
                // Holders are recycled, so the default image is set first. Without it, an entry
                // with neither avatar_url nor nickname would show a previous entry's avatar.
                holder.avatarView.setImageResource(R.drawable.default_avatar_96);
                LiveInfoEntity entity = list.get(i);
                // A non-empty avatar_url takes priority. Otherwise a non-empty nickname is drawn
                // as a first-name avatar, and if both are empty the default image stays.
                if (!TextUtils.isEmpty(entity.avatar_url)) {
                    ImageLoadManager.loadImage(getContext(), entity.avatar_url, holder.avatarView);
                } else if (!TextUtils.isEmpty(entity.nickname)) {
                    holder.avatarView.setFirstName(entity.nickname);
                }
                // A new listener is set on each bind and captures this position's entity, so a
                // recycled holder never opens an earlier entry's link. When target_url is empty,
                // the tap only records tracking.
                holder.rootView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleListNewLiveList$1$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (!TextUtils.isEmpty(entity.target_url)) {
                            PluginWorkHelper.jump(entity.target_url);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count follows the list's size at each layout pass, read from the same list
                // that setUpView received.
                return list.size();
            }
        });
    }

    /**
     * Caches the item root, which takes the tap, and the fiv_avatar view, so binding does not
     * repeat the lookups.
     */
    final class EditViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public FirstNameImageView avatarView;

        EditViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            avatarView = (FirstNameImageView) rootView.findViewById(R.id.fiv_avatar);
        }
    }
}
