// Stand-in for the loading app's one-result callback: told the result of a call (here the
// follow/phone-book calls of PluginWorkHelper).
package com.cyrotec.app.plugin.common.interfaces;

public abstract class SimpleEventCallback<T> {
    public abstract void onCallback(T data);
}
