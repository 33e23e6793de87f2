/*
 * Posted with a delay by showWithInfo, it asks the system input method to show the keyboard for
 * the comment box and then notifies commentClickListener as if the box had been clicked.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final BCommentInputView outer;

    ShowKeyboardRunnable(BCommentInputView outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) outer.inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(outer.inputEditText, 0);
        if (outer.commentClickListener != null) {
            outer.commentClickListener.onCommentClick();
        }
    }
}
