// Stand-in for the loading app's auto-scrolling list of comment lines; the screens only hold it.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AutoHelpRecyclerView extends RecyclerView {
    public AutoHelpRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
