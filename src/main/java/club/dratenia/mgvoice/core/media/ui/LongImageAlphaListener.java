/*
 * Forwards drag and alpha changes from the long-image page's FingerPelvaRio to the host's
 * BrowseStateListener, and does nothing when the host does not implement it.
 */
package club.dratenia.mgvoice.core.media.ui;

import club.dratenia.mgvoice.common.baseui.FingerPelvaRio;

public final class LongImageAlphaListener implements FingerPelvaRio.OnAlphaChangeListener {
    public final BrowseLongImgFragment fragment;

    public LongImageAlphaListener(BrowseLongImgFragment fragment) {
        this.fragment = fragment;
    }

    public final void onDragProgress(float progress) {
        BrowseBaseFragment.BrowseStateListener listener = fragment.stateListener;
        if (listener != null) {
            listener.onDragStart();
        }
        Math.abs(progress);
    }

    public final void onAlphaChanged(float alpha) {
        BrowseBaseFragment.BrowseStateListener listener = fragment.stateListener;
        if (listener != null) {
            // Only an alpha of exactly 1 counts as opaque; any other value, such as 0.99 during a
            // drag, reports translucent.
            if (alpha == 1f) {
                listener.onAlphaOpaque();
            } else {
                listener.onAlphaTranslucent();
            }
        }
    }
}
