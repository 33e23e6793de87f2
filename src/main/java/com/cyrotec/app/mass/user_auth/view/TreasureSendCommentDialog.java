package com.cyrotec.app.mass.user_auth.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.cyrotec.app.mass.user_auth.R;

/**
 * The comment input of the video pages: a bottom dialog with a text field and a send button. The
 * listener gets the text as it changes and when it is sent; sending closes the dialog, and so does
 * the back key, which closes the comment area under it too.
 */
public class TreasureSendCommentDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String text);

        void onTextChanged(String text);

        void onDialogDismiss();

        void onCommentAreaDismiss();
    }

    private final EditText input;
    private OnTextSendListener listener;

    public TreasureSendCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_treasure_comment_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        input = findViewById(R.id.et_comment);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChanged(s.toString());
            }
        });
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTextSend(input.getText().toString());
                dismiss();
            }
        });
        setOnDismissListener(dialog -> {
            if (listener != null) listener.onDialogDismiss();
        });
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setText(String text) {
        input.setText(text);
        input.setSelection(input.length());
    }

    @Override
    public void show() {
        super.show();
        input.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) listener.onCommentAreaDismiss();
    }
}
