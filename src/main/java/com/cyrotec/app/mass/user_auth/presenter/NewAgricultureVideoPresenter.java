package com.cyrotec.app.mass.user_auth.presenter;

import android.os.Bundle;

import com.cyrotec.app.mass.user_auth.contract.NewAgricultureVideoContract;

/**
 * Builds the arguments of the new-agriculture Weex tabs: the Weex page to show.
 */
public class NewAgricultureVideoPresenter implements NewAgricultureVideoContract.Presenter {
    private NewAgricultureVideoContract.View view;

    @Override
    public void attachView(NewAgricultureVideoContract.View view) {
        this.view = view;
    }

    @Override
    public Bundle buildBundle(String pageId) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageId);
        return bundle;
    }
}
