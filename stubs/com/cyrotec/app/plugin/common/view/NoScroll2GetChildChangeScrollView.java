// Stand-in for the loading app's scroll view that tells the title bar how far it has scrolled.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NoScroll2GetChildChangeScrollView extends ScrollView {
    public NoScroll2GetChildChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
