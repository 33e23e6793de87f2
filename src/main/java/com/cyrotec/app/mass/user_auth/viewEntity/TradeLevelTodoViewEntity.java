package com.cyrotec.app.mass.user_auth.viewEntity;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelTodosEntity;
import com.cyrotec.app.plugin.common.util.ListUtil;

import java.util.ArrayList;

public class TradeLevelTodoViewEntity extends BusinessAuthViewEntity {

    public String next_rights_text;//诚信等级：下一级可享受的权益提示
    public String todo_text;//升级任务文案
    public UserInfoApi.KeyValueUrl rule_info;//规则
    public ArrayList<MyTradeLevelTodosEntity> todo_list;

    private BaseAdapter todoAdapter = new TradeLevelTodoViewEntity$2(this);

    public void onConfigView(View view) {
        TextView tv_honesty_text = (TextView) view.findViewById(R.id.tv_honesty_text);
        TextView tv_right_btn = (TextView) view.findViewById(R.id.tv_right_btn);
        TextView tv_todo_text = (TextView) view.findViewById(R.id.tv_todo_text);
        ListView lv_todo_list = (ListView) view.findViewById(R.id.lv_todo_list);

        tv_honesty_text.setText(next_rights_text);

        // The button appears only when rule_info has text; otherwise it is hidden and gets no
        // listener, so its click never sees a null rule_info.
        if (rule_info != null && !TextUtils.isEmpty(rule_info.text)) {
            tv_right_btn.setVisibility(View.VISIBLE);
            tv_right_btn.setText(rule_info.text);
            tv_right_btn.setOnClickListener(new TradeLevelTodoViewEntity$1(this));
        } else {
            tv_right_btn.setVisibility(View.GONE);
        }

        // The heading and the list share one visibility, so the heading never appears above an
        // empty list.
        if (ListUtil.isEmpty(todo_list)) {
            tv_todo_text.setVisibility(View.GONE);
            lv_todo_list.setVisibility(View.GONE);
        } else {
            tv_todo_text.setVisibility(View.VISIBLE);
            lv_todo_list.setVisibility(View.VISIBLE);
            tv_todo_text.setText(todo_text);
            lv_todo_list.setAdapter(todoAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_trade_level_todo;
    }
}
