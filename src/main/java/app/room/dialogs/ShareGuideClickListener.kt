/*
 * Click handler for the share tip popup. It calls the room view's onResume2 and then dismisses the
 * popup.
 */
package app.room.dialogs

import android.view.View
import android.widget.PopupWindow

/**
 * 分享按钮 提示
 */
class ShareGuideClickListener(
  private val window: PopupWindow,
  private val handler: RoomGuideHandler
) : View.OnClickListener {

  override fun onClick(v: View) {
    handler.roomController.onResume2()
    window.dismiss()
  }
}
