// Stand-in for the loading app's intent class: an Intent for an action.
package com.cyrotec.app.router;

import android.content.Intent;

public class YMTIntent extends Intent {
    public YMTIntent(String action) {
        super(action);
    }
}
