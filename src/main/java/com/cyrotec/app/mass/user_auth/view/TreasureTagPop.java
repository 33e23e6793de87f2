/*
 * Panel listing tag groups from which the user picks tags, capped at three. setData builds one
 * TreasureTagItemView per TreasureTagEntity and registers this panel as each one's
 * TreasureTagListener, so every group writes into the single selectedTags list. A checkbox change
 * arrives through doAddTag or doRemoveTag, and getTreasureTag decides whether an addition stands.
 * show and doConfirm switch the panel's visibility, and doConfirm also calls the hosting
 * activity's hideImm.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.TreasureTagEntity;
import com.cyrotec.app.mass.user_auth.linstener.TreasureTagListener;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TreasureTagPop extends LinearLayout implements View.OnClickListener, TreasureTagListener {

    TextView confirmView;
    LinearLayout tagLayout;
    List<TreasureTagItemView> tagItemViews = new ArrayList<>();
    Context context;
    public PopupWindow popup;
    List<String> selectedTags = new ArrayList<>();
    private Handler handler;


    public TreasureTagPop(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TreasureTagPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TreasureTagPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(hashCode(), v)){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/TreasureTagPop");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        v.getId();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initView() {
        inflate(getContext(), R.layout.pop_treasure_tag_layout, this);
        tagLayout = (LinearLayout) findViewById(R.id.ll_tag);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        handler = new TreasureTagPop$1(this);

    }

    /**
     * Empty input passes; otherwise the trimmed text must be one or more ASCII letters, digits or
     * CJK ideographs from U+4E00 to U+9FA5, so "标签1" passes while "a b" fails on the space and
     * shows a toast.
     */
    private boolean checkInput(String name) {
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        String regex = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(name.trim());
        if (!m.matches()) {
            ToastUtil.show("请勿使用特殊字符或标点");
            return false;
        }
        return true;
    }

    public void setData(List<TreasureTagEntity> entities) {
        // Null or empty input keeps the groups already shown.
        if (entities == null || entities.size() == 0) {
            return;
        }
        // Only the views are cleared; selectedTags keeps the tags picked before.
        tagLayout.removeAllViews();
        tagItemViews.clear();
        for (int i = 0; i < entities.size(); i++) {
            TreasureTagEntity entity = entities.get(i);
            TreasureTagItemView view = new TreasureTagItemView(context);
            // The listener is set before setUpView so that preselected tags reach doAddTag.
            view.setListener(this);
            view.setUpView(entity);
            tagItemViews.add(view);
            tagLayout.addView(view);
        }
    }


    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public boolean getTreasureTag() {
        // Called right after doAddTag, so the new tag is already counted: three tags pass, while a
        // fourth makes four and is refused.
        if (selectedTags.size() > 3) {
            ToastUtil.show("最多选择3个标签");
            return false;
        }
        return true;
    }

    @Override
    public void doAddTag(String tag) {
        if (selectedTags != null) {
            // Duplicates are skipped, so the same tag name checked in two groups counts once.
            if (!selectedTags.contains(tag)) {
                selectedTags.add(tag);
            }
        }
    }

    @Override
    public void doRemoveTag(String tag) {
        if (selectedTags.size() > 0) {
            if (selectedTags.contains(tag)) {
                selectedTags.remove(tag);
            }
        }
    }

    /**
     * Returns the live list, not a copy, so it reflects later checks.
     */
    public List<String> getTreasureTags() {
        return selectedTags;
    }

    /**
     * Hides the panel and then needs the context it was built with to be a UserAuthActivity, since
     * the cast throws otherwise; the result is always true.
     */
    public boolean doConfirm() {
        this.setVisibility(GONE);
        ((UserAuthActivity) context).hideImm();
        return true;
    }

}
