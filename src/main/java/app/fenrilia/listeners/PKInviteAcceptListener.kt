package app.fenrilia.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKInviteDialog
import kotlinx.coroutines.launch

/**
 * PK invite dialog accept listener. Starts the dialog's acceptInvite on the
 * dialog's view lifecycle scope and reports the accept result.
 */
class PKInviteAcceptListener(private val dialog: RoomPKInviteDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val d = dialog
        // Tying the coroutine to the view lifecycle scope cancels it when the dialog's view is
        // destroyed.
        d.viewLifecycleOwner.lifecycleScope.launch { d.acceptInvite() }
        // The accept is reported right after launching, before the coroutine finishes. A null
        // roomId is sent as an empty string.
        val params = hashMapOf(
            "torririx_roomId_var" to (d.roomId ?: ""),
            "torririx_operateResult_var" to "accept",
        )
        SalamStatManager.getInstance().statEvent("torririx_roomPkInviteResult", params)
    }
}
