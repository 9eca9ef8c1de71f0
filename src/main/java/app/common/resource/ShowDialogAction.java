/*
 * Wraps a deferred show of a BaseNewUserGifBagDialog as a Kotlin Function0, so Kotlin code can
 * hold it as a lambda and trigger it later.
 */
package app.common.resource;

import club.dratenia.mgvoice.core.dialog.BaseNewUserGifBagDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShowDialogAction implements Function0<Unit> {
    public final BaseNewUserGifBagDialog dialog;
    public final androidx.fragment.app.FragmentActivity fragmentManager;

    public ShowDialogAction(BaseNewUserGifBagDialog dialog, androidx.fragment.app.FragmentActivity fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Unit invoke() {
        // The dialog is shown with the FragmentActivity held in fragmentManager; returning
        // Unit.INSTANCE satisfies the Function0<Unit> contract.
        dialog.show(fragmentManager);
        return Unit.INSTANCE;
    }
}
