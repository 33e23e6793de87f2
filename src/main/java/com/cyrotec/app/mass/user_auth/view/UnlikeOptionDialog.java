/*
 * Shows a full-width dialog that lists "not interested" reasons as toggle tags and sends the
 * chosen reasons for one feed item. The list constructor stores the reasons, and onCreate builds
 * one tag per reason. Each tag flips its entity's select flag and recounts the selection to update
 * the title and confirm label. On confirm, commitUnlike gathers the selected ids, picks either the
 * item's dynamic id or its ad id, fires the request, posts a refresh event and dismisses.
 * setCircleEntity must be called before confirm, otherwise commitUnlike returns without doing
 * anything.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.viewEntity.UnlikeEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.AutofitTextView;
import com.cyrotec.app.plugin.common.view.BaseDialog;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

public class UnlikeOptionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set only by the list constructor; the other two constructors leave this and unlikeEntities
     * null, so onCreate adds no tags.
     */
    private Context context;
    private FlowLayout flowLayout;
    TextView confirmView, titleView;
    List<UnlikeEntity> unlikeEntities;
    Context appContext;
    /**
     * Filled in onCreate with one view per reason, in list order.
     */
    private List<TextView> checkBoxes;
    /**
     * The feed item the reasons apply to; commitUnlike needs it and its ids to be non-empty.
     */
    private UserBusinessCircleEntity circleEntity;

    public UnlikeOptionDialog(Context context) {
        super(context);
    }

    public UnlikeOptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Copies the current window attributes, then overrides the animation, centring and full-screen
     * size before the content exists.
     */
    public UnlikeOptionDialog(Context context, List<UnlikeEntity> list) {
        super(context, R.style.ymt_dialog_fullscreen);
        this.context = context;
        appContext = PluginApp.getInstance();
        this.unlikeEntities = list;
        WindowManager.LayoutParams dialogWindowAttr = new WindowManager.LayoutParams();

        Window window = getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.tag_dialog_animation);
        //对当前窗口的属性进行copy
        dialogWindowAttr.copyFrom(window.getAttributes());
        //设置为居中
        dialogWindowAttr.gravity = Gravity.CENTER;
        dialogWindowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindowAttr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        window.setAttributes(dialogWindowAttr);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the MATCH_PARENT height set in the constructor, so the dialog keeps full width
        // but is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(View.inflate(PluginApp.getInstance(), R.layout.dialog_unlike_layout, null));
        flowLayout = (FlowLayout) findViewById(R.id.fl_unlike_option);
        titleView = (TextView) findViewById(R.id.tv_title);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        checkBoxes = new ArrayList<>();
        if (unlikeEntities != null && unlikeEntities.size() > 0) {
            for (int i = 0; i < unlikeEntities.size(); i++) {
                final int position = i;
                final UnlikeEntity entity = unlikeEntities.get(position);
                // Clears any earlier selection so the entity state matches the tag value 0 set
                // below.
                entity.select = 0;
                final AutofitTextView itemView = (AutofitTextView) LayoutInflater.from(appContext).inflate(R.layout.view_unlike_checkbox, null);
                itemView.setText(entity.name);
                itemView.setMaxLines(1);
                // The tag holds the toggle state (0 unselected, 1 selected) and decides which
                // style the next click applies.
                itemView.setTag(0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // A second click that comes too quickly is dropped, and the event exit
                        // call keeps the enter/exit pair balanced on this early return.
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UnlikeOptionDialog$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // The event name carries the list index, so the third reason is reported
                        // as reason_2.
                        StatServiceUtil.trackEvent("negative_feedback_reason", "function", "reason_" + position);
                        // 选中状态
                        if ((int) itemView.getTag() == 0) {
                            itemView.setTag(1);
                            itemView.setBackgroundResource(R.drawable.btn_orange_stroke_corners_press_bg);
                            itemView.setTextColor(appContext.getResources().getColor(R.color.color_ff7901));
                            entity.select = 1;

                        } else if ((int) itemView.getTag() == 1) {
                            itemView.setTag(0);
                            itemView.setBackgroundResource(R.drawable.btn_979797_stroke_bg);
                            itemView.setTextColor(appContext.getResources().getColor(R.color.color_666666));
                            entity.select = 0;
                        }
                        // The selection is recounted over all entities on every click. For
                        // example, two selected reasons show the count 2 in orange and switch the
                        // confirm label; zero selected restores the prompt and default label.
                        List<String> selected = new ArrayList<String>();
                        for (UnlikeEntity itemEntity : unlikeEntities) {
                            if (itemEntity.select == 1) {
                                selected.add(String.valueOf(itemEntity.id));
                            }
                        }
                        if (selected.size() == 0) {
                            confirmView.setText("不感兴趣");
                            titleView.setText(Html.fromHtml("给个理由，下次更准确哦！"));
                        } else {
                            confirmView.setText("确定");
                            titleView.setText(Html.fromHtml("已选择<font color='#ff7901'>" + selected.size() + "</font>个理由"));
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                checkBoxes.add(itemView);
                flowLayout.addView(itemView);
            }
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/UnlikeOptionDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Only the confirm view has this dialog as its listener; the reason tags use their own
        // listeners.
        if (v.getId() == R.id.tv_confirm) {
            StatServiceUtil.trackEvent("negative_feedback_confirm", "", "");
            commitUnlike();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Called from the confirm click; it can also be called directly, and uses the select flags set
     * by the tag clicks.
     */
    public void commitUnlike() {
        if (circleEntity == null || unlikeEntities == null || unlikeEntities.size() == 0) {
            return;
        }

        // An empty list is still sent when no reason is selected, which is the plain "not
        // interested" case.
        ArrayList<String> seelctIds = new ArrayList<String>();
        for (UnlikeEntity itemEntity : unlikeEntities) {
            if (itemEntity.select == 1) {
                seelctIds.add(String.valueOf(itemEntity.id));
            }
        }

        // Type 1 means a dynamic id. When dynamic_id is empty and the ad id is non-zero, the ad id
        // is used with type 2; e.g. dynamic_id "" and ad id 42 give id "42", type 2.
        String id = circleEntity.dynamic_id;
        int type = 1;
        if (TextUtils.isEmpty(circleEntity.dynamic_id) && circleEntity.getAd_id() != 0) {
            id = String.valueOf(circleEntity.getAd_id());
            type = 2;
        }

        // Stops when the item has neither id or has no customer_id, so nothing is sent.
        if ((TextUtils.isEmpty(circleEntity.dynamic_id) && circleEntity.getAd_id() == 0) || TextUtils.isEmpty(circleEntity.customer_id)) {
            return;
        }

        // Both ids go through Long.parseLong, which throws NumberFormatException for non-numeric
        // text; nothing here catches it.
        UserInfoApi.unlikeCommitRequest request = new UserInfoApi.unlikeCommitRequest(Long.parseLong(circleEntity.customer_id), Long.parseLong(id), seelctIds, type);

        // Both callbacks are empty, so the server result is ignored; the decor view is handed to
        // the fetch call.
        API.fetch(request, new IAPICallback<UserInfoApi.unlikeCommitResponse>() {
            @Override
            public void receivedResponse(IAPIRequest apiRequest, DataResponse response) {

            }

            @Override
            public void completedResponse(IAPIRequest apiRequest, DataResponse response) {

            }
        }, getWindow().getDecorView());

        // The refresh event is posted right away without waiting for the response, so listeners
        // see the item as removed even if the request fails.
        RxEvents.getInstance().post("unlike_refresh_list", circleEntity);

        // Dismisses in the same call, after the request is started and the event is posted.
        this.dismiss();

    }

    public void setCircleEntity(UserBusinessCircleEntity circleEntity) {
        this.circleEntity = circleEntity;
    }
}
