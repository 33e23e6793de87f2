// Stand-in for the loading app's list adapter base: a BaseAdapter over a list.
package com.cyrotec.app.plugin.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class YmtBaseAdapter<T> extends BaseAdapter {
    protected List<T> mList;
    private final Context context;
    public Context mContext;
    private OnChildClickListener onChildClickListener;

    /** Told of a tap on a child view of a row, with the row's position. */
    public interface OnChildClickListener {
        void onClick(View view, int position);
    }

    public YmtBaseAdapter(List<T> list, Context context) {
        this.mList = list == null ? new ArrayList<T>() : list;
        this.context = context;
        this.mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public OnChildClickListener getOnChildClickListener() {
        return onChildClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
