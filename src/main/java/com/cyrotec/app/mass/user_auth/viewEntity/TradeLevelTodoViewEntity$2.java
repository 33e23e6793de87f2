package com.cyrotec.app.mass.user_auth.viewEntity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.MyTradeLevelTodosEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;

class TradeLevelTodoViewEntity$2 extends BaseAdapter {
    /**
     * Holds only the holder of the row bound most recently; each getView call reassigns it before
     * using it.
     */
    private ViewHolder holder;
    final TradeLevelTodoViewEntity owner;

    TradeLevelTodoViewEntity$2(TradeLevelTodoViewEntity tradeLevelTodoViewEntity) {
        this.owner = tradeLevelTodoViewEntity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView has no rows to request through getItem.
        if (this.owner.todo_list == null) {
            return 0;
        }
        return this.owner.todo_list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.owner.todo_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, and the adapter does not declare stable ids.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyTradeLevelTodosEntity item = (MyTradeLevelTodosEntity) this.getItem(position);
        if (view == null) {
            // Inflation uses the owner's context, which is only set once the owner's onCreateView
            // has run.
            view = View.inflate(this.owner.context, R.layout.list_item_trade_level_todo, null);
            this.holder = new ViewHolder();
            this.holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            this.holder.tv_action = (TextView) view.findViewById(R.id.tv_action);
            view.setTag((Object) this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        int picSize = this.owner.context.getResources().getDimensionPixelSize(R.dimen.px_68);
        int moneyPicSize = this.owner.context.getResources().getDimensionPixelSize(R.dimen.px_69);
        String url = PicUtil.PicUrlParse(item.todo_icon, moneyPicSize, picSize);
        ImageLoadManager.loadImage(this.owner.context, url, this.holder.iv_icon);
        this.holder.tv_action.setText((CharSequence) item.action_text);
        this.holder.tv_title.setText((CharSequence) item.todo_title);
        // A new listener on every bind keeps a recycled row's click tied to the item it shows now.
        view.setOnClickListener(new TradeLevelTodoViewEntity$2$1(this, item));
        return view;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_action;
        public TextView tv_title;
    }

}
