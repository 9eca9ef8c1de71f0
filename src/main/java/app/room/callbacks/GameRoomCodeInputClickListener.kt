/*
 * Opens GameRoomEditCodeDialog in "input" mode on click. It fills the same argument keys as the
 * edit listener. It registers no listener with the activity and attaches no dismiss listener, so
 * nothing runs here when the dialog closes.
 */
package app.room.callbacks

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.m_room.model.GameRoomInfoModel
import club.dratenia.mgvoice.m_room.room.dialog.GameRoomEditCodeDialog
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView

class GameRoomCodeInputClickListener(
    val model: GameRoomInfoModel,
    val codeView: GameRoomCodeView,
    val roomId: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = codeView.getContext()
        val activity = if (context is FragmentActivity) context else null
        // If the code view's context is not a FragmentActivity, the click is ignored.
        if (activity != null) {
            val gameName: String = model.gameName ?: ""
            // A null game name or room code falls back to an empty string. The room code fills the
            // creator id slot.
            val creatorId: String = codeView.roomCode ?: ""
            val code = model.code
            val dialog = GameRoomEditCodeDialog()
            val bundle = BundleUtils.createBundle("data_game_name", gameName, "data_room_id", roomId)
            bundle.putString("data_game_code", code)
            bundle.putString("data_creator_id", creatorId)
            // "input" is the only argument that differs from the edit listener.
            bundle.putString("data_stat_operate", "input")
            dialog.setArguments(bundle)
            dialog.show(activity)
        }
    }
}
