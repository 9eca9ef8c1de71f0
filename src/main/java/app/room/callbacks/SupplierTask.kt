/*
 * Lazy supplier that returns one of three things chosen by actionType: the three avatar views of
 * ThreeInterestedUsersView, the preview type of AnimPreviewDialog, or a new RoomEventDispatcher
 * wired to a RoomActivity. The owner must match the type its branch casts to.
 */
package app.room.callbacks

import club.dratenia.mgvoice.core.anim.AnimPreviewDialog
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.widget.ThreeInterestedUsersView
import app.events.RoomEventDispatcher

class SupplierTask(
    val owner: Any,
    val actionType: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                val threeInterestedUsersView = owner as ThreeInterestedUsersView
                // The avatars are returned in order, avatar1 through avatar3, as a fixed-size
                // list.
                val array = arrayOf(
                    threeInterestedUsersView.avatar1,
                    threeInterestedUsersView.avatar2,
                    threeInterestedUsersView.avatar3
                )
                return array.asList()
            }

            1 -> {
                val arguments = (owner as AnimPreviewDialog).getArguments()
                // The type comes from the "type" argument. A missing bundle or key yields "mp4".
                if (arguments != null) {
                    val string = arguments.getString("type")
                    if (string != null) {
                        return string
                    }
                }
                return "mp4"
            }

            else -> {
                // Every other actionType builds a fresh dispatcher on each call. The same activity
                // fills the owner, roomManager and delegate roles.
                val activity = owner as RoomActivity
                val roomEventDispatcher = RoomEventDispatcher()
                roomEventDispatcher.owner = activity
                roomEventDispatcher.roomManager = activity
                roomEventDispatcher.delegate = activity
                return roomEventDispatcher
            }
        }
    }
}
