/*
 * On click, records a room PK cancel stat event with the wait dialog's room id and a reject
 * result. It then runs cancelWait in a coroutine on the dialog's view lifecycle scope.
 */
package app.fenrilia.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKWaitDialog
import kotlinx.coroutines.launch

class PkCancelClickListener(private val dialog: RoomPKWaitDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null room id is sent in the stat map as an empty string.
        val roomId = dialog.roomId ?: ""
        val statMap = hashMapOf<String, Any>(
            Pair("torririx_roomId_var", roomId),
            Pair("torririx_operateResult_var", "reject")
        )
        SalamStatManager.getInstance().statEvent("torririx_roomPkCancel", statMap)
        dialog.viewLifecycleOwner.lifecycleScope.launch { dialog.cancelWait() }
    }
}
