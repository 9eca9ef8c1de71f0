/*
 * Supplies the dialog's BecomeInviterInfo on demand: invoke reads the "InviteUserInfo" parcelable
 * from the dialog arguments and unwraps it with Parceler.
 */
package app.room.dialog2;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.message.BecomeInviterInfo;
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog;

import kotlin.jvm.functions.Function0;

import org.parceler.Parcels;

/**
 * Supplies the inviter info from the dialog arguments.
 */
public final class BecomeInviterInfoProvider implements Function0 {
    public final BecomeInviterDialog dialog;

    public BecomeInviterInfoProvider(BecomeInviterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Bundle args = dialog.getArguments();
        // With no arguments bundle, null is passed to Parcels.unwrap. A wrapped value of another
        // type fails the cast with a ClassCastException.
        return (BecomeInviterInfo) Parcels.unwrap(args != null ? args.getParcelable("InviteUserInfo") : null);
    }
}
