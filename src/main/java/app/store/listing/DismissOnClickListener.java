/*
 * Click listener that closes the theme preview dialog fragment. It uses dismissAllowingStateLoss,
 * so the dismissal still works after the fragment's state has been saved.
 */
package app.store.listing;

import android.view.View;

import club.dratenia.mgvoice.store.list.StoreThemePreviewFragment;

public final class DismissOnClickListener implements View.OnClickListener {
    public final StoreThemePreviewFragment fragment;

    public DismissOnClickListener(StoreThemePreviewFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
