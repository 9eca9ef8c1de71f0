/*
 * Shows a confirmation dialog whose message depends on the accept flag: the down-mic-and-accept
 * text or the down-mic-and-dial text. Button presses go to DownMicConfirmListener, and a
 * DismissDialogObserver on the view owner's lifecycle closes the dialog when that owner is
 * destroyed.
 */
package ovo.call.flow;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmDownMicRunnable implements Runnable {
    public final /* synthetic */ boolean $accept;
    public final /* synthetic */ Function0 $onAccept;
    public final /* synthetic */ Function0 $onDial;
    public final /* synthetic */ FragmentActivity $this_run;
    public final /* synthetic */ LifecycleOwner $viewOwner;

    public ConfirmDownMicRunnable(FragmentActivity host, boolean accept, LifecycleOwner viewOwner, Function0 onAccept, Function0 onDial) {
        this.$this_run = host;
        this.$accept = accept;
        this.$viewOwner = viewOwner;
        this.$onAccept = onAccept;
        this.$onDial = onDial;
    }

    @Override
    public final void run() {
        int messageRes = this.$accept ? R.string.ovo_down_mic_and_accept : R.string.ovo_down_mic_and_dial;
        FragmentActivity host = this.$this_run;
        String message = host.getString(messageRes);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        confirmDialog.setArguments(bundle);
        // Touching outside can't close the dialog, so the user has to pick one of the two buttons.
        confirmDialog.setCanOutCancel(false);
        confirmDialog.listener = new DownMicConfirmListener(this.$onAccept, this.$onDial);
        confirmDialog.show(host);
        // The observer is tied to viewOwner, not the host activity, so the dialog goes away when
        // that view's lifecycle ends even if the activity lives on.
        this.$viewOwner.getLifecycle().addObserver(new DismissDialogObserver(confirmDialog));
    }
}
