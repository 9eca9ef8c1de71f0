/*
 * When invoked, opens the contributions dialog for one mic seat. It passes the seat's diamond
 * string, the room id, the room creator id and the seat user as arguments. As a no-argument
 * function object, it can be handed to anything expecting a plain callback.
 */
package app.room.mic2

import androidx.appcompat.app.AppCompatActivity
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView

class ContributionDialogLauncher(
    private val room: FullRoomBean,
    private val micBean: RoomMicBean,
    private val micContainer: MicContainerView
) : () -> Unit {
    override fun invoke() {
        val roomId = room.id
        // This is null when the seat has no diamond info, and it is passed on as is.
        val micStar = micBean.diamondInfo?.diamondStr
        val user = micBean.user
        val creatorId = room.creator_id
        val dialog = ContributionsDialogFragment()
        val bundle = BundleUtils.createBundle(
            "diamond_count", micStar,
            "room_id", roomId
        )
        bundle.putString("host_id", creatorId)
        bundle.putParcelable("user", user)
        dialog.arguments = bundle
        // The cast throws if the container's context is not an AppCompatActivity.
        dialog.show(micContainer.context as AppCompatActivity)
    }
}
