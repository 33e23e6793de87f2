// Stand-in for the loading app's avatar view: the picture, or the first letter of the name where
// there is none.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FirstNameImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String firstName;

    public FirstNameImageView(Context context) {
        this(context, null);
    }

    public FirstNameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setFirstName(String name) {
        firstName = TextUtils.isEmpty(name) ? null : name.substring(0, 1);
        setImageDrawable(null);
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null && firstName != null) {
            paint.setTextSize(getHeight() / 2f);
            canvas.drawText(firstName, getWidth() / 2f, getHeight() * 2 / 3f, paint);
        }
    }
}
