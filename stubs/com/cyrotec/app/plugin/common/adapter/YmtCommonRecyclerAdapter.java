// Stand-in for the loading app's recycler adapter of self-drawing items: the item contract.
package com.cyrotec.app.plugin.common.adapter;

import android.content.Context;
import android.view.View;

public class YmtCommonRecyclerAdapter {
    public interface IViewItem {
        View onCreateView(Context context);

        void onConfigView(View view);
    }
}
