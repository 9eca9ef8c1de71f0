/*
 * Does one of two jobs, chosen by kind. Kind 0 shows the activity's level rule dialog, cast to
 * CpRelieveDialog, on the CP space activity. Any other kind reads the url argument of a lucky gift
 * return coins dialog.
 */
package eltavo;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.dialog.LuckyGiftReturnCoinsDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRelieveDialog;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CpSpaceDialogAction implements Function0 {
    public final int kind;
    /**
     * The type of target depends on kind; a mismatch makes the casts throw.
     */
    public final Object target;

    public CpSpaceDialogAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    CpSpaceActivity activity = (CpSpaceActivity) this.target;
                    ((CpRelieveDialog) activity.getLevelRuleDialog()).show(activity);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BaseBundle arguments = ((LuckyGiftReturnCoinsDialog) this.target).getArguments();
                    if (arguments != null) {
                        String string = arguments.getString("url");
                        if (string != null) {
                            return string;
                        }
                    }
                    // A missing bundle or url key gives an empty string rather than null, so this
                    // branch always returns a String.
                    return "";
                }
        }
    }
}
