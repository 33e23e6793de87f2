// Stand-in for the loading app's tab-page fragment base (a page the main screen holds): inflates
// the page's layout, has it find its views (initView) and load (makeData).
package com.cyrotec.app.plugin.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class YmtHoldedFragment extends YmtPluginFragment {
    private String pageId;
    private String defaultShowPageName;

    public abstract int getLayoutId();

    public abstract String getModuleId();

    public abstract void initView(View view);

    public void makeData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        makeData();
        return view;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    /** The sub-page (channel) the host asks the page to show. */
    public void setDefaultShowPageName(String name) {
        this.defaultShowPageName = name;
    }
}
