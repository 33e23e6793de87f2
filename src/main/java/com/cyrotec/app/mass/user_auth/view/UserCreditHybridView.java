/*
 * Builds a credit summary card from a UserCreditHybridEntity; the constructor inflates the layout
 * and then fills it through setData. setData shows the trade level looked up in tag group 10, the
 * honesty comment, the ids of authenticated roles and one key/value row per text_list entry. Rows
 * that have a target URL get an arrow and their own jump. A tap on the card itself follows the
 * first row's URL when that row has one.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.KeyValueEntity;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCreditHybridEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.util.StatServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the only constructor, which is why the custom-view constructor lint warning is
 * suppressed; without a (Context, AttributeSet) constructor the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class UserCreditHybridView extends LinearLayout {
    private UserTypeViewV5 userTypeView;
    private TextView tradeLevelView;
    private TextView honestyTextView;
    private LinearLayout creditTextContainer;

    public UserCreditHybridView(Context context, UserCreditHybridEntity data, String paddingTop) {
        super(context);
        initViews();
        setData(data, paddingTop);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_credit_hybrid, this);
        userTypeView = (UserTypeViewV5) findViewById(R.id.utv_user_auth_tag);
        tradeLevelView = (TextView) findViewById(R.id.tv_user_trade_level);
        honestyTextView = (TextView) findViewById(R.id.tv_honesty_text);
        creditTextContainer = (LinearLayout) findViewById(R.id.ll_user_credit_text);
    }

    public void setData(UserCreditHybridEntity data, String paddingTop) {
        //信用等级
        YmtTagEntity tag = YmtTagsConfigManager.getInstance().getYmtTagByGroupIdAndTypeId(10, data.honesty_id);
        // With no matching tag, the trade level text keeps whatever the layout sets.
        if (tag != null) {
            tradeLevelView.setText(tag.name_short);
        }
        //评语
        if (!TextUtils.isEmpty(data.honesty_text)) {
            honestyTextView.setText(data.honesty_text);
        } else {
            honestyTextView.setVisibility(GONE);
        }

        //已认证的角色
        List<AuthInfoEntity.DataEntity> authInfoEntities = data.auth_item;
        List<Integer> authIds = new ArrayList<>();
        // Only roles flagged is_auth count. For example, entries with ids 3 (authenticated), 5
        // (not) and 7 (authenticated) give [3, 7], passed on as "3,7".
        if (authInfoEntities != null && authInfoEntities.size() > 0) {
            for (AuthInfoEntity.DataEntity dataEntity : authInfoEntities) {
                if (dataEntity.is_auth) {
                    authIds.add(dataEntity.id);
                }
            }
        }

        // With no authenticated role, the role tag view is hidden.
        if(authIds.size()>0){
            userTypeView.setInfo(TextUtils.join(",", authIds), 2, -1L);
        }else {
            userTypeView.setVisibility(GONE);
        }

        // The null check sits in the loop condition, so a null text_list adds no rows.
        for (int i = 0; data.text_list != null && i < data.text_list.size(); i++) {
            //添加子项
            View item = View.inflate(getContext(), R.layout.item_key_value, null);
            final TextView key = (TextView) ViewHolderUtil.get(item, R.id.tv_key);
            final TextView value = (TextView) ViewHolderUtil.get(item, R.id.tv_vaule);
            final ImageView iv = (ImageView) ViewHolderUtil.get(item, R.id.iv_jump_hint);

            final KeyValueEntity entity = data.text_list.get(i);
            key.setText(entity.getKey() );
            value.setText(entity.getValue());

            //无小箭头和点击事件
            if (TextUtils.isEmpty(entity.getTarget_url())) {
                iv.setVisibility(GONE);
                item.setOnClickListener(null);
            } else {
                iv.setVisibility(VISIBLE);
                item.setOnClickListener(v -> {
                    //统计数据并跳转链接
                    StatServiceUtil.track("trade_level", "function", entity.getKey().replaceAll("^([\u4e00-\u9fa5]*).*$", "$1"));
                    PluginWorkHelper.jump(entity.getTarget_url());
                });
            }

            // Rows are appended in text_list order, so the first entry is also the one the card
            // click below uses.
            creditTextContainer.addView(item);
        }


        //点击卡片整体，跳转到第一项的链接
        setOnClickListener(v -> {
            //直接打开链接
            if (data.text_list != null && data.text_list.size() > 0 && !TextUtils.isEmpty(data.text_list.get(0)
                    .getTarget_url())) {
                // Only the first row's URL is used, and only when it is non-empty; otherwise a tap
                // on the card does nothing. The tracking label here is the fixed "trade_level",
                // not a row key.
                PluginWorkHelper.jump(data.text_list.get(0).getTarget_url());
                //统计数据
                StatServiceUtil.track("trade_level", "function", "trade_level");
            }
        });
    }
}
