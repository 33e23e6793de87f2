/*
 * Shows vein circle entries as VeinCircleItemView rows. In "my_vein" mode it also lets the user
 * pick one. Each bind passes the entity and the mode to the row. In that mode the bind also shows
 * the check box, chooses the selected or unselected icon, and attaches one click listener to both
 * the box and the row. The selection lives in selectedId, which starts from the constructor
 * argument and is changed by that listener or by setSelectedId.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.VeinCircleItemEntity;
import com.cyrotec.app.mass.user_auth.view.VeinCircleItemView;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;

public class VeinCircleListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Only the exact value "my_vein" makes rows selectable; any other mode just displays them.
     */
    String mode;
    /**
     * Extra keys matching the literal strings the result task writes on its Intent.
     */
    public static final String VEIN_ID = "vein_id";
    public static final String VEIN_NAME = "vein_name";


    public VeinCircleListAdapter(Context context, LinearLayoutManager linearLayoutManager, String mode, long selectedId) {
        super(context, linearLayoutManager);
        this.mode = mode;
        this.selectedId = selectedId;
    }

    /**
     * Id of the chosen entry; 0 means no selection, and the click listener relies on that to skip
     * clearing an old entry.
     */
    long selectedId;


    @Override
    protected int getDataViewType(int position) {
        return super.getDataViewType(position);
    }

    /**
     * Every row gets a fresh VeinCircleItemView, whatever viewType is passed.
     */
    public RecyclerView.ViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
        View view = new VeinCircleItemView(context);
        return new MyViewHolder(view);
    }

    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VeinCircleItemEntity entity = (VeinCircleItemEntity) dataItemList.get(position);
        final VeinCircleItemView itemView = (VeinCircleItemView) holder.itemView;
        // The row fills itself from the entity and mode before the check box is styled here.
        itemView.setUpData(entity, mode);

        final CheckBox box = itemView.findViewById(R.id.tv_select);
        if ("my_vein".equals(mode)) {
            box.setVisibility(View.VISIBLE);
            // A row counts as selected if its is_select is 1 or its id equals selectedId. An entry
            // chosen by id in the constructor is therefore marked before any click.
            if (entity.is_select == 1 || selectedId == entity.id) {
                box.setBackground(context.getResources().getDrawable(R.drawable.icon_select_vein));
            } else {
                box.setBackground(context.getResources().getDrawable(R.drawable.icon_un_select_vein));
            }
            // A new listener per bind captures this row's entity and box. Sharing it between box
            // and row gives both the same behaviour and the same repeat-tap key.
            VeinCircleListAdapter$1 onClickListener = new VeinCircleListAdapter$1(this, entity, box);
            box.setOnClickListener(onClickListener);
            itemView.setOnClickListener(onClickListener);
        }

    }

    public long getSelectedId() {
        return selectedId;
    }

    /**
     * Setting the id does not redraw rows; the icons only follow after notifyDataSetChanged or a
     * rebind.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
