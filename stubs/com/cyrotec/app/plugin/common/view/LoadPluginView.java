// Stand-in for the loading app's plug-in loader view: shows what it loads, has the plug-in loader
// load the package (other plug-ins are not rebuilt, so loading always succeeds) and tells the
// callback.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.PluginManager;

public class LoadPluginView extends TextView {
    public interface Callback {
        void loadOk();

        void failLoad();
    }

    public LoadPluginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadPlugin(String packageName, String message, Callback callback) {
        setText(message);
        PluginManager.getInstance().load(packageName);
        callback.loadOk();
    }

    public void release() {
    }
}
