/*
 * Supplies the mapping step of loadMoreFromCache. It ignores its input and reads one page of
 * cached entries for the given id string, the fragment's channel and the current user.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.database.DynamicCacheDB;

import rx.functions.Func1;

final class DynamicDBCacheFragment$$Lambda$1 implements Func1 {

    private final DynamicDBCacheFragment fragment;
    private final String query;

    private DynamicDBCacheFragment$$Lambda$1(DynamicDBCacheFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    public static Func1 create(DynamicDBCacheFragment fragment, String query) {
        return new DynamicDBCacheFragment$$Lambda$1(fragment, query);
    }

    public Object call(Object o) {
        // A null fragmentType is queried as the empty string, the same key the insert task uses.
        // The read starts at offset 0 and returns at most pageSize rows, which is 10 by default.
        return DynamicCacheDB.getInstance(fragment.getBaseActivity()).queryPageBeforeId(query, fragment.fragmentType == null ? "" : fragment.fragmentType, String.valueOf(UserInfoManager.getInstance().getUserId()), 0, fragment.pageSize);
    }
}
