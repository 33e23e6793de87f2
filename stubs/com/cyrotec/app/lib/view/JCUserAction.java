// Stand-in for the jc player library's user-action listener.
package com.cyrotec.app.lib.view;

public interface JCUserAction {
    void onEvent(int type, String url, int screen, Object... objects);
}
