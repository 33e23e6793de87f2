// Stand-in for the loading app's view-holder helper: a row's child views looked up once, kept in its tag.
package com.cyrotec.app.plugin.common.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = row.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
