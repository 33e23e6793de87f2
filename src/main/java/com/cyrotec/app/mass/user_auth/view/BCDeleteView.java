/*
 * Shows a feed entry whose original post has been deleted: the constructors inflate the layout and
 * cache four child views, and setUpView then binds one UserBusinessCircleEntity to them. The
 * entity feeds the user header and the comment/praise bar. Its forward chain is flattened into one
 * capped string for contentView. Taps on the text, the whole row or the help label jump through
 * PluginWorkHelper to URLs or user cards. setUpView can run again with another entity because it
 * clears the old listeners first.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BCForwardEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.mass.user_auth.linstener.OnShowShieldFollowPopLinstener;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 已删除商机
 */
public class BCDeleteView extends LinearLayout {

    private ForwardTextView contentView;
    private TextView deleteTextView;

    private BusinessCircleListUserInfoView userInfoView;

    private BCForwardCommentPraiseView praiseView;

    public BCDeleteView(Context context) {
        super(context);
        initViews();
    }

    public BCDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.bc_delete_view_layout, this);

        userInfoView = (BusinessCircleListUserInfoView) findViewById(R.id.user_info);
        contentView = (ForwardTextView) findViewById(R.id.tv_content);
        deleteTextView = (TextView) findViewById(R.id.tv_delete);
        praiseView = (BCForwardCommentPraiseView) findViewById(R.id.bc_comment_praise_share);
    }

    public void setUpView(final UserBusinessCircleEntity entity,String pageName, String source) {
        userInfoView.setData(entity, pageName);
        praiseView.setUpData(entity, pageName, source);

        // Drops handlers bound by an earlier setUpView call before this entity's handlers are
        // attached below.
        contentView.setOnClickListener(null);
        contentView.setOnItemClickListener(null);
        BCDeleteView.this.setOnClickListener(null);

        // The label is built from HTML so part of it renders in a darker color; tapping it opens
        // source_info.url when present and does nothing otherwise.
        deleteTextView.setText(Html.fromHtml("原动态已删除 <font color='#333333'>查看帮助></font>"));
        deleteTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                if (entity.source_info != null && !TextUtils.isEmpty(entity.source_info.url)) {
                    PluginWorkHelper.jump(entity.source_info.url);
                }
            }
        });

        // The text is entity.content followed, for each forward, by a "//@name：" prefix and that
        // forward's content; an entry with an empty display_name adds only its content.
        StringBuffer sb = new StringBuffer();
        sb.append(entity.content);

        String forwardText;
        if (entity.forward_list != null && entity.forward_list.size() > 0) {
            for (BCForwardEntity forwardBean : entity.forward_list) {
                if (!TextUtils.isEmpty(forwardBean.display_name)) {
                    String appendForwardContent = "//@" + forwardBean.display_name + "：";
                    // If adding the prefix would pass 170 characters, "..." ends the chain and the
                    // remaining forwards are skipped; e.g. 160 characters plus the 6-character
                    // "//@Li：" make 166, so the prefix is still added.
                    if ((sb.toString().length() + appendForwardContent.length()) > 170) {//截取170个字
                        sb.append("...");
                        break;
                    } else {
                        sb.append(appendForwardContent);
                    }
                }
                sb.append(forwardBean.content);
            }
            // The prefix check ignores content length, so the result is capped again: e.g. 166
            // characters plus 20 of forward content give 186, cut to the first 170 plus "...".
            forwardText = sb.toString().length() > 170 ? sb.toString().substring(0, 170).concat("...") : sb.toString();
        } else {
            forwardText = sb.toString().length() > 170 ? sb.toString().substring(0, 170).concat("...") : sb.toString();
        }
        contentView.setText(forwardText);
        contentView.setOnItemClickListener(new ForwardTextView.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {
                BCForwardEntity forwardEntity = new BCForwardEntity();
                // Drops the first and last character of the tapped token and looks up a forward
                // entry by that name using BCForwardEntity's equals; only a match opens that
                // entry's user card.
                forwardEntity.display_name = str.substring(1, str.length() - 1);
                int index = entity.forward_list.indexOf(forwardEntity);
                if (index != -1) {
                    forwardEntity = entity.forward_list.get(index);
                    PluginWorkHelper.showUserCard(forwardEntity.customer_id, YmtPluginApp.getInstance().getCurrentActivity(), entity.dynamic_id, entity.getStag());
                }
            }
        });
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });

        // Tapping elsewhere on the row opens the same target_url as tapping the text.
        BCDeleteView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                if (!TextUtils.isEmpty(entity.target_url)) {
                    PluginWorkHelper.jump(entity.target_url);
                }
            }
        });
    }

    public void setHandleShieldForwardLinstener(OnShowShieldFollowPopLinstener handleShieldForwardLinstener){
        if (praiseView!=null){
            praiseView.setHandleShieldForwardLinstener(handleShieldForwardLinstener);
        }
    }
}
