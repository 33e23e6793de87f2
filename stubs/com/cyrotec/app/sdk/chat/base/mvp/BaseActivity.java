// Stand-in for the loading app's MVP activity base (chat sdk): lays out getLayoutId() and keeps the
// presenter that createPresenter() makes.
package com.cyrotec.app.sdk.chat.base.mvp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity<V extends IView, P extends IPresenter<V>> extends FragmentActivity {
    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();
}
