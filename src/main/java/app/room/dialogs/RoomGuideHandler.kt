/*
 * Runs the one-time guides of a room screen in a chain. showInputGuide shows a guide dialog over
 * the input area the first time and marks it as shown at once. On later calls it goes straight to
 * tryShowShareGuide. When the input guide is dismissed, DismissHideListener receives this handler
 * with the same login flag and share button. tryShowShareGuide runs only for users who have
 * registered or logged in. It shows a tip popup just below the share button, lines the popup's
 * arrow up with the button's centre, and records that the tip was shown.
 */
package app.room.dialogs

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.chat.view.isRtl
import app.common.resource.ResourceHelper
import app.guide.MiniRoomCloseCallback
import app.image.DpConverter
import app.room.contract.RoomContext
import app.room.contract.RoomView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import kotlinx.coroutines.delay
import storage.KeyValueStore
import com.blankj.utilcode.util.ScreenUtils

class RoomGuideHandler(
  val roomModel: RoomContext,
  val roomController: RoomView
) {

  fun showInputGuide(
    hadRegisterOrLogin: Boolean,
    fragmentManager: FragmentManager,
    inputLayoutLM: Rect,
    shareBtn: View?
  ) {
    // The flags live in the store opened with an empty name, which also holds the share guide and
    // mini room guide flags.
    val hadShow = KeyValueStore.getInstance("")
      .getBoolean("key_had_show_room_input_guide", false)
    if (hadShow) {
      tryShowShareGuide(shareBtn, hadRegisterOrLogin)
    } else {
      // Set before the dialog is shown, so the input guide counts as seen even if it is never
      // closed through onClose.
      KeyValueStore.getInstance("").putBoolean("key_had_show_room_input_guide", true)
      val tips =
        ResourceHelper.getString2(R.string.guide_tips_room_input)
      val baseGuideDialog =
        BaseGuideDialog.Factory.newInstance(inputLayoutLM, tips, inputLayoutLM.height() / 2f, 48)
      baseGuideDialog.presenter = object : MiniRoomCloseCallback {
        // Closing the guide resets the room view state and reports a sendWord guide operation as
        // success.
        override fun onClose() {
          roomController.resetState()
          val map =
            hashMapOf("torririx_operateType_var" to "sendWord", "torririx_operateResult_var" to "success")
          SalamStatManager.getInstance().statEvent("torririx_newGuideOperate", map)
        }
      }
      baseGuideDialog.observer = GuideObserver()
      baseGuideDialog.setOnDismissListener(
        DismissHideListener(this, hadRegisterOrLogin, shareBtn)
      ).show(fragmentManager, null)
    }
  }

  fun tryShowShareGuide(shareBtn: View?, hadRegisterOrLogin: Boolean) {
    // Returns without setting the flag, so the share guide stays pending for a later call.
    if (!hadRegisterOrLogin) {
      return
    }
    val hadShow = KeyValueStore.getInstance("")
      .getBoolean("key_had_show_share_room_guide", false)
    if (hadShow) {
      return
    }
    val weakContext = roomModel.contextRef
    val owner = weakContext.get()
    // If the referenced owner is gone, the guide is skipped and not marked as shown.
    val lifecycleCoroutineScope = owner?.lifecycleScope ?: return
    // launchWhenStarted waits until the owner is started, and the 100 ms delay means the button's
    // window position is read only after a short wait.
    lifecycleCoroutineScope.launchWhenStarted {
      delay(100)
      if (shareBtn != null) {
        val context = shareBtn.context
        val btnLocation = intArrayOf(0, 0)
        shareBtn.getLocationInWindow(btnLocation)
        val inflater = LayoutInflater.from(context)
        val tipsView =
          inflater.inflate(R.layout.popup_window_share_room_tips, null)
        val arrowView = tipsView.findViewById<View>(R.id.iv_tips_arrow_right)
        val popUpWindow = PopupWindow(context.applicationContext)
        popUpWindow.contentView = tipsView
        popUpWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popUpWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popUpWindow.isOutsideTouchable = true
        popUpWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val parent = shareBtn.parent as ViewGroup
        val xOffset: Int
        // xOffset becomes the arrow's end margin. It is the distance from the button centre to the
        // screen's end edge, minus half the arrow width and the tips margin. LTR example: screen
        // 1080, button left 900, width 100 gives distance 80 and centre 130. With arrow 20 and
        // margin 16 the result is 130 - 10 - 16 = 104. In RTL the end edge is the left, so the
        // left coordinate is used directly.
        xOffset = if (isRtl(shareBtn.context)) {
          val left = btnLocation[0]
          val shareBtnCenterX = left + shareBtn.width / 2
          shareBtnCenterX - ResourceHelper.getDimensionPixelSize2(R.dimen.room_share_tips_arrow_width) / 2 - ResourceHelper.getDimensionPixelSize2(
            R.dimen.room_share_tips_margin_end
          )
        } else {
          val distance = ScreenUtils.getScreenWidth() - (btnLocation[0] + shareBtn.width)
          val shareBtnCenterX = distance + shareBtn.width / 2
          shareBtnCenterX - ResourceHelper.getDimensionPixelSize2(R.dimen.room_share_tips_arrow_width) / 2 - ResourceHelper.getDimensionPixelSize2(
            R.dimen.room_share_tips_margin_end
          )
        }
        val params =
          arrowView.layoutParams as? ConstraintLayout.LayoutParams
        // If the arrow's params are not ConstraintLayout params, the cast yields null and no
        // margin is set.
        params?.marginEnd = xOffset
        arrowView.layoutParams = params
        tipsView.setOnClickListener(
          ShareGuideClickListener(popUpWindow, this@RoomGuideHandler)
        )

        // END|TOP places the popup 10 dp from the window's end edge, with its top at the button's
        // bottom.
        popUpWindow.showAtLocation(
          parent, Gravity.END or Gravity.TOP,
          DpConverter.dpToPx(10),
          btnLocation[1] + shareBtn.height
        )
      }
      // Also runs when shareBtn is null, so a missing button still uses up the one-time guide.
      KeyValueStore.getInstance("").putBoolean("key_had_show_share_room_guide", true)
    }
  }
}
