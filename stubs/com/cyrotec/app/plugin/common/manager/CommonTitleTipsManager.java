// Stand-in for the loading app's title-bar tip: hides the tip view it is given. The tips' settings
// come from the loading app's configuration, which the stand-in has none of.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.view.View;

import com.cyrotec.app.plugin.common.entity.CommonTipsConfigEntity;

public class CommonTitleTipsManager {
    private static final CommonTitleTipsManager INSTANCE = new CommonTitleTipsManager();

    public static CommonTitleTipsManager getInstance() {
        return INSTANCE;
    }

    public interface LoadCallBack {
        void onLoad(CommonTipsConfigEntity configEntity);
    }

    /** Answers with no configured tip (null). */
    public void loadCommonTips(Activity activity, LoadCallBack callBack) {
        callBack.onLoad(null);
    }

    public static void configCommonTipView(View tipView, CommonTipsConfigEntity configEntity) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    public static void dismissCommonTipView(View tipView) {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }
}
