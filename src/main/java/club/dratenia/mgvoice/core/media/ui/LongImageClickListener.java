/*
 * Click listener for the long-image page's FingerPelvaRio; it forwards a click to the host
 * activity as a media click when a click listener is bound.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.view.View;

public final class LongImageClickListener implements View.OnClickListener {
    public final BrowseLongImgFragment fragment;

    public LongImageClickListener(BrowseLongImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.clickListener != null) {
            fragment.clickListener.onMediaClick();
        }
    }
}
