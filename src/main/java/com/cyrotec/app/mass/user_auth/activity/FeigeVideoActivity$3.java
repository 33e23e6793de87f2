/*
 * Gesture listener fed by the activity's dispatchTouchEvent. A confirmed single tap calls
 * clickPlay on the fragment at currentIndex, and a fling is reported as consumed.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyrotec.app.mass.user_auth.fragment.FeigeVideoFragment;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class FeigeVideoActivity$3 extends GestureDetector.SimpleOnGestureListener {
	final FeigeVideoActivity activity;

	FeigeVideoActivity$3(FeigeVideoActivity feigeVideoActivity) {
		this.activity = feigeVideoActivity;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// An exception, such as currentIndex lying beyond the fragments list, is logged and
		// swallowed, so the tap still returns true.
		try {
			if (this.activity.fragments != null && this.activity.fragments.size() > 0 && this.activity.fragments.get(this.activity.currentIndex) != null && this.activity.fragments.get(this.activity.currentIndex) instanceof FeigeVideoFragment) {
				this.activity.fragments.get(this.activity.currentIndex).clickPlay();
			}
		} catch (Exception ex) {
			LocalLog.log(ex, "com/cyrotec/app/mass/user_auth/activity/FeigeVideoActivity$3");
			ex.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Returning true does not stop the pager from paging, because dispatchTouchEvent ignores
		// the detector's result.
		return true;
	}
}
