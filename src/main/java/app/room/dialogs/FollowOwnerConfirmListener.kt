package app.room.dialogs

import androidx.lifecycle.lifecycleScope
import app.net.followUser
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog

class FollowOwnerConfirmListener(
  private val handler: RoomDialogController,
  private val room: FullRoomBean?
) : ConfirmDialog.ButtonListener() {
  /**
   * Both handlers return false; the quit toast follows whether or not the user follows.
   */
  override fun onCancel(dialog: ConfirmDialog): Boolean {
    handler.getRoomActivity()?.showToast("quit")
    return false
  }

  override fun onOk(dialog: ConfirmDialog): Boolean {
    // Runs only once the activity is at least created; with no creator id it returns before the
    // follow and the quit toast.
    handler.activity.lifecycleScope.launchWhenCreated {
      val roomOwnerUid = room?.creator_id ?: return@launchWhenCreated
      val result = followUser(roomOwnerUid)
      if (result.successFul) {
        result.simpleToast(R.string.follow_success)
        // The follow event is logged only when the request succeeds.
        traceFollowFromRoom(roomOwnerUid)
      }
      // Shown after the request finishes, whether it succeeded or failed.
      handler.getRoomActivity()?.showToast("quit")
    }
    return false
  }

  private fun traceFollowFromRoom(roomOwnerUid: String) {
    val params = LinkedHashMap<String, Any>()
    params["torririx_operateType_var"] = "follow"
    params["torririx_beUserId_var"] = roomOwnerUid
    params["torririx_followScene_var"] = "quitGuide"
    SalamStatManager.getInstance().statEvent("torririx_followOperate", params)
  }
}
