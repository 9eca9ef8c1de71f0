/*
 * Lifecycle observer that dismisses the held ConfirmDialog when its owner reaches onDestroy. The
 * other five callbacks are empty, so pause or stop leave the dialog showing.
 */
package ovo.call.flow;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class DismissDialogObserver implements DefaultLifecycleObserver {
    public final /* synthetic */ ConfirmDialog $dialog;

    public DismissDialogObserver(ConfirmDialog confirmDialog) {
        this.$dialog = confirmDialog;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.$dialog.dismiss();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
