package com.cyrotec.app.mass.user_auth.view;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CommentTextWatcher implements TextWatcher {

    final BCommentInputView outer;

    CommentTextWatcher(BCommentInputView outer) {
        this.outer = outer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty: the send button is dimmed to half-transparent
        // white and disabled.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim())) {
            outer.sendButton.setTextColor(Color.parseColor("#80ffffff"));
            outer.sendButton.setEnabled(false);
        }else {
            outer.sendButton.setTextColor(Color.parseColor("#ffffff"));
            outer.sendButton.setEnabled(true);
            outer.sendButton.setVisibility(View.VISIBLE);
            // Length is checked on trimmed text and the cut keeps 70 characters after the leading
            // spaces. Two spaces plus 71 letters (trimmed 71) become two spaces plus 70 letters.
            if (s.toString().trim().length()>70){
                // setText calls this watcher again. The new text trims to at most 70 characters, so
                // the second pass does not cut again.
                int end = s.toString().indexOf(s.toString().trim()) + 70;
                outer.inputEditText.setText(s.toString().substring(0,end));
                outer.inputEditText.setSelection(end);
                outer.toastHandler.sendMessage(new Message());
            }
        }
    }
}
