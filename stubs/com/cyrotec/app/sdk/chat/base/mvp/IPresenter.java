// Stand-in for the loading app's MVP base (chat sdk): the presenter side of a contract.
package com.cyrotec.app.sdk.chat.base.mvp;

public interface IPresenter<V extends IView> {
    void attachView(V view);
}
