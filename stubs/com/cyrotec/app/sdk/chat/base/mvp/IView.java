// Stand-in for the loading app's MVP base (chat sdk): the view side of a contract.
package com.cyrotec.app.sdk.chat.base.mvp;

public interface IView {
}
