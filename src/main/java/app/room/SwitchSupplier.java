/*
 * Builds one of three objects on request, chosen by kind. Kind 0 makes a RoomGuideHandler from the
 * target RoomActivity, giving it a RoomContext with the room id, the host id, the activity and a
 * SoftReference to it. Kind 1 returns the target Context's audio service as an AudioManager. Any
 * other kind builds a ConfirmDialog that asks to delete the family name, wired to a
 * DeleteNameListener on the target FamilyMoreDialog.
 */
package app.room;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.room.contract.RoomContext;
import app.room.dialogs.RoomGuideHandler;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object audioManager;
        int kind = this.kind;
        Object result = null;
        if (kind != 0) {
            // Every kind other than 0 and 1 lands here, so such a supplier must be built with a
            // FamilyMoreDialog target.
            if (kind != 1) {
                FamilyMoreDialog familyMoreDialog = (FamilyMoreDialog) this.target;
                Context context = familyMoreDialog.getContext();
                // With no context or no resources, no dialog is built and null is returned.
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        String string = resources.getString(R.string.family_name_delete_confirm);
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        result = confirmDialog;
                        Bundle bundle = new Bundle();
                        bundle.putString("message", string);
                        bundle.putBoolean("more_lines", true);
                        confirmDialog.setArguments(bundle);
                        confirmDialog.listener = new FamilyMoreDialog.DeleteNameListener(familyMoreDialog);
                    }
                }
                return result;
            }
            Object systemService = ((Context) this.target).getSystemService("audio");
            // The instanceof check also turns a null service into a null result instead of a cast
            // error.
            if (systemService instanceof AudioManager) {
                audioManager = (AudioManager) systemService;
            } else {
                audioManager = null;
            }
            return audioManager;
        }
        RoomActivity roomActivity = (RoomActivity) this.target;
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(roomActivity);
        String roomId = roomActivity.roomId;
        String userId = roomActivity.getHostId();
        return new RoomGuideHandler(new RoomContext(roomId, userId, roomActivity, new SoftReference<>(roomActivity)), roomActivity);
    }
}
