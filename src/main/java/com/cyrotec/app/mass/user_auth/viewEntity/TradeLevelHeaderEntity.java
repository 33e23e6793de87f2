/*
 * Binds the trade-level header: the level and score labels, an arc animated to a progress value
 * derived from the score, a row of equal-width key-element bars, and an optional tips line with
 * links. onCreateView must run before onConfigView, because it stores the Context that the tips
 * link handling uses. Each bar gets its own listener, which records the click and opens that
 * element's URL.
 */
package com.cyrotec.app.mass.user_auth.viewEntity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelItemEntity;
import com.cyrotec.app.mass.user_auth.view.ArcProgress;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;
import com.cyrotec.app.plugin.common.util.HtmlLinkHandler;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.log.util.LogUtil;

import java.util.ArrayList;

public class TradeLevelHeaderEntity implements YmtCommonRecyclerAdapter.IViewItem {
    private Context context;
    public int trade_level;
    public int score;
    public String desc;
    public ArrayList<MyTradeLevelItemEntity> key_elements;
    public String tips;

    public int getLayoutId() {
        return R.layout.view_item_trade_level_header;
    }

    public View onCreateView(Context context) {
        // The context is kept for onConfigView, which passes it to the tips link handler.
        this.context = context;
        View view = View.inflate(context, getLayoutId(), null);
        // Unlike BusinessAuthViewEntity, this root gets a fixed height taken from the px_869
        // dimension rather than a wrapped height.
        view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), context.getResources().getDimensionPixelSize(R.dimen.px_869)));
        return view;
    }

    public void onConfigView(View view) {
        TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        TextView tv_score_desc = (TextView) view.findViewById(R.id.tv_score_desc);
        ArcProgress arc = (ArcProgress) view.findViewById(R.id.progress_circle);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        LinearLayout ll_operation_bar = (LinearLayout) view.findViewById(R.id.ll_operation_bar);
        tvLevel.setText(trade_level + "级");
        tvScore.setText(score + "分");
        // Each score band fills 200 units of the arc
        int curProgress = 0;
        // Example: a score of 50 maps to 200, the top of the first band; a score of 25 maps to 25
        // * 200 / 50 = 100.
        if (score <= 50) {
            curProgress = (int) (score * 1.0f * 200f / 50);
        } else if (score <= 200) {
            LogUtil.h("test>>>" + (score - 50 * 1.0f) * 200f / 150);
            // Example: a score of 125 gives 200 + (125 - 50) * 200 / 150 = 300.
            curProgress = (int) (200f + (score - 50 * 1.0f) * 200f / 150);
        } else if (score <= 600) {
            // Example: a score of 400 gives 400 + (400 - 200) * 200 / 400 = 500.
            curProgress = (int) (200 * 2f + (score - 200 * 1.0f) * 200f / 400);
        } else if (score <= 1000) {
            curProgress = (int) (200 * 3f + (score - 600 * 1.0f) * 200f / 400);
        }

        // On every bind the arc animates from 0 to the computed value over one second,
        // accelerating as it goes.
        ObjectAnimator arcAnimator = ObjectAnimator.ofInt(arc, "progress", 0, curProgress);
        arcAnimator.setDuration(1000);
        arcAnimator.setInterpolator(new AccelerateInterpolator());
        arcAnimator.start();

        tv_score_desc.setText(desc);
        // Bars from an earlier bind are cleared first, so a reused header view does not collect
        // duplicates.
        ll_operation_bar.removeAllViews();
        if (!ListUtil.isEmpty(key_elements)) {
            ll_operation_bar.setVisibility(View.VISIBLE);
            for (int i = 0; i < key_elements.size(); i++) {
                final MyTradeLevelItemEntity item = key_elements.get(i);
                View barItem;
                // An item with no bak text uses the centered bar layout; any other item uses the
                // layout that has the extra bak line.
                if (TextUtils.isEmpty(item.bak)) {
                    barItem = LayoutInflater.from(view.getContext()).inflate(R.layout.item_honesty_bar_center, ll_operation_bar, false);
                } else {
                    barItem = LayoutInflater.from(view.getContext()).inflate(R.layout.item_honesty_bar, ll_operation_bar, false);
                }
                barItem.setOnClickListener(new TradeLevelHeaderEntity$1(this, item));
                // Inflating with the LinearLayout as parent but not attached gives LinearLayout
                // params, which makes this cast hold.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barItem.getLayoutParams();
                // Zero width with weight 1 gives each bar an equal share of the row's width.
                lp.width = 0;
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.weight = 1;
                barItem.setLayoutParams(lp);
                ll_operation_bar.addView(barItem);

                TextView tv_key = (TextView) barItem.findViewById(R.id.tv_key);
                TextView tv_value = (TextView) barItem.findViewById(R.id.tv_value);
                TextView tv_bak = (TextView) barItem.findViewById(R.id.tv_bak);
                // Empty or null texts become empty strings, so Html.fromHtml only ever receives
                // real text.
                tv_key.setText(TextUtils.isEmpty(item.name) ? "" : Html.fromHtml(item.name));
                tv_value.setText(TextUtils.isEmpty(item.value) ? "" : Html.fromHtml(item.value));
                tv_bak.setText(TextUtils.isEmpty(item.bak) ? "" : Html.fromHtml(item.bak));
                // The centered layout still has a bak view, so it is hidden when there is no bak
                // text.
                if (TextUtils.isEmpty(item.bak)) {
                    tv_bak.setVisibility(View.GONE);
                }

                // Only the last bar hides its split line, so no divider trails the end of the row.
                if (i == key_elements.size() - 1) {
                    barItem.findViewById(R.id.split_line).setVisibility(View.GONE);
                }
            }
        } else {
            ll_operation_bar.setVisibility(View.GONE);
        }

        // A null or empty tips value hides the line; otherwise the HTML is rendered with working
        // links through the stored context.
        if (TextUtils.isEmpty(tips)) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            HtmlLinkHandler.fillHtmlLinkTextView(context, tvTips, Html.fromHtml(tips));
        }
    }
}
