/*
 * Background task that stores a fetched page into the local cache under the fragment's channel and
 * the current user, then trims that cache once it holds more than maxCacheCount rows.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.database.DynamicCacheDB;

import java.util.List;

class DynamicDBCacheFragment$10 extends YmtTask
{

    final DynamicDBCacheFragment fragment;
    final List items;

    DynamicDBCacheFragment$10(DynamicDBCacheFragment fragment, String s, List list)
    {
        super(s);
        this.fragment = fragment;
        items = list;
    }

    protected void runTask()
    {
        // A null fragmentType is stored under the empty string, the same key that the readers
        // query.
        DynamicCacheDB.getInstance(fragment.getBaseActivity()).insertEntitiesFiltered(items, fragment.fragmentType == null ? "" : fragment.fragmentType, "left_pic", String.valueOf(UserInfoManager.getInstance().getUserId()));
        fragment.loading = false;
        // With the defaults 200 and 20, a count of 201 after the insert calls deleteOldestEntries
        // with 20. A count of 200 or less deletes nothing.
        if(DynamicCacheDB.getInstance(fragment.getBaseActivity()).countByChannelAndUser(fragment.fragmentType == null ? "" : fragment.fragmentType, String.valueOf(UserInfoManager.getInstance().getUserId())) > fragment.maxCacheCount)
        {
            DynamicCacheDB cacheDB = DynamicCacheDB.getInstance(fragment.getBaseActivity());
            int trimCount = fragment.trimCount;
            String fragmentType;
            if(fragment.fragmentType != null)
                fragmentType = fragment.fragmentType;
            else
                fragmentType = "";
            cacheDB.deleteOldestEntries(trimCount, fragmentType, String.valueOf(UserInfoManager.getInstance().getUserId()));
        }
    }
}
