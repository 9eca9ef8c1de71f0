/*
 * Handles two click actions, chosen by the kind given at construction. Kind 0 dismisses an award
 * list dialog. Every other kind invites the user shown on a home page through the room provider.
 */
package app.crystal;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalAwardListDialog;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

public final class CrystalDialogClickListener implements View.OnClickListener {

    /**
     * Must match the type of target: 0 needs a CrystalAwardListDialog and any other value needs a
     * UserHomeActivity, or the cast in onClick fails.
     */
    public final int kind;

    public final Object target;

    public CrystalDialogClickListener(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CrystalAwardListDialog) target).dismiss();
                break;
            default:
                UserHomeInfo info = ((UserHomeActivity) target).userHomeInfo;
                // Nothing happens while the profile info is null or when no room provider is
                // registered.
                if (info != null) {
                    IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                    if (roomProvider != null)
                        roomProvider.inviteUser(info);
                }

        }
    }
}
