/*
 * Asks the parent of a FrescoTouchImageView to stop intercepting touch events, so the image keeps
 * receiving the gesture.
 */
package touch;

import android.view.View;

import club.dratenia.mgvoice.core.media.ui.FrescoTouchImageView;

public final class TouchDisallowRunnable implements Runnable {
	public final FrescoTouchImageView view;

	public TouchDisallowRunnable(FrescoTouchImageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		View target = this.view;
		// A view that is not attached has no parent, and then nothing is requested.
		if (target.getParent() != null) {
			target.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}
}
