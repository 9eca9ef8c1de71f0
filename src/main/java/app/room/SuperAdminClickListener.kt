/*
 * Opens SuperAdminOptionDialog on click, handing it the current room id under the "room_id"
 * argument key. Nothing is checked first, so each click creates and shows a new dialog.
 */
package app.room

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminOptionDialog

class SuperAdminClickListener(val activity: RoomActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val roomId = activity.roomId
        val superAdminOptionDialog = SuperAdminOptionDialog()
        val bundle = Bundle()
        bundle.putString("room_id", roomId)
        superAdminOptionDialog.arguments = bundle
        superAdminOptionDialog.show(activity)
    }
}
