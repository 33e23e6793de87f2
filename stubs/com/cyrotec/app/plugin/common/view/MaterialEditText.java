// Stand-in for the loading app's validating text field: validate() checks each added validator
// and shows the first failing one's message as the field's error.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MaterialEditText extends EditText {
    private final List<Validator> validators = new ArrayList<>();

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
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
