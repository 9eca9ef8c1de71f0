/*
 * Click handler chosen by kind. Kind 0 opens the room edit route for a RoomInfoDialog's room and
 * then closes the dialog. Any other kind opens a wheel picker of the OvoSettingsActivity's call
 * types with the current choice preselected, and the picker's selection goes to a
 * TypeSelectListener bound to the same activity.
 */
package app.room.info;

import android.view.View;

import app.ui.actions2.TypeDescriptionProvider;
import app.ui.actions2.TypeSelectListener;
import app.about.handlers.RouteHelper;
import app.common.resource.WheelPickerDialog;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;
import club.dratenia.mgvoice.ovo.call.model.OvoSettings;
import club.dratenia.mgvoice.ovo.call.model.OvoType;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;

import java.util.Iterator;
import java.util.List;

public final class RoomEditOrOvoSettingsListener implements View.OnClickListener {
    
    public final int kind;
    public final Object target;
    
    public RoomEditOrOvoSettingsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RoomInfoDialog dialog = (RoomInfoDialog) target;
                BaseRoomBean roomBean = dialog.getRoomBean();
                // Without a room bean, nothing happens and the dialog stays open.
                if (roomBean != null) {
                    RouteHelper.buildPostcard("/room/room_edit").withString("room_id", roomBean.id.toString()).navigation();
                    dialog.dismiss();
                }
            }
            return;
            default: {
                OvoSettingsActivity owner = (OvoSettingsActivity) target;
                OvoSettings settings = owner.settings;
                // With null settings, the click is ignored.
                if (settings != null) {
                    List<OvoType> ovoTypes = settings.getOvoTypes();
                    Iterator<OvoType> iterator = ovoTypes.iterator();
                    // selectedPrice counts the position of the type being checked; selectedIndex
                    // is the position the picker opens on.
                    int selectedIndex = 0;
                    int selectedPrice = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            // no type matches the current selection
                            selectedPrice = -1;
                            break;
                        }
                        OvoType ovoType = iterator.next();
                        Integer num = owner.selectedPrice;
                        int type = ovoType.getType();
                        // Compares the activity's selectedPrice with each type's getType value; a
                        // null selectedPrice matches nothing.
                        if (num != null && num == type) {
                            break;
                        }
                        selectedPrice++;
                    }
                    // For example, types with getType values 10, 20 and 30 and a selectedPrice of
                    // 20 stop the loop at position 1, so the picker opens on the second entry. No
                    // match leaves it on the first.
                    if (selectedPrice != -1) {
                        selectedIndex = selectedPrice;
                    }
                    WheelPickerDialog<OvoType> wheelPickerDialog = new WheelPickerDialog<>(owner, ovoTypes, selectedIndex, new TypeDescriptionProvider());
                    wheelPickerDialog.onSelectListener = new TypeSelectListener(owner);
                    wheelPickerDialog.show();
                    return;
                }
            }
            return;
        }
    }
}
