package app.room.dialog;

import androidx.fragment.app.t_2;

import club.dratenia.mgvoice.m_room.new_person.NewPersonNordaNixDialog;

import ex.a_2;
import kotlin.Unit;

/**
 * Shows the gift pack dialog through the stored fragment manager under the tag "newPersonNordaNix"
 * each time it is invoked.
 */
public final class NewPersonNordaNixShowAction implements a_2 {
    public final NewPersonNordaNixDialog dialog;
    public final t_2 fragmentManager;

    public NewPersonNordaNixShowAction(NewPersonNordaNixDialog newPersonNordaNixDialog, t_2 fragmentManager) {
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
