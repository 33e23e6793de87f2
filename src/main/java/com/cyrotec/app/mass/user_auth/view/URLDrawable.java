/*
 * Drawable that paints innerDrawable shifted vertically by offsetY pixels, with positive values
 * moving it down, and paints nothing when innerDrawable is null.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class URLDrawable extends BitmapDrawable {
	public Drawable innerDrawable;
	private int offsetY;

	@Override
	public void draw(Canvas canvas) {
		// Saving and restoring keeps the translation from affecting later drawing on the same
		// canvas.
		canvas.save();
		canvas.translate(0, offsetY);
		if(innerDrawable!=null) {
			innerDrawable.draw(canvas);
		}
		canvas.restore();
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}
}
