/*
 * Forwards every touch on a view to a scale gesture detector and reports each event as consumed,
 * so the view's own touch handling never runs.
 */
package app.camera.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleTouchListener implements View.OnTouchListener {
	public final ScaleGestureDetector scaleGestureDetector;

	public ScaleTouchListener(ScaleGestureDetector scaleGestureDetector) {
		this.scaleGestureDetector = scaleGestureDetector;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		ScaleGestureDetector scaleGestureDetector = this.scaleGestureDetector;
		Intrinsics.checkNotNullParameter(scaleGestureDetector, "$scaleGesture");
		scaleGestureDetector.onTouchEvent(motionEvent);
		// Returning true also on ACTION_DOWN keeps the later move and up events coming, which the
		// detector needs to track a pinch.
		return true;
	}
}
