/*
 * Pairs a Presenter and View interface under one class. Beyond IPresenter, the presenter must
 * build a Bundle for a given dynamic_id, and the view adds nothing to IView.
 */
package com.cyrotec.app.mass.user_auth.contract;

import android.os.Bundle;

import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;

public class NewAgricultureVideoContract {
    public interface Presenter extends IPresenter<View> {
        Bundle buildBundle(String dynamic_id);
    }

    public interface View extends IView {
    }
}
