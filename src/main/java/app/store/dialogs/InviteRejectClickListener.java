/*
 * Handles clicks for two targets chosen by kind. 0 finishes a StoreMyGoodsActivity. Any other
 * value handles a rejected invitation in a BecomeInviterDialog. For the dialog, it starts
 * dismissAfterInvite in the dialog's lifecycle scope when the inviter's user id is known. It then
 * reports a statistics event with the room id, the host id and an operate type of "invite".
 */
package app.store.dialogs;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog;
import club.dratenia.mgvoice.m_room.room.dialog.InviteDismissActionKt;
import club.dratenia.mgvoice.store.my.StoreMyGoodsActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class InviteRejectClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Must match the target's real type, because each branch casts it; a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public InviteRejectClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        switch (kind) {
            case 0 -> {
                StoreMyGoodsActivity activity = (StoreMyGoodsActivity) this.target;
                activity.finish();
            }
            default -> {
                BecomeInviterDialog becomeInviterDialog = (BecomeInviterDialog) this.target;
                // getInviterInfo() is dereferenced directly, so it must be non-null when this
                // branch runs.
                User user = becomeInviterDialog.getInviterInfo().getUser();
                if (user != null) {
                    String str2 = user.id;
                    if (str2 != null) {
                        // The user id is captured in the coroutine so that dismissAfterInvite
                        // receives the inviter's id.
                        LifecycleOwnerKt.getLifecycleScope(becomeInviterDialog).launchWhenCreated((scope, continuation) -> InviteDismissActionKt.dismissAfterInvite(becomeInviterDialog, str2, continuation));
                    }
                }
                // The event is sent even when no user id was found. getFullRoom() must be
                // non-null, because it is dereferenced twice.
                String id = becomeInviterDialog.getFullRoom().id;
                String str3 = null;
                if (id != null) {
                    str = id;
                }
                // A missing room id goes into the event map as a null value rather than being left
                // out.
                Pair roomIdPair = new Pair("torririx_roomId_var", str);
                String creator_id = becomeInviterDialog.getFullRoom().creator_id;
                if (creator_id != null) {
                    str3 = creator_id;
                }
                // The map holds three entries: room id, host id taken from creator_id, and the
                // fixed operate type.
                Map params = MapsKt.mapOf(roomIdPair, new Pair("torririx_hostId_var", str3), new Pair("torririx_operateType_var", "invite"));
                SalamStatManager.getInstance().statEvent("torririx_rejectInviteUpMic", params);
            }
        }
    }
}
