/*
 * Gesture listener that reports a confirmed single tap on a browse page to the page's click
 * listener, then returns the default result.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FragmentGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BrowseBaseFragment fragment;

    public FragmentGestureListener(BrowseBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (fragment.clickListener != null) {
            fragment.clickListener.onMediaClick();
        }
        return super.onSingleTapConfirmed(e);
    }

}
