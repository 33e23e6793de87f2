// Stand-in for the loading app's shop panel list: a row of each supply item of the seller.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.plugin.common.entity.SupplyItemInSupplyListEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopRecyclerView extends RecyclerView {
    private final List<SupplyItemInSupplyListEntity> items = new ArrayList<>();
    private long customerId;

    public ShopRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).supply_name);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /** The seller whose goods the panel shows. */
    public void initData(long customerId) {
        // In this stub the id is only kept and nothing loads by it, so the rows come only from the
        // list given to initRequestData.
        this.customerId = customerId;
    }

    public void initRequestData(List<SupplyItemInSupplyListEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }
}
