// Stand-in for the loading app's folding text: a text shown in at most its max lines; the
// listener is told when the folded text is opened.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FolderTextView extends TextView {
    private ClickListener clickListener;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Whether the text runs past the lines shown, so there is more to open. */
    public boolean isDisplayMore() {
        return getLayout() != null && getLineCount() > getMaxLines();
    }

    public interface ClickListener {
        void clickOpen();
    }
}
