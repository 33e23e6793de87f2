/*
 * Shows a closable panel that lists business-scope strings, one row per string, and highlights the
 * tapped row while reporting its text to one listener. Both constructors inflate the layout and
 * wire the close button. setUpView then rebuilds the rows from a list. Each row's click handler
 * restyles every child of the list container by index and then calls the listener with the
 * matching string, so the rows and the list entries must stay in the same order.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.linstener.OnBusinessScopeSelectListener;
import com.cyrotec.app.plugin.common.util.XClickUtil;

import java.util.List;

public class BusinessScopePopView extends LinearLayout {
    ImageView closeButton;
    LinearLayout listView, companyAuthLayout;
    OnBusinessScopeSelectListener listener;

    public BusinessScopePopView(Context context) {
        super(context);
        initViews();
    }

    public BusinessScopePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Both constructors call this, so listView is found before any setUpView call can use it.
     */
    private void initViews() {
        inflate(getContext(), R.layout.pop_business_scope_layout, this);
        listView = (LinearLayout) findViewById(R.id.ll_business_scope);

        companyAuthLayout = (LinearLayout) findViewById(R.id.ll_company_business_auth);
        companyAuthLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous class, this is the listener, so fast-click filtering is
                // keyed by that listener instance together with the tapped view.
                if(XClickUtil.isFastDoubleClick(this.hashCode(),view)){
                    return;
                }
            }
        });
        closeButton = (ImageView)findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(XClickUtil.isFastDoubleClick(this.hashCode(),view)){
                    return;
                }
                // Only hides the panel. The rows and the current highlight stay, so showing it
                // again keeps the last selection.
                BusinessScopePopView.this.setVisibility(GONE);
            }
        });

    }

    public void setUpView(final List<String> list){
        // A null or empty list returns before the rows are cleared, so rows from an earlier call
        // stay on screen.
        if(list == null || list.size() == 0){
            return;
        }
        // Clearing first keeps each child's index equal to its list index, which the restyle loop
        // and list.get(position) rely on.
        listView.removeAllViews();
        for(int ii=0; ii < list.size(); ii++){
            // Inflating with a null parent ignores the item root's XML layout params, so addView
            // gives the row default params.
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_business_scope_layout,null);
            TextView tv_scope = (TextView)view.findViewById(R.id.tv_scope);
            tv_scope.setText(list.get(ii));
            // A final copy of the loop index. For example, the third row captures 2 and later
            // matches child 2 in the restyle loop.
            final int position = ii;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(XClickUtil.isFastDoubleClick(this.hashCode(),view)){
                        return;
                    }
                    // 点击事件
                    for(int ii=0; ii < listView.getChildCount(); ii++){
                        View item = listView.getChildAt(ii);
                        if(position == ii){
                            item.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                            ((TextView)item.findViewById(R.id.tv_scope)).setTextColor(getResources().getColor(R.color.color_00ac8b));
                        }else{
                            item.setBackgroundColor(getResources().getColor(R.color.white));
                            ((TextView)item.findViewById(R.id.tv_scope)).setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    }
                    if(listener != null){
                        // Reads from the list passed to setUpView, so later changes to that list
                        // change what is reported for a position.
                        listener.onScopeSelected(list.get(position));
                    }
                }
            });
            listView.addView(view);
        }
    }

    public OnBusinessScopeSelectListener getOnBusinessScopeSelectListener() {
        return listener;
    }

    public void setOnBusinessScopeSelectListener(OnBusinessScopeSelectListener listener) {
        this.listener = listener;
    }
}
