/*
 * Shows a supply-listing video page and embeds a player child fragment made by the video factory.
 * onCreateView inflates the layout once and calls loadArguments. It then calls bindViews, which
 * ends in updateViews, so argument fields are filled before any view text is set. Callers fill the
 * agent card later through bindAgent, which keeps the agent's customer id for the detail page and
 * the call button. Visibility hints, play requests and destruction go on to the player child
 * fragment whenever it exists.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.YmtPluginFragment;
import com.cyrotec.app.plugin.common.entity.RecmdAgentEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.util.YMTToastUtil;
import com.cyrotec.app.plugin.common.view.CommonRoundImageView;
import com.cyrotec.app.sdk.media.video.fragment.AbsPlayerFragment;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.stat.ymtinternal.listener.OnFragmentVisibilityChangedListener;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 货源播放视频模块
 */
@PageInfo(business = "feige",
        owner = "张三",
        pageName = "内容-货源播放组件",
        pageSubtitle = "")
@PageName("组件|货源播放")
@PageID("video_fragment")
public class FeigeVideoFragment extends YmtPluginFragment implements View.OnClickListener {
    /**
     * Bundle keys for this fragment's arguments. loadArguments reads the video, poster, title,
     * desc, ps, pt, flag, product and date keys, reading PS_ID_KEY as an int and the two flag keys
     * as booleans.
     */
    public static final String VIDEO_URL_KEY = "v_url";
    public static final String POSTER_URL_KEY = "p_url";
    public static final String VIDEO_TITLE_KEY = "video_title";
    public static final String VIDEO_DESC_KEY = "video_desc";
    public static final String RECOMMEND_USER_KEY = "video_recommend_user";
    public static final String AGENT_COUNT_KEY = "agent_count";
    public static final String HIDE_AGENT_KEY = "hide_agent";
    /**
     * Source tag passed to the call-transfer manager when the call button places a call.
     */
    public static final String SSOURCE_VIDEO_DETAIL = "ymtfg_video_detail";
    public static final String SHOW_DELETE_KEY = "show_delete";
    public static final String PRODUCT_NAME_KEY = "product_name";
    public static final String PT_ID_KEY = "pt_id";
    public static final String PS_ID_KEY = "ps_id";
    public static final String CREATED_DATE_KEY = "created_date";
    /**
     * Shown in the agent name view when the recommended user's name is empty.
     */
    public static final String DEFAULT_USER_NAME = "飞鸽用户";
    private Context context;
    private View rootView;
    private ImageView backView;
    private TextView titleView;
    private TextView descView;
    private TextView agencyNameView;
    private TextView agencyInfoView;
    private TextView moreAgencyView;
    private TextView createdDateView;
    private RelativeLayout agencyLayout;
    private TextView productNameView;
    private CommonRoundImageView agencyPortraitView;
    private String videoUrl;
    private String videoTitle;
    private String videoDesc;
    private String posterUrl;
    /**
     * Customer id of the recommended agent, set by bindAgent. It goes into the agent detail jump
     * and is compared with the signed-in user's id before calling.
     */
    private String agentId;
    /**
     * Supply id from the arguments, 0 when absent; callAgent places no call while it is 0.
     */
    private int psId;
    private View blankPlaceholder;
    /**
     * Pixel size of the round portrait, read in bindViews and reused by bindAgent for the circle
     * clipping.
     */
    private int portraitSizePx;
    /**
     * When true, updateViews hides the agent card and shows the blank placeholder.
     */
    private boolean hideAgent;
    private boolean showDelete;
    private String productName;
    private String ptId;
    private String createdDate;
    private ImageView addressIconView;
    /**
     * Player child fragment created in updateViews; it is null before that and after onDestroy,
     * and every forwarding method checks for null first.
     */
    private AbsPlayerFragment playerFragment;
    public NBSTraceUnit traceUnit;

    /**
     * Wraps the base onCreate between the tracing start and end hooks so the creation step is
     * measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment", container);
       
        context = getActivity();
        // The layout is inflated only on the first call and kept in rootView. Later calls reuse
        // it, first detaching it from its old parent, since a view can have only one parent.
        if (rootView == null && inflater != null) {
            rootView = LayoutInflater.from(PluginApp.getInstance()).inflate(R.layout.fragment_feige_video, container, false);
            // Arguments are read only with the first inflation, so the updateViews reached through
            // bindViews below sees the stored values.
            loadArguments();
        } else if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Runs on every call, so views are looked up again, and updateViews builds and attaches a
        // new player fragment each time the view is created.
        bindViews(rootView);
       
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment");
        return rootView;
    }

    /**
     * Looks up child views and routes clicks on more-agency, the agency card, call and back to
     * onClick, then calls updateViews; a null root does nothing.
     */
    private void bindViews(View rootView) {
        if (rootView == null) {
            return;
        }
        titleView = rootView.findViewById(R.id.title);
        descView = rootView.findViewById(R.id.desc);
        blankPlaceholder = rootView.findViewById(R.id.blank_placeholder);
        agencyNameView = rootView.findViewById(R.id.agency_name);
        agencyInfoView = rootView.findViewById(R.id.agency_info);
        moreAgencyView = rootView.findViewById(R.id.more_agency);
        createdDateView = rootView.findViewById(R.id.created_date);
        moreAgencyView.setOnClickListener(this);
        // The arrow gets explicit bounds, a px_24 square shifted down 3 px, because
        // setCompoundDrawables draws with the bounds as set rather than the intrinsic size.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_right);
        drawable.setBounds(0, 3, (int) getResources().getDimension(R.dimen.px_24), (int) getResources().getDimension(R.dimen.px_24) + 3);
        moreAgencyView.setCompoundDrawables(null, null, drawable, null);
        agencyLayout = rootView.findViewById(R.id.agency_layout);
        agencyPortraitView = rootView.findViewById(R.id.agency_portrait);
        agencyLayout.setOnClickListener(this);
        rootView.findViewById(R.id.call).setOnClickListener(this);
        backView = rootView.findViewById(R.id.back);
        backView.setOnClickListener(this);
        productNameView = rootView.findViewById(R.id.product_name);
        addressIconView = rootView.findViewById(R.id.address_icon);
        // Uses the Activity context captured in onCreateView, so bindViews must run after that
        // assignment.
        portraitSizePx = context.getResources().getDimensionPixelSize(R.dimen.px_40);
        updateViews();
    }

    /**
     * Copies argument values into fields. With no arguments Bundle every field keeps its prior
     * value, and a null videoUrl then makes updateViews do nothing.
     */
    public void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoUrl = arguments.getString(VIDEO_URL_KEY);
            posterUrl = arguments.getString(POSTER_URL_KEY);
            videoTitle = arguments.getString(VIDEO_TITLE_KEY);
            videoDesc = arguments.getString(VIDEO_DESC_KEY);
            psId = arguments.getInt(PS_ID_KEY, 0);
            ptId = arguments.getString(PT_ID_KEY);
            hideAgent = arguments.getBoolean(HIDE_AGENT_KEY, false);
            showDelete = arguments.getBoolean(SHOW_DELETE_KEY, false);
            productName = arguments.getString(PRODUCT_NAME_KEY);
            createdDate = arguments.getString(CREATED_DATE_KEY);
        }
    }

    /**
     * Fills the agent card from a recommended-agent entity. A null entity, null user or empty
     * customer id hides the card and shows the placeholder. Otherwise it shows the name (or the
     * default), the introduction and the portrait, and stores the customer id. Views must already
     * be bound.
     */
    public void bindAgent(RecmdAgentEntity recmdAgentEntity) {
        if (recmdAgentEntity == null) {
            agencyLayout.setVisibility(View.GONE);
            blankPlaceholder.setVisibility(View.VISIBLE);
            return;
        }
        RecmdAgentEntity.RecmdUser recmdUser = recmdAgentEntity.recommend_user;
        int agentCount = recmdAgentEntity.agent_count;
        if (recmdUser == null || TextUtils.isEmpty(recmdUser.customer_id)) {
            agencyLayout.setVisibility(View.GONE);
            blankPlaceholder.setVisibility(View.VISIBLE);
        } else {
            agencyLayout.setVisibility(View.VISIBLE);
            blankPlaceholder.setVisibility(View.GONE);
            agencyNameView.setText(!TextUtils.isEmpty(recmdUser.user_name) ? recmdUser.user_name : DEFAULT_USER_NAME);
            agencyInfoView.setText(recmdUser.introduction);
            agentId = recmdUser.customer_id;
            // A portrait URL is scaled to a px_80 square and loaded into the round view, with the
            // default portrait as placeholder and error image; with no URL the default is set
            // directly.
            if (!TextUtils.isEmpty(recmdUser.user_portrait)) {
                agencyPortraitView.setRoundCircle(portraitSizePx, portraitSizePx, CommonRoundImageView.Type.TYPE_ALL);
                ImageLoadManager.loadImage(
                        context,
                        PicUtil.PicUrl4Scale(recmdUser.user_portrait, getResources().getDimensionPixelSize(R.dimen.px_80), getResources().getDimensionPixelSize(R.dimen.px_80)),
                        agencyPortraitView,
                        R.drawable.feige_default_portrait, R.drawable.feige_default_portrait);
            } else {
                agencyPortraitView.setImageResource(R.drawable.feige_default_portrait);
            }
            // The more-agents link shows only when agent_count is above 1: a count of 2 shows it,
            // while 1 or 0 hides it.
            if (agentCount > 1) {
                moreAgencyView.setVisibility(View.VISIBLE);
            } else {
                moreAgencyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs a non-null videoUrl; without one no view is updated and no player is created.
     */
    public void updateViews() {
        if (videoUrl == null) {
            return;
        }
        // Only hides the card here and never shows it, so a later bindAgent with a valid user
        // makes it visible.
        if (hideAgent) {
            agencyLayout.setVisibility(View.GONE);
            blankPlaceholder.setVisibility(View.VISIBLE);
        }
        titleView.setText(videoTitle == null ? "" : videoTitle);
        if (!TextUtils.isEmpty(videoDesc)) {
            descView.setText(videoDesc);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }

        // A fresh player from the factory replaces whatever sits in the player container, so
        // repeated calls leave one player attached.
        playerFragment = AbsPlayerFragment.VideoFragmentFactor.createVideoFragment();
        playerFragment.setArguments(AbsPlayerFragment.getBundle(videoUrl, posterUrl));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rl_video_player, playerFragment)
                .commit();
        // Passes on the current hint, since setUserVisibleHint calls made before the player
        // existed skipped forwarding.
        playerFragment.setUserVisibleHint(getUserVisibleHint());
        if (!TextUtils.isEmpty(productName)) {
            addressIconView.setVisibility(View.VISIBLE);
            productNameView.setVisibility(View.VISIBLE);
            productNameView.setText(productName);
        } else {
            addressIconView.setVisibility(View.GONE);
            productNameView.setVisibility(View.GONE);
        }
        try {
            // createdDate holds seconds as a string, so "90" is parsed and formatted from 90000
            // ms. A non-numeric value makes parseInt throw, and the catch hides the date view.
            if (!TextUtils.isEmpty(createdDate) && !TextUtils.isEmpty(formatTime(Integer.parseInt(createdDate)))) {
                createdDateView.setText("拍摄时间：" + formatTime(Integer.parseInt(createdDate)));
                createdDateView.setVisibility(View.VISIBLE);
            } else {
                createdDateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/FeigeVideoFragment");
            createdDateView.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies seconds by 1000 and formats the result as year.month.day hour:minute in the
     * default locale and time zone. Returns an empty string if formatting throws.
     */
    public static String formatTime(long time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            return format.format(new Date(time * 1000));
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/FeigeVideoFragment");
            return "";
        }
    }

    /**
     * Forwards the hint to the player once it exists; calls made before updateViews reach only the
     * base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (playerFragment == null) {
            return;
        }
        playerFragment.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * clickPlay and play delegate to the player's click-play and play handlers, and do nothing
     * until the player exists.
     */
    public void clickPlay() {
        if (playerFragment == null) {
            return;
        }
        playerFragment.onClickPlay();
    }

    public void play() {
        if (playerFragment == null) {
            return;
        }
        playerFragment.onPlay();
    }

    /**
     * Exceptions from the base listener registration are logged and swallowed so they do not reach
     * the caller.
     */
    @Override
    public void setOnFragmentVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        try {
            super.setOnFragmentVisibilityChangedListener(listener);
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/FeigeVideoFragment");
            e.printStackTrace();
        }
    }

    /**
     * Destroys and removes the player, then clears view references. Removal uses
     * commitAllowingStateLoss because state may already be saved this late. With no player the
     * method returns before clearing anything.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (playerFragment == null) {
                return;
            }
            playerFragment.onDestroy();
            getChildFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();

            playerFragment = null;
            // With rootView cleared, a later onCreateView inflates a new layout and reads the
            // arguments again.
            rootView = null;
            backView = null;
            titleView = null;
            descView = null;
            agencyNameView = null;
            agencyInfoView = null;
            moreAgencyView = null;
            agencyLayout = null;
            agencyPortraitView = null;
            blankPlaceholder = null;
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/fragment/FeigeVideoFragment");
            Log.e("VideoFragment", "onDestroy error : " + e.getMessage());
        }

    }

    /**
     * Ignores fast repeated clicks on the same view, then dispatches by id. More-agency and the
     * agency card open in-app pages keyed by psId, the card also by agentId. Call goes to
     * callAgent and back triggers the Activity's back press. The exit hook runs on both paths.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/fragment/FeigeVideoFragment");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.more_agency:
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=feige_agent_list&ps_id=" + psId);
                break;
            case R.id.agency_layout:
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=feige_agent_detail&ps_id=" + psId + "&agent_id=" + agentId);
                break;
            case R.id.call:
                callAgent();
                break;
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns at once when the phone-number helper's verification check returns true. Otherwise a
     * toast refuses calls to the user's own id, and a call goes through the transfer manager only
     * with an Activity, an agent id and a non-zero psId.
     */
    private void callAgent() {
        if (!!PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", getActivity(), false)) return;

        try {
            // The customer id is joined with an empty string to compare as text with agentId; a
            // null agentId never matches.
            if ((UserInfoManager.getInstance().getCustomerId() + "").equals(agentId)) {
                YMTToastUtil.showToast(context, "不能给自己打电话");
            } else if (getActivity() != null && agentId != null && psId != 0) {
                // Long.parseLong throws on a non-numeric agentId; the catch logs it and dismisses
                // any progress dialog.
                CallTransferManager.getInstance().call400(getActivity(), SSOURCE_VIDEO_DETAIL, psId + "", Long.parseLong(agentId));
            }
        } catch (Throwable throwable) {
            LocalLog.log(throwable, "com/cyrotec/app/mass/user_auth/fragment/FeigeVideoFragment");
            throwable.printStackTrace();
            DialogHelper.dismissProgressDialog();
        }
    }


    /**
     * onPause, onResume and onStart each wrap the base call in session hooks so every lifecycle
     * step is timed.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd("com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment");
    }
}
