/*
 * Refresh control for the online list: on click it reloads the fragment's paged data and starts
 * the loading animation.
 */
package app.room.userlist;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment;

import app.paging.PagedDataLoader;

public final class OnLinePlayClickListener implements View.OnClickListener {
    public final OnLineListDialogFragment fragment;

    public OnLinePlayClickListener(OnLineListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnLineListDialogFragment onLineListDialogFragment = (fragment);
        PagedDataLoader loader = onLineListDialogFragment.dataLoader;
        // Skipped when no loader exists or a load is already running, so repeated taps neither
        // start overlapping refreshes nor restart the animation.
        if (loader != null && !loader.loading) {
            loader.refresh();
            onLineListDialogFragment.loadingAnimator.start();
        }
    }
}
