/*
 * Handles the confirm button by parsing the number typed in a DialogUseUniqueID and passing it to
 * the dialog's onResult callback.
 */
package app.store.dialogs;

import android.text.Editable;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.my.DialogUseUniqueID;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UniqueIdConfirmListener extends ConfirmDialog.ButtonListener {
    public final DialogUseUniqueID uniqueIdDialog;

    public UniqueIdConfirmListener(DialogUseUniqueID uniqueIdDialog) {
        super();
        this.uniqueIdDialog = uniqueIdDialog;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        DialogUseUniqueID uniqueIdDialog = this.uniqueIdDialog;
        Function1 onResult = uniqueIdDialog.getOnResult();
        // Without a callback, the typed text is never read.
        if (onResult != null) {
            // Any text that is not a whole int yields 0, such as "", " 7", "12a" or a value past
            // Integer.MAX_VALUE; "42" yields 42.
            int intValue = 0;
            String str=null;
            if (uniqueIdDialog.getUniqueIdInput() != null) {
                Editable text = uniqueIdDialog.getUniqueIdInput().getText();
                if (text != null) {
                    str = text.toString();
                }
                if (str != null) {
                    Integer number = StringsKt.toIntOrNull(str);
                    if(number != null) {
                        intValue = number;
                    }
                }
            }
            // The callback runs even when parsing fails, receiving 0.
            onResult.invoke(Integer.valueOf(intValue));
        }
        // Returns false in every case.
        return false;
    }
}
