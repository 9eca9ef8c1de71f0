/*
 * On click, opens GameRoomEditCodeDialog in "edit" mode. Its arguments come from the room model,
 * the code view and the room id. A GameRoomCodeDismissListener bound to the same code view is
 * attached before the dialog is shown.
 */
package app.room.callbacks

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.helper.ListenerRegistry
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.m_room.model.GameRoomInfoModel
import club.dratenia.mgvoice.m_room.room.dialog.GameRoomEditCodeDialog
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView

class GameRoomCodeEditClickListener(
    val model: GameRoomInfoModel,
    val codeView: GameRoomCodeView,
    val roomId: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = codeView.getContext()
        // The click does nothing unless the view's context is a FragmentActivity, because the
        // dialog is shown with that activity.
        val activity = if (context is FragmentActivity) context else null
        if (activity != null) {
            val context2 = codeView.getContext()
            // When the same context also implements ListenerRegistry, a null listener is
            // registered with it before the dialog opens.
            val iListenerRegistry = if (context2 is ListenerRegistry) context2 else null
            if (iListenerRegistry != null) {
                iListenerRegistry.addListener(null)
            }
            // A missing game name or room code is sent as an empty string. The model's code is
            // passed without a default, and the view's room code goes in under the creator id key.
            val gameName: String = model.gameName ?: ""
            val creatorId: String = codeView.roomCode ?: ""
            val code = model.code
            val dialog = GameRoomEditCodeDialog()
            val bundle = BundleUtils.createBundle("data_game_name", gameName, "data_room_id", roomId)
            bundle.putString("data_game_code", code)
            bundle.putString("data_creator_id", creatorId)
            // "edit" sets the dialog's operation; the input listener sends "input" for the same
            // dialog.
            bundle.putString("data_stat_operate", "edit")
            dialog.setArguments(bundle)
            dialog.setOnDismissListener(GameRoomCodeDismissListener(codeView))
                .show(activity)
        }
    }
}
