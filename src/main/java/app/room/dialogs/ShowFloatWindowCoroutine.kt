/*
 * Minimises a room into a floating view. When the room has a creator and the user is in the room,
 * it first saves participation stats to RoomStatReporter's store: mic start time, mic state, role,
 * room id, creator and identity. It then leaves the room. The MiniRoomView is created only once
 * per FloatingWindowManager and added to the manager's current layout. A new MiniRoomCallback is
 * set as the view's callback on every call, even when the view already existed.
 */
package app.room.dialogs

import android.view.Gravity
import android.widget.FrameLayout
import app.common.context.AppContextHolder
import app.floating.FloatingWindowManager
import app.room.contract.RoomController
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.minimize.floatingview.MiniRoomView
import storage.KeyValueStore

fun showFloatWindowCoroutine(
  roomViewModel: RoomController,
  handler: RoomDialogController,
  room: FullRoomBean
) {

  val roomInfo = roomViewModel.roomInfo
  val creatorId = roomInfo?.creator_id
  if (creatorId != null) {
    val roomUser = roomViewModel.userInRoom
    if (roomUser != null) {
      RoomStatReporter.spUtils.apply {
        putLong(
          "key_involvement_start_time",
          RoomStatReporter.upMicStartTime
        )
        putBoolean("key_is_on_mic", RoomStatReporter.isOnMic)
        putString("key_involvement_role", RoomStatReporter.roomRole)
        putString("key_last_room_id", RoomStatReporter.currentRoomId)
        putString("key_creator_id", creatorId)
        // A null role leaves any identity saved earlier unchanged.
        roomUser.role?.let { putString("key_identity", it) }
      }
    }
  }

  handler.leaveRoom()
  val floatingManager = FloatingWindowManager.getInstance()
  val roomId = room.id
  val roomImageUrl = room.icon
  val context = AppContextHolder.context
  // Create the floating mini room view only once and attach it to the container
  synchronized(floatingManager) {
    if (floatingManager.miniRoomView == null) {
      // minimized mirrors whether the mini room guide flag has been set.
      floatingManager.minimized =
        KeyValueStore.getInstance("").getBoolean("key_had_show_mini_room_guide", false)
      val miniRoomView = MiniRoomView(context.applicationContext)
      floatingManager.miniRoomView = miniRoomView
      miniRoomView.tag = -1599865026
      miniRoomView.roomId = roomId
      miniRoomView.roomImageUrl = roomImageUrl
      val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
      )
      // Pinned to the bottom end corner, with the manager's float margin on the start, end and
      // bottom.
      params.gravity = Gravity.END or Gravity.BOTTOM
      val margin = floatingManager.floatMargin
      params.marginStart = margin
      params.marginEnd = margin
      params.bottomMargin = margin
      miniRoomView.layoutParams = params
      miniRoomView.miniRoomListener = MiniRoomCallback()
      floatingManager.currentLayout?.addView(miniRoomView)
    }
  }
  floatingManager.miniRoomView?.callback = MiniRoomCallback()
}
