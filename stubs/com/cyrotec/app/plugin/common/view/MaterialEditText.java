// Stand-in for the loading app's validating text field: validate() checks each added validator
// and shows the first failing one's message as the field's error; with met_autoValidate="true" in
// the layout, it does so as the text changes.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MaterialEditText extends EditText {
    private final List<Validator> validators = new ArrayList<>();

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int autoValidate = getResources().getIdentifier("met_autoValidate", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{autoValidate});
        if (autoValidate != 0 && a.getBoolean(0, false)) {
            addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    validate();
                }
            });
        }
        a.recycle();
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public boolean validate() {
        for (Validator validator : validators) {
            if (!validator.isValid(getText(), TextUtils.isEmpty(getText()))) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }

    /** One rule a field's text must keep, with the message shown where it does not. */
    public abstract static class Validator {
        private final String errorMessage;

        protected Validator(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public abstract boolean isValid(CharSequence text, boolean isEmpty);
    }
}
