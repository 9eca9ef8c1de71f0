/*
 * Wraps two dialog-fragment actions as a no-argument Kotlin function, chosen by id. Id 0 reads the
 * romantic box model stored as a parcelable under "data" in the fragment's arguments. Any other id
 * dismisses an H5 game dialog, allowing state loss, and returns Unit.
 */
package dialog.args;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameDialogFragment;
import club.dratenia.mgvoice.m_room.room.romanticbox.dialog.RomanticBoxDialog;

import org.parceler.Parcels;

import kotlin.Unit;

public final class DialogArgumentProvider implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final BaseDialogFragment fragment;

    public DialogArgumentProvider(final BaseDialogFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                final Bundle arguments = ((RomanticBoxDialog)this.fragment).getArguments();
                // When the fragment has no arguments bundle, null is passed to Parcels.unwrap.
                return (RomanticBoxModel) Parcels.unwrap(arguments != null ? arguments.getParcelable("data") : null);
            }
            default: {
                ((H5BAISHUNGameDialogFragment)this.fragment).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }
    }
}
