/*
 * Reveals the target view only if the scroll view still has content below its current position.
 */
package app.chat.helper;

import android.view.View;
import android.widget.ScrollView;

import app.chat.view.UiUtilsKt;

public final class ScrollCheckRunnable implements Runnable {
	public final ScrollView scrollView;
	public final View target;

	public ScrollCheckRunnable(ScrollView scrollView, View target) {
		this.scrollView = scrollView;
		this.target = target;
	}

	@Override
	public final void run() {
		ScrollView this_with = this.scrollView;
		// Direction 1 tests downward scrolling. When the view is already at the bottom, the target
		// is left as it is.
		if (this_with.canScrollVertically(1)) {
			UiUtilsKt.showView(this.target);
		}
	}
}
