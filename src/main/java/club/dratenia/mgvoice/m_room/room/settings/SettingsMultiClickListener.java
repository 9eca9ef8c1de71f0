/*
 * Shared click listener dispatching on the constructor integer. 0 saves the room notice, 1 starts
 * medal activation from a gift medal tip, and other values open the super-admin mic count records
 * screen. Each branch casts the target, so it must match the type.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.dialog.DialogGiftMedalTip;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityNoticeEditBinding;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountRecordsActivity;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import app.dialog2.MedalActivateCoroutineKt;
import text.StringUtils;
import kotlin.Pair;

public final class SettingsMultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public SettingsMultiClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Editable editable = null;
        Object obj = this.target;
        switch (this.type) {
            // Reads the title and description from the binding, trims both, stores the title in
            // announceText and sends both to loadRoom.
            case 0: {
                RoomNoticeEditActivity activity = (RoomNoticeEditActivity) obj;
                RoomActivityNoticeEditBinding binding = activity.binding;
                TextView titleEdit;
                Editable editableText;
                if (binding != null && (titleEdit = binding.titleEdit) != null) {
                    editableText = titleEdit.getEditableText();
                } else {
                    editableText = null;
                }
                // announceText is set before the room check, so it changes even when no request is
                // sent.
                activity.announceText = StringUtils.trim(String.valueOf(editableText)).toString();
                RoomActivityNoticeEditBinding binding1 = activity.binding;
                if (binding1 != null) {
                    TextView descEdit = binding1.descEdit;
                    if (descEdit != null) {
                        editable = descEdit.getEditableText();
                    }
                }
                String content = StringUtils.trim(String.valueOf(editable)).toString();
                BaseRoomBean room = activity.room;
                // Without a room or room id, nothing is sent to loadRoom.
                if (room != null) {
                    String id = room.id;
                    if (id != null) {
                        String title;
                        // Null title or content becomes an empty string, so both announce keys are
                        // in every request map.
                        activity.loadRoom(id,
                                MapsKt.hashMapOf(new Pair("announce_title", (title = activity.announceText) == null ? "" : title),
                                new Pair("announce_content", content == null ? "" : content)));
                    }
                }
                return;
            }
            case 1: {
                DialogGiftMedalTip tip = (DialogGiftMedalTip) obj;
                // Only a tip with a medal id and mode 2 launches activation; a null mode, any
                // other mode or a null medal id does nothing.
                if (tip.getMedalId() != null) {
                    Integer mode = tip.getMode();
                    if (mode != null && mode.intValue() == 2) {
                        // Runs in the tip's lifecycle scope, so it is cancelled when the tip's
                        // lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tip), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MedalActivateCoroutineKt.MedalActivateCoroutine(tip, continuation));
                    }
                }
                return;
            }
            default: {
                // The activity serves as the Context both for building the Intent and for starting
                // it.
                Context context = (SuperAdminSendMicCountActivity) obj;
                context.startActivity(new Intent(context, SuperAdminSendMicCountRecordsActivity.class));
                return;
            }
        }
    }
}
