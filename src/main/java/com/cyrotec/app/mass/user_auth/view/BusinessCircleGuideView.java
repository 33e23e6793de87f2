/*
 * Shows an optional title above a flow of tappable tag chips, one per entry of the entity's
 * table_list. Both constructors call initView, which binds the three child views that setUpView
 * then fills. Tapping a chip logs a stat event, then opens the chip's url with a stag query
 * parameter added, or does nothing if the chip has no url.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FlowLayout;
import com.cyrotec.app.util.StatServiceUtil;

public class BusinessCircleGuideView extends LinearLayout {

    /**
     * All three fields are null until initView runs; they are public, so callers can reach the
     * inflated children directly.
     */
    public TextView titleView;
    public FlowLayout tabFlowLayout;
    public LinearLayout guideLayout;

    public BusinessCircleGuideView(Context context) {
        super(context);
        initView();
    }

    public BusinessCircleGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_circle_guide_layout, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        tabFlowLayout = (FlowLayout) findViewById(R.id.fl_tab_list);
        guideLayout = (LinearLayout) findViewById(R.id.ll_guide);
    }

    /**
     * source is passed only to the stat event; stag is added to every chip url this call builds.
     */
    public void setUpView(final UserBusinessCircleEntity entity, final String source, final String stag) {
        // A null entity hides only guideLayout; the title and chips from an earlier call are left
        // in place.
        if(null == entity){
            guideLayout.setVisibility(GONE);
            return;
        }
        guideLayout.setVisibility(VISIBLE);
        titleView.setVisibility(TextUtils.isEmpty(entity.title) ? GONE : VISIBLE);
        titleView.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);

        // The old chips are cleared only inside this branch, so a null table_list keeps the chips
        // from the previous bind.
        if (entity.table_list != null) {
            tabFlowLayout.removeAllViews();
            int padding = getResources().getDimensionPixelOffset(R.dimen.px_24);
            int margin = getResources().getDimensionPixelOffset(R.dimen.px_132);
            for (int i = 0; i < entity.table_list.size(); i++) {   //自行设置TextView的参数
                View view = View.inflate(getContext(), R.layout.view_business_circle_guide_text, null);

                TextView text = view.findViewById(R.id.tv_guide);
                text.setHeight(getResources().getDimensionPixelSize(R.dimen.px_60));
                // Names longer than five characters get the smaller px_24 text size: a
                // six-character name shrinks, while a five-character one keeps the layout's size.
                if(!TextUtils.isEmpty(entity.table_list.get(i).name) && entity.table_list.get(i).name.length() > 5) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px_24));
                }
                text.setText(entity.table_list.get(i).name);
                // The anonymous listener needs a final copy of the loop index to find its own
                // entry later.
                final int position = i;
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The double-click check is keyed on the anonymous listener's own
                        // hashCode, because that is what an unqualified hashCode() means inside
                        // it.
                        if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                            return;
                        }
                        // The event is logged before the url check, so taps on chips with no url
                        // are still counted.
                        StatServiceUtil.trackEvent( "dynamic_go_click", "click", entity.style, source, null);
                        if(TextUtils.isEmpty(entity.table_list.get(position).url)) {
                            return;
                        }
                        String url = entity.table_list.get(position).url;
                        // "page" becomes "page?stag=x", while "page?id=1" becomes
                        // "page?id=1&stag=x".
                        if(url.contains("?")){
                            url += "&stag=" + stag;
                        } else {
                            url += "?stag=" + stag;
                        }
                        PluginWorkHelper.jump(url);
                    }
                });
                tabFlowLayout.addView(text);

            }
        }
    }
}
