package app.room.dialog;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.m_room.new_person.NewPersonNordaNixDialog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Shows the gift pack dialog through the stored fragment manager under the tag "newPersonNordaNix"
 * each time it is invoked.
 */
public final class NewPersonNordaNixShowAction implements Function0 {
    public final NewPersonNordaNixDialog dialog;
    public final FragmentActivity fragmentManager;

    public NewPersonNordaNixShowAction(NewPersonNordaNixDialog newPersonNordaNixDialog, FragmentActivity fragmentManager) {
        this.dialog = newPersonNordaNixDialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke() {
        NewPersonNordaNixDialog newPersonNordaNixDialog = this.dialog;
        newPersonNordaNixDialog.show(this.fragmentManager, "newPersonNordaNix");
        return Unit.INSTANCE;
    }
}
