/*
 * Does one of two jobs, chosen by kind. Kind 0 treats target as the CP space activity and opens
 * the record dialog for the current CP. Any other kind treats target as a lucky gift return coins
 * dialog and returns its mute flag.
 */
package eltavo;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.room.dialog.LuckyGiftReturnCoinsDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRecordDialog;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;
import club.dratenia.mgvoice.m_userhome.model.CpUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CpRecordDialogLauncher implements Function0 {
    /**
     * kind must match the type of target, or the casts in invoke throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CpRecordDialogLauncher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    CpSpaceActivity activity = (CpSpaceActivity) this.target;
                    CpUser user = activity.getCurrentCpUser();
                    // Without a current CP user or id no dialog is shown, but Unit is still
                    // returned.
                    if (user != null) {
                        Number id = user.getId();
                        if (id != null) {
                            int intValue = id.intValue();
                            CpRecordDialog dialog = new CpRecordDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("cpId", intValue);
                            dialog.setArguments(bundle);
                            dialog.show(activity);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Bundle arguments = ((LuckyGiftReturnCoinsDialog) this.target).getArguments();
                    // Missing arguments or a missing key both give false.
                    return arguments != null ? arguments.getBoolean("mute", false) : false;
                }
        }
    }
}
