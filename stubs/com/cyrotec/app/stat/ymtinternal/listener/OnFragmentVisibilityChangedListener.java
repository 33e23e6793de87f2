// Stand-in for the loading app's fragment visibility listener (page statistics).
package com.cyrotec.app.stat.ymtinternal.listener;

public interface OnFragmentVisibilityChangedListener {
    void onFragmentVisibilityChanged(boolean visible);
}
