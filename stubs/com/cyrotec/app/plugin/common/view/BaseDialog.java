// Stand-in for the loading app's dialog base: a plain Dialog with the given theme.
package com.cyrotec.app.plugin.common.view;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
