/*
 * Shows a horizontal row of colored tag labels for a list of tag ids, looking up each id in the
 * shared tag config manager and building a bordered TextView for it. setInfo clears the row and
 * rebuilds it, and createTagView makes one label whose text and border share the entity's parsed
 * color. The view makes itself INVISIBLE, keeping its space, when the list is empty, a lookup
 * returns null, building a label throws, or the row ends up with no labels.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

public class DynamicTagView extends LinearLayout {
    private LinearLayout container;
    /**
     * The context kept from construction, used to create labels and read resources.
     */
    private Context context;

    public DynamicTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public DynamicTagView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_tag, this);
        container = findViewById(R.id.ll_dynamic_tag);
    }

    public void setInfo(ArrayList<Integer> userTagList) {
        if (userTagList.size() > 0) {
            setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < userTagList.size(); i++) {
                try {
                    int tagId = userTagList.get(i);
                    // The literal 7 is passed to the manager unchanged; a null result is treated
                    // below as a failed lookup.
                    YmtTagEntity entity = YmtTagsConfigManager.getInstance().getYmtTagById(7, tagId);
                    if (entity == null) {
                        // The loop stops at the first failed lookup: labels already added stay in
                        // the row, but the view stays INVISIBLE because nothing later sets it
                        // VISIBLE again.
                        setVisibility(View.INVISIBLE);
                        break;
                    }
                    TextView textView = createTagView(entity);
                    if (textView != null) {
                        // Every label except the last gets a right margin, so gaps fall only
                        // between labels; for ids [3, 9, 4], the labels for 3 and 9 get the margin
                        // and the label for 4 does not.
                        if (i != userTagList.size() - 1) {
                            // The cast holds because createTagView always assigns
                            // LinearLayout.LayoutParams.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            layoutParams.rightMargin = (context.getResources() != null) ? context.getResources().getDimensionPixelSize(R.dimen.px_6) : 12;
                            textView.setLayoutParams(layoutParams);
                        }
                        container.addView(textView);
                    } else {
                        setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    // A failure on one id hides the view, but the loop goes on with the next id,
                    // so later labels are still added.
                    LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/DynamicTagView");
                    setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
            // This covers the case where every id failed through the catch without reaching the
            // null-entity break.
            if (container.getChildCount() == 0) {
                setVisibility(View.INVISIBLE);
            }
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    private TextView createTagView(YmtTagEntity entity) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.px_30));
        textView.setLayoutParams(layoutParams);
        textView.setText(entity.getNameFull());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_22)
        );
        // The fallback color, kept when the entity has no color string or the string fails to
        // parse.
        int color = 0xff00ff00;
        try {
            if (!TextUtils.isEmpty(entity.color)) {
                // Color.parseColor throws IllegalArgumentException on an unknown format, and the
                // catch below then keeps the fallback.
                color = Color.parseColor(entity.color);
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/view/DynamicTagView");
        }
        textView.setTextColor(color);
        textView.setBackgroundResource(R.drawable.bg_dynamic_tag_solid_with_corners);
        textView.setGravity(Gravity.CENTER);
        // The cast expects the background resource to inflate to a GradientDrawable; setting its
        // stroke colors the border to match the text.
        GradientDrawable myGrad = (GradientDrawable) textView.getBackground();
        myGrad.setStroke(getResources().getDimensionPixelSize(R.dimen.px_1), color);
        return textView;
    }
}
