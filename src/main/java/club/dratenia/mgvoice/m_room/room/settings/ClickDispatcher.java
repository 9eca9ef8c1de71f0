/*
 * Routes a view click to one of three actions picked by the type code: closing a
 * RoomMicCountActivity, dismissing a DialogAnniversaryGift, or opening a
 * SuperAdminPolicyActivity's effective-rule dialog.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.dialog.DialogAnniversaryGift;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity;

// Shared click listener; the type tells which owner it acts on.
public final class ClickDispatcher implements View.OnClickListener {

    public final int type;

    /**
     * Cast in onClick to the class that matches type, so an owner of the wrong class throws
     * ClassCastException on the first click.
     */
    public final Object owner;

    public ClickDispatcher(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RoomMicCountActivity) this.owner).finish();
                return;
            case 1:
                ((DialogAnniversaryGift) this.owner).dismiss();
                return;
            // Any type other than 0 or 1 lands here, for example 2 or -1.
            default:
                ((SuperAdminPolicyActivity) this.owner).showEffectiveRuleDialog();
                return;
        }
    }
}
