package app.room.dialog;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.m_room.new_person.NewPersonGiftPackDialog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Shows the gift pack dialog through the stored fragment manager under the tag "newPersonNordaNix"
 * each time it is invoked.
 */
public final class NewPersonGiftPackShowAction implements Function0 {
    public final NewPersonGiftPackDialog dialog;
    public final FragmentActivity fragmentManager;

    public NewPersonGiftPackShowAction(NewPersonGiftPackDialog newPersonGiftPackDialog, FragmentActivity fragmentManager) {
        this.dialog = newPersonGiftPackDialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke() {
        NewPersonGiftPackDialog newPersonGiftPackDialog = this.dialog;
        newPersonGiftPackDialog.show(this.fragmentManager, "newPersonNordaNix");
        return Unit.INSTANCE;
    }
}
