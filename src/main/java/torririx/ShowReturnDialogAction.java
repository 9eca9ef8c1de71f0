/*
 * A deferred action that shows the return-user dialog through the given FragmentManager under the
 * tag "returnDialog", then returns Unit.
 */
package torririx;

import androidx.fragment.app.FragmentManager;

import club.dratenia.mgvoice.m_room.TorririxReturnUserDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShowReturnDialogAction implements Function0 {
    public ShowReturnDialogAction(TorririxReturnUserDialogFragment dialogFragment, FragmentManager fragmentManager) {
        this.dialogFragment = dialogFragment;
        this.fragmentManager = fragmentManager;
    }

    public final TorririxReturnUserDialogFragment dialogFragment;
    public final FragmentManager fragmentManager;

    @Override
    public final Object invoke() {
        FragmentManager fragmentManager = this.fragmentManager;
        // DialogFragment.show commits a fragment transaction, so calling it after the host's state
        // has been saved throws IllegalStateException. The tag lets the dialog be found again with
        // findFragmentByTag.
        dialogFragment.show(fragmentManager, "returnDialog");
        return Unit.INSTANCE;
    }
}
