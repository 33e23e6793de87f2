/*
 * Broadcast receiver that removes a deleted dynamic from the adapter's list. On the delete action,
 * it removes the first entity whose dynamic_id equals the intent's dynamic_id extra, then clears
 * needRefresh and redraws the list.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;

import java.util.Iterator;

class BusinessCircleItemViewListAdapter$5 extends BroadcastReceiver
{

    final BusinessCircleItemViewListAdapter adapter;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (adapter.deleteDynamicAction.equals(intent.getAction()))
        {
            String dynamic_id = intent.getStringExtra("dynamic_id");
            // A null or empty list skips everything, including the needRefresh reset and the
            // redraw.
            if (adapter.getList() != null && adapter.getList().size() > 0)
            {
                Iterator iterator = adapter.getList().iterator();
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    UserBusinessCircleEntity entity = (UserBusinessCircleEntity)iterator.next();
                    if (!TextUtils.isEmpty(entity.dynamic_id) && entity.dynamic_id.equals(dynamic_id))
                    {
                        // The removal goes through the list while it is being iterated, so the
                        // break right after it is required; advancing a fail-fast iterator such as
                        // ArrayList's after this would throw ConcurrentModificationException.
                        adapter.getList().remove(entity);
                        break;
                    }
                } while (true);
                // This runs even when no entity matched, so any delete broadcast redraws a
                // non-empty list.
                adapter.needRefresh = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    BusinessCircleItemViewListAdapter$5(BusinessCircleItemViewListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
