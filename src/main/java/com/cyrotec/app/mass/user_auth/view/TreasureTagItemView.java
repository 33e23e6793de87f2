/*
 * Shows one titled group of tags as checkboxes in a flow layout and reports check changes to a
 * TreasureTagListener. setListener has to come before setUpView: tags marked is_select are checked
 * after the check listener is attached, and that check reaches doAddTag only when a listener is
 * already set. getValus later rebuilds the selection from the checkbox states.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.TreasureTagEntity;
import com.cyrotec.app.mass.user_auth.linstener.TreasureTagListener;
import com.cyrotec.app.plugin.common.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝Item
 *
 */
public class TreasureTagItemView extends LinearLayout {

    TextView titleView;
    FlowLayout tagFlow;
    CompoundButton[] buttons;
    List<String> selectedTags = new ArrayList<>();
    TreasureTagListener listener;

    public TreasureTagItemView(Context context) {
        super(context);
        initView();
    }

    public TreasureTagItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        inflate(getContext(), R.layout.view_treasure_tag_layout, this);
        titleView = (TextView) findViewById(R.id.tv_tag_title);

        tagFlow = (FlowLayout) findViewById(R.id.fl_treasure_tag);

    }

    public void setUpView(TreasureTagEntity entity) {
        // A group without tags hides the whole view.
        if (entity.tag_list == null || entity.tag_list.size() == 0) {
            setVisibility(GONE);
            return;
        }

        if (!TextUtils.isEmpty(entity.group_name)) {
            titleView.setText(entity.group_name);
            titleView.setVisibility(VISIBLE);
        }
        buttons = new CompoundButton[entity.tag_list.size()];
        for (int i = 0; i < entity.tag_list.size(); i++) {
            CheckBox cb;
            String tag = entity.tag_list.get(i).tag;
            // A highlight of 0 picks the plain checkbox layout, and any other value picks the
            // highlighted one.
            if (entity.tag_list.get(i).highlight == 0) {
                cb = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_treasure_item_checkbox, null);
            } else {
                cb = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_treasure_item_high_light_checkbox, null);
            }
            cb.setText(Html.fromHtml("<font color='#FDA731'>#</font>" + tag));
            // The tag text kept as the view tag is what the check listener and getValus read back.
            cb.setTag(tag);
            // Unchecking happens before the listeners are attached, so it raises no event.
            cb.setChecked(false);
            cb.setGravity(Gravity.CENTER);
            cb.setOnClickListener(new TreasureTagItemView$1(this));
            cb.setOnCheckedChangeListener(new TreasureTagItemView$2(this));
            // Checking now raises the check listener, so a preselected tag is added to the
            // listener's selection and may be refused there like a user pick.
            if (entity.tag_list.get(i).is_select == 1) {
                cb.setChecked(true);
            }
            tagFlow.addView(cb);
            buttons[i] = cb;
        }
    }

    /**
     * The same list instance is cleared and refilled on every call, so a result kept from an
     * earlier call changes too; without buttons it comes back empty.
     */
    public List<String> getValus() {
        selectedTags.clear();
        if (buttons != null && buttons.length > 0) {
            for (CompoundButton button : buttons) {
                if (button.isChecked()) {
                    selectedTags.add((String) button.getTag());
                }
            }
            return selectedTags;
        }
        return selectedTags;
    }

    public void setListener(TreasureTagListener listener) {
        this.listener = listener;
    }
}
