package com.cyrotec.app.mass.user_auth.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelTodosEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

class MyTradeLevelActivity$4 extends BaseAdapter {
    final MyTradeLevelActivity activity;
    /**
     * A single listener instance serves every row and tells rows apart only by the tag set in
     * getView.
     */
    private View.OnClickListener clickListener = new MyTradeLevelActivity$4$1(this);
    /**
     * Holds the holder of the row currently being bound; it is overwritten on every getView call.
     */
    private ViewHolder holder;

    class ViewHolder {
        public ImageView finishIcon;
        public ImageView icon;
        public TextView progressText;
        public TextView title;
        public ProgressBar progressBar;
        public TextView actionText;
    }

    MyTradeLevelActivity$4(MyTradeLevelActivity myTradeLevelActivity) {
        this.activity = myTradeLevelActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return this.activity.response.todo_list == null ? 0 : this.activity.response.todo_list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.activity.response.todo_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTradeLevelTodosEntity todo = (MyTradeLevelTodosEntity) getItem(position);
        View itemView;
        if (convertView == null) {
            itemView = this.activity.getLayoutInflater().inflate(R.layout.list_item_trade_level_todos, null);
            this.holder = new ViewHolder();
            this.holder.finishIcon = (ImageView) itemView.findViewById(R.id.iv_action_finish);
            this.holder.icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.holder.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.holder.progressBar = (ProgressBar) itemView.findViewById(R.id.pb_progress);
            this.holder.progressText = (TextView) itemView.findViewById(R.id.tv_progress_text);
            this.holder.actionText = (TextView) itemView.findViewById(R.id.tv_action);
            // Keeping the holder in the row's tag lets a recycled row skip the findViewById
            // lookups.
            itemView.setTag(this.holder);
        } else {
            itemView = convertView;
            this.holder = (ViewHolder) itemView.getTag();
        }
        // Every field is set on each bind, because a recycled row still shows the previous to-do's
        // values.
        ImageLoadManager.loadImage(this.activity, todo.todo_icon, this.holder.icon);
        this.holder.actionText.setText(todo.action_text);
        this.holder.title.setText(todo.todo_title);
        this.holder.progressBar.setProgress(todo.progress);
        // Example: progress 40 takes the default branch, showing "40%" with the action text
        // visible and the finish icon hidden. Progress 100 does the reverse.
        this.holder.progressText.setTextColor(Color.WHITE);
        switch (todo.progress) {
            case 0:
                this.holder.actionText.setVisibility(View.VISIBLE);
                this.holder.finishIcon.setVisibility(View.GONE);
                // The tag is set on every bind, so a recycled row always points the click at its
                // current to-do.
                this.holder.actionText.setTag(todo);
                this.holder.actionText.setOnClickListener(this.clickListener);
                this.holder.progressText.setText("\u672a\u5b8c\u6210");
                break;
            case 100:
                // Completed rows hide the action text instead of detaching its listener; a GONE
                // view receives no clicks.
                this.holder.actionText.setVisibility(View.GONE);
                this.holder.finishIcon.setVisibility(View.VISIBLE);
                this.holder.progressText.setText("\u5df2\u5b8c\u6210");
                break;
            default:
                this.holder.actionText.setVisibility(View.VISIBLE);
                this.holder.finishIcon.setVisibility(View.GONE);
                this.holder.actionText.setTag(todo);
                this.holder.actionText.setOnClickListener(this.clickListener);
                this.holder.progressText.setText(todo.progress + "%");
                break;
        }
        return itemView;
    }
}
