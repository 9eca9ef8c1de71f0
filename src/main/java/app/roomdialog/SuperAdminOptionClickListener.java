/*
 * Opens the follow-up dialog for the tapped super-admin room option. Every dialog gets its own
 * Bundle carrying the room id or a message, and is shown on the option sheet's activity. For the
 * deletion confirm, the chosen code and room id go to SuperAdminConfirmAction, which runs when the
 * user confirms.
 */
package app.roomdialog;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import chat.list.ItemClickSupport;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminOptionDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog;

import app.common.resource.ResourceHelper;

/**
 * The room super-admin sheet's option taps: the option code at the tapped position (the codes the
 * sheet's adapter lists) opens the warn dialog (0), the ban dialog (1), a confirm for the
 * deletion SuperAdminConfirmAction runs (2 to 5), or the edit limit dialog (6), each for the
 * sheet's room.
 */
public final class SuperAdminOptionClickListener implements ItemClickSupport.OnItemClickListener {
    public final SuperAdminOptionDialog dialog;

    public SuperAdminOptionClickListener(SuperAdminOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(RecyclerView view, int position) {
        String roomId = dialog.getRoomId();
        // A negative position never reaches getItem and gives a null item.
        Object item = position >= 0 ? dialog.getAdapter().getItem(position) : null;
        // A missing room id or a non-Integer item ends the tap without opening anything.
        if (roomId == null || !(item instanceof Integer)) {
            return;
        }
        int code = (Integer) item;
        BaseDialogFragment next;
        Bundle bundle = new Bundle();
        if (code == 0) {
            next = new SuperAdminWarnDialog();
            bundle.putString("room_id", roomId);
        } else if (code == 1) {
            next = new BanRoomDialog();
            bundle.putString("room_id", roomId);
        } else if (code >= 2 && code <= 5) {
            // Indexed by code - 2, so the label order must follow the codes; for example, code 3
            // gives labels[1], delete_cover_image.
            int[] labels = {R.string.delete_room_name, R.string.delete_cover_image,
                    R.string.delete_announcement, R.string.delete_room_say_hi};
            ConfirmDialog confirm = new ConfirmDialog();
            bundle.putString("message", ResourceHelper.getString(labels[code - 2]));
            // The listener gets the code, so one action class can cover all four deletions.
            confirm.listener = new SuperAdminConfirmAction(code, dialog, roomId);
            next = confirm;
        } else if (code == 6) {
            next = new LimitRoomEditDialog();
            // The limit dialog reads "key_room_id", unlike the "room_id" key used by the warn and
            // ban dialogs.
            bundle.putString("key_room_id", roomId);
        } else {
            // Codes outside 0..6 return before any arguments are set or any dialog is shown.
            return;
        }
        // The arguments are attached before show, and all branches share this one call.
        next.setArguments(bundle);
        next.show(dialog.getActivity());
    }
}
