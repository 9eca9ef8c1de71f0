/*
 * Forwards a click to RoomInfoDialog's static showAvatarPreview for the captured dialog.
 */
package app.room.info;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;

public final class RoomInfoActionListener implements View.OnClickListener {
    public final RoomInfoDialog dialog;
    
    public RoomInfoActionListener(RoomInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        RoomInfoDialog.showAvatarPreview(dialog);
    }
}
