/*
 * Shows a RecyclerView list of business-circle entries and picks a row view for each entry from
 * DynamicViewHelper.getViewType. Video styles use custom views that bind themselves through
 * setUpView; every other style uses the live room layout, which bindLiveItem fills. bindLiveItem
 * sets the title and preview, routes row clicks, and fills the state area: either a live badge
 * with viewer count, or a booking button and countdown for rooms not yet started. It also sets the
 * user tags. Countdown views started while binding are collected in releases, and releaseAll or
 * destroy stops them. Booking requests run asynchronously and write their result back to the entry
 * and, while it still shows that entry, the holder.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.util.RxAPIFactory;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.helper.DynamicViewHelper;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleGridVideoView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleVideoLiveView;
import com.cyrotec.app.mass.user_auth.view.BusinessCircleVideoSimpleView;
import com.cyrotec.app.mass.user_auth.view.TimerTextView;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.entity.TagGroupTypeId;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;
import com.cyrotec.app.plugin.common.view.BusCircleUserTypeTagView;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LiveGridAdapter extends BaseRecyclerViewAdapter {

    private Subscription subscription;
    /**
     * Holds the releasables to stop on releaseAll: countdown views registered by bindLiveItem,
     * plus anything callers pass to addRelease.
     */
    private List<AdapterRelease> releases = new ArrayList<>();


    public LiveGridAdapter(Context context, LinearLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    /**
     * The row type comes from the entry at the same position, and initViewHolder turns that type
     * into a view class, so the two must stay in step.
     */
    @Override
    public int getDataViewType(int adapterPosition) {
        UserBusinessCircleEntity circleEntity = (UserBusinessCircleEntity) dataItemList.get(adapterPosition);
        return DynamicViewHelper.getViewType(circleEntity);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
        // TYPE_VIDEO_FULL and TYPE_LEFT_PIC share the grid video view, while TYPE_VIDEO_LIVE and
        // TYPE_VIDEO share the live view. Any other type gets the inflated room layout with a
        // LiveViewHolder.
        switch (viewType) {
            case DynamicViewHelper.TYPE_VIDEO_FULL:
            case DynamicViewHelper.TYPE_LEFT_PIC:
                BusinessCircleGridVideoView videoView = new BusinessCircleGridVideoView(context);
                return new MyViewHolder(videoView);
            case DynamicViewHelper.TYPE_VIDEO_LIVE:
                BusinessCircleVideoLiveView liveView = new BusinessCircleVideoLiveView(context);
                return new MyViewHolder(liveView);
            case DynamicViewHelper.TYPE_VIDEO:
                liveView = new BusinessCircleVideoLiveView(context);
                return new MyViewHolder(liveView);
            case DynamicViewHelper.TYPE_VIDEO_SIMPLE:
                BusinessCircleVideoSimpleView videoSimpleView = new BusinessCircleVideoSimpleView(context);
                return new MyViewHolder(videoSimpleView);
            default:
                // The layout is inflated without a parent, so its root layout params are not
                // applied. Setting MATCH_PARENT width and WRAP_CONTENT height here makes the row
                // span the list width.
                View view = LayoutInflater.from(context).inflate(R.layout.item_live_room, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new LiveViewHolder(view);
        }
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The casts below assume each style string reaches the same view class that initViewHolder
        // built for the type DynamicViewHelper gave that entry. A mismatch would throw
        // ClassCastException.
        UserBusinessCircleEntity circleEntity = (UserBusinessCircleEntity) dataItemList.get(position);
        if ("video_full".equals(circleEntity.style) || "left_pic".equals(circleEntity.style)) {
            ((BusinessCircleGridVideoView)viewHolder.itemView).setUpView(circleEntity,"");
        } else if ("video_live".equals(circleEntity.style)) {
            ((BusinessCircleVideoLiveView) viewHolder.itemView).setUpView(circleEntity,"");
        } else if ("video_simple".equals(circleEntity.style)) {
            ((BusinessCircleVideoSimpleView) viewHolder.itemView).setUpView(circleEntity,"");
        } else if ("video".equals(circleEntity.style)) {
            ((BusinessCircleVideoLiveView) viewHolder.itemView).setUpView(circleEntity,"");
        } else {
            // Every style not matched above, including top_pic, is drawn as a live room row.
            bindLiveItem(viewHolder, circleEntity);
        }
    }

    /**
     * Wraps one of the self-binding custom views; it keeps no child references because setUpView
     * does all the binding.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder{


        public MyViewHolder(View itemView) {
            super(itemView);

        }

    }

    private void bindLiveItem(RecyclerView.ViewHolder viewHolder, final UserBusinessCircleEntity circleEntity) {
        final LiveViewHolder holder = (LiveViewHolder) viewHolder;
        // Recorded so the asynchronous booking callback can tell whether this recycled holder
        // still shows the same entry.
        holder.boundEntity = circleEntity;
        // Stops any countdown left running from the item this holder showed before.
        holder.tvWaitTime.release();

        holder.advertRoot.setData(circleEntity,1001);
        holder.tvRoomTitle.setText(circleEntity.title);

        // The default image is set first so a recycled holder never keeps the previous room's
        // preview while loading or when img is empty. Only the first image in the list is loaded.
        holder.ivRoomPreview.setImageResource(R.drawable.bg_treasure_list_default);
        if (!ListUtil.isEmpty(circleEntity.img)) {
            ImageLoadManager.loadImage(context, circleEntity.img.get(0), holder.ivRoomPreview);
        }


        // top_pic entries open target_url when it is non-empty. Other entries open target_url once
        // status is 2 or the start time has passed; otherwise they open the warm-up page with the
        // entry id as home_id.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // hashCode here is the listener's own. Fast repeat taps return before logging and
                // tracking, and the exit hook still runs on that early return.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/LiveGridAdapter$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if ("top_pic".equals(circleEntity.style)) {
                    if (!TextUtils.isEmpty(circleEntity.target_url)) {
                        PluginWorkHelper.jump(circleEntity.target_url);
                    }
                } else {
                    // start_time is multiplied by 1000L to compare in milliseconds using long
                    // arithmetic. For example, start_time 90 becomes 90000, so the room counts as
                    // started once the clock reads at least 90000 ms.
                    if (circleEntity.status == 2 || circleEntity.start_time * 1000L <= System.currentTimeMillis()) {
                        if (!TextUtils.isEmpty(circleEntity.target_url)) {
                            PluginWorkHelper.jump(circleEntity.target_url);
                        }
                    } else {
                        //预约跳转到直播预热页
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=live_introduce&home_id=" + circleEntity.id);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.viewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/LiveGridAdapter$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // customer_id is a string; if it does not parse as a long, no card opens and the
                // exception is only logged.
                try {
                    PluginWorkHelper.showUserCard(Long.parseLong(circleEntity.customer_id));
                } catch (NumberFormatException e) {
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/adapter/LiveGridAdapter$2");
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cleared on every bind so a recycled holder cannot keep a booking listener from another
        // room; only the unbooked status 1 branch sets a new one.
        holder.tvWaitLive.setOnClickListener(null);
        // The state area has three cases. top_pic hides all four state views. A future start with
        // status other than 2 shows the booking button and countdown. Everything else shows the
        // live badge and viewer count.
        if ("top_pic".equals(circleEntity.style)) {
            holder.tvLiving.setVisibility(View.GONE);
            holder.tvWaitLive.setVisibility(View.GONE);
            holder.tvViewNum.setVisibility(View.GONE);
            holder.tvWaitTime.setVisibility(View.GONE);
        } else if (circleEntity.status != 2 && circleEntity.start_time * 1000L > System.currentTimeMillis()) {
            holder.tvLiving.setVisibility(View.GONE);
            holder.tvWaitLive.setVisibility(View.VISIBLE);
            // Only status 1 and 3 set the button here. Status 1 is clickable only while collected
            // is false.
            switch (circleEntity.status) {
                case 1:
                    if (circleEntity.collected) {
                        holder.tvWaitLive.setEnabled(false);
                        holder.tvWaitLive.setText("已预约");
                    } else {
                        holder.tvWaitLive.setEnabled(true);
                        holder.tvWaitLive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                LocalLog.log(v, "com/cyrotec/app/mass/user_auth/adapter/LiveGridAdapter$3");
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                // The progress dialog is dismissed in both the success and the
                                // error callback.
                                DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
                                // The entry id is parsed to a long for LiveCollectRequest, and
                                // results arrive on the main thread so the callbacks can update
                                // views.
                                RxAPIFactory.getRxAPI(YmtPluginApp.getInstance().getCurrentStagPage())
                                        .fetch(new UserInfoApi.LiveCollectRequest(Long.parseLong(circleEntity.id)))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(liveCollectResponse -> {
                                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/adapter/LiveGridAdapter$3$$Lambda$1", "rx");
                                            DialogHelper.dismissProgressDialog();
                                            // A null response, or one flagged as a status error,
                                            // shows the same retry toast as a thrown error.
                                            if (liveCollectResponse != null && !liveCollectResponse.isStatusError()) {
                                                // Only while the holder still shows this room.
                                                if (holder.boundEntity == circleEntity) {
                                                    holder.tvWaitLive.setEnabled(false);
                                                    holder.tvWaitLive.setText("已预约");
                                                }
                                                // Set even when the holder has moved on, so the next
                                                // bind of this entry shows the booked state without
                                                // a button listener.
                                                circleEntity.collected = true;
                                            } else {
                                                ToastUtil.show("预约失败，请重试");
                                            }

                                        }, throwable -> {
                                            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user_auth/adapter/LiveGridAdapter$3$$Lambda$2", "rx");
                                            DialogHelper.dismissProgressDialog();
                                            ToastUtil.show("预约失败，请重试");
                                        });
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        holder.tvWaitLive.setText("预约");
                    }
                    break;
                case 3:
                    holder.tvWaitLive.setEnabled(false);
                    holder.tvWaitLive.setText("回放");
                    break;
            }
            holder.tvViewNum.setVisibility(View.GONE);
            holder.tvWaitTime.setVisibility(View.VISIBLE);
            // The clock is read again, so if the start time passed after the check above, the
            // countdown stays hidden instead of starting.
            if (circleEntity.start_time * 1000L <= System.currentTimeMillis()) {
                holder.tvWaitTime.setVisibility(View.GONE);
            } else {
                holder.tvWaitTime.setTime(circleEntity.start_time * 1000L);
                // When the countdown finishes, the whole list is rebound. If the clock is then
                // past the start time, this row takes the live branch below.
                holder.tvWaitTime.setCallback(new TimerTextView.Callback() {
                    @Override
                    public void onFinish() {
                        notifyDataSetChanged();
                    }
                });
                holder.tvWaitTime.beginRun();
                // Registered so releaseAll stops it. Each timer view is registered only once.
                if (!releases.contains(holder.tvWaitTime)) {
                    addRelease(holder.tvWaitTime);
                }
            }
        } else {
            holder.tvLiving.setVisibility(View.VISIBLE);
            holder.tvWaitLive.setVisibility(View.GONE);
            holder.tvViewNum.setVisibility(View.VISIBLE);
            // For example, online_user 35 is shown as 35人观看.
            holder.tvViewNum.setText(circleEntity.online_user + "人观看");
            holder.tvWaitTime.setVisibility(View.GONE);
        }


        holder.tvNickName.setText(circleEntity.nick_name);
        holder.tvLocation.setText(circleEntity.location);

        // Tags are collected in a fixed order: cert tags with group 1, then medal tags with group
        // 2, then news tags with group 15. For example, cert [4] and news [9] give (1,4) then
        // (15,9). A null or empty list adds nothing.
        ArrayList<TagGroupTypeId> tagGroupTypeIds = new ArrayList<>();
        if (circleEntity.user_cert_tags != null && circleEntity.user_cert_tags.size() > 0) {
            for (int i = 0; i < circleEntity.user_cert_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 1;
                tagGroupTypeId.type_id = circleEntity.user_cert_tags.get(i).intValue();
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (circleEntity.user_medal_tags != null && circleEntity.user_medal_tags.size() > 0) {
            for (int i = 0; i < circleEntity.user_medal_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 2;
                tagGroupTypeId.type_id = circleEntity.user_medal_tags.get(i).intValue();
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        if (circleEntity.user_news_tags != null && circleEntity.user_news_tags.size() > 0) {
            for (int i = 0; i < circleEntity.user_news_tags.size(); i++) {
                TagGroupTypeId tagGroupTypeId = new TagGroupTypeId();
                tagGroupTypeId.group_id = 15;
                tagGroupTypeId.type_id = circleEntity.user_news_tags.get(i).intValue();
                tagGroupTypeIds.add(tagGroupTypeId);
            }
        }
        // With no tags at all, the tag view is hidden, so a recycled row never shows the previous
        // room's tags.
        if (tagGroupTypeIds.size() > 0) {
            holder.userTypeTagView.setInfo(tagGroupTypeIds);
            holder.userTypeTagView.setVisibility(View.VISIBLE);
        } else {
            holder.userTypeTagView.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up the room layout's child views once per holder. boundEntity is the entry last bound
     * into it and is read by the booking callback.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivRoomPreview;
        public TextView tvRoomTitle;
        public TextView tvLocation;
        public TextView tvNickName;
        public TextView tvViewNum;
        public TextView tvLiving;
        public TextView tvWaitLive;
        public TimerTextView tvWaitTime;
        public BusCircleUserTypeTagView userTypeTagView;
        public View itemRoot;
        public View viewUser;
        public AdvertFrameLayout advertRoot;
        public UserBusinessCircleEntity boundEntity;

        public LiveViewHolder(View itemView) {
            super(itemView);
            ivRoomPreview = (ImageView) itemView.findViewById(R.id.tv_room_preview);
            tvRoomTitle = (TextView) itemView.findViewById(R.id.tv_room_title);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tvWaitTime = (TimerTextView) itemView.findViewById(R.id.tv_wait_time);
            tvViewNum = (TextView) itemView.findViewById(R.id.tv_view_num);
            tvWaitLive = (TextView) itemView.findViewById(R.id.tv_wait_live);
            tvLiving = (TextView) itemView.findViewById(R.id.tv_living);
            userTypeTagView = (BusCircleUserTypeTagView) itemView.findViewById(R.id.utv_user_cert_tag);
            itemRoot = itemView.findViewById(R.id.item_root);
            viewUser = itemView.findViewById(R.id.view_user);
            advertRoot = itemView.findViewById(R.id.al_root);

        }
    }


    @Override
    public int getDataViewTypeCount() {
        return 3;
    }


    /**
     * bindLiveItem calls this for each countdown it starts; other callers may add their own
     * releasables.
     */
    public void addRelease(AdapterRelease release){
        releases.add(release);
    }

    /**
     * Each entry is released and then removed through the iterator, so the list ends empty. A
     * later bind that starts a countdown registers that view again.
     */
    public void releaseAll(){
        Iterator<AdapterRelease> it = releases.iterator();
        while (it.hasNext()){
            it.next().release();
            it.remove();
        }
    }

    /**
     * Stops every registered releasable. The adapter stays usable, and later binds can register
     * new timers.
     */
    public void destroy() {
        releaseAll();
    }

    /**
     * Anything with a stop step that releaseAll must run; bindLiveItem passes TimerTextView
     * instances as these.
     */
    public interface AdapterRelease{
        void release();
    }
}
