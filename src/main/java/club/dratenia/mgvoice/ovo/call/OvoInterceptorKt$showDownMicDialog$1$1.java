/*
 * Lifecycle observer that holds one ConfirmDialog and dismisses it when the observed owner reaches
 * onDestroy, so the dialog does not outlive the screen it was shown on; every other lifecycle
 * callback is empty.
 */
package club.dratenia.mgvoice.ovo.call;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class OvoInterceptorKt$showDownMicDialog$1$1 implements DefaultLifecycleObserver {
    public final ConfirmDialog $dialog;

    public OvoInterceptorKt$showDownMicDialog$1$1(ConfirmDialog confirmDialog) {
        this.$dialog = confirmDialog;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Dismissal is the only action taken, so creating, pausing or stopping the owner leaves
        // the dialog showing.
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
