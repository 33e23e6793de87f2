// Stand-in for the loading app's grid layout manager: a RecyclerView grid of the given columns.
package com.cyrotec.app.plugin.common.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class YMTGridLayoutManager extends GridLayoutManager {
    public YMTGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
