package com.cyrotec.app.mass.user_auth.util;

import com.cyrotec.app.plugin.common.view.MaterialEditText;

import java.util.regex.Pattern;

/**
 * A field rule: the whole text must match the pattern, else the message is shown.
 */
public class RegexpValidator extends MaterialEditText.Validator {
    private final Pattern pattern;

    public RegexpValidator(String errorMessage, String regex) {
        super(errorMessage);
        pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return pattern.matcher(text).matches();
    }
}
