/*
 * Click listener that closes the data background preview dialog fragment. dismissAllowingStateLoss
 * lets the dismissal go through even after the fragment's state has been saved.
 */
package app.store.listing;

import android.view.View;

import club.dratenia.mgvoice.store.list.StoreDataBGPreviewFragment;

public final class DataBgPreviewDismissListener implements View.OnClickListener {
    public final StoreDataBGPreviewFragment fragment;

    public DataBgPreviewDismissListener(StoreDataBGPreviewFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
