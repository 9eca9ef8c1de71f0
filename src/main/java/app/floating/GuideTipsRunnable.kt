/*
 * Places the floating mini-room view on screen and, if the room is not yet minimized, shows a
 * one-time guide dialog pointing at it. X snaps to the left or right margin based on the saved
 * touch-up X, or on floatingEnabled when none is saved. Y comes from the saved touch-up Y or from
 * a default above the tab panel. The dialog gets the view's visible rectangle shrunk by the
 * margin, and a dismiss presenter built from the same controller. Afterwards minimized is set and
 * a stored flag records that the guide was shown.
 */
package app.floating

import app.setting.actions.UserBlackLoadListener
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import app.common.resource.ResourceHelper
import storage.KeyValueStore

class GuideTipsRunnable(val controller: FloatingWindowManager, val rootView: FrameLayout) : Runnable {

    override fun run() {
        val controller = controller
        val windowWidth = controller.floatWindowWidth
        // The value from topInset is used as the horizontal extent for left/right snapping.
        val screenWidth = controller.topInset
        val normalMargin = controller.floatMargin
        if (controller.isAttached()) {
            // 设置位置
            val navigatorHeight = controller.floatWindowHeight
            val tabPanelHeight = controller.tabPanelHeight
            val lastX = KeyValueStore.getInstance("").prefs.getFloat("key_floating_view_touch_up_x", -1.0f)
            // -1 means no saved position; e.g. with screenWidth 1080, lastX 700 is past 540, so
            // the view snaps right to 1080 - windowWidth - normalMargin.
            if (lastX != -1.0f) {
                if (lastX > (screenWidth / 2f)) {
                    controller.miniRoomView.x = (screenWidth - windowWidth - normalMargin).toFloat()
                } else {
                    controller.miniRoomView.x = normalMargin.toFloat()
                }
            } else if (controller.floatingEnabled) {
                controller.miniRoomView.x = normalMargin.toFloat()
            } else {
                controller.miniRoomView.x = (screenWidth - windowWidth - normalMargin).toFloat()
            }
            var lastY = KeyValueStore.getInstance("").prefs.getFloat("key_floating_view_touch_up_y", -1.0f)
            // Default Y keeps the view above the tab panel, the navigator height and the margin,
            // e.g. 2000 - 150 - 200 - 30 = 1620.
            if (lastY == -1.0f) {
                lastY = (rootView.height - tabPanelHeight - navigatorHeight - normalMargin).toFloat()
                controller.miniRoomView.y = lastY
            } else {
                controller.miniRoomView.y = lastY
            }
            val container = rootView
            // Only the non-minimized state leads to the guide, so it is not shown again once
            // minimized is set below.
            if (!controller.minimized && controller.miniRoomView != null) {
                val rect = Rect()
                controller.miniRoomView.getGlobalVisibleRect(rect)
                // Shrink the highlight by normalMargin on every side; the radius passed below is
                // half of this shrunk height.
                rect.top += normalMargin
                rect.bottom -= normalMargin
                rect.left += normalMargin
                rect.right -= normalMargin
                if (container.context is FragmentActivity) {
                    val tips = ResourceHelper.getString(R.string.guide_tips_room_input)
                    val fragment = BaseGuideDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("intent_key_rect", rect)
                    bundle.putString("intent_key_tips", tips)
                    bundle.putFloat("intent_key_radius", rect.height() / 2f)
                    // The tips triangle goes below when the view's y is past half of bottomInset.
                    bundle.putBoolean("intent_key_triangle_below_tips", controller.miniRoomView.y > (controller.bottomInset / 2f))
                    bundle.putBoolean("intent_key_hide_confirm_and_not_click_dismiss", false)
                    bundle.putBoolean("intent_key_is_in_queue", false)
                    fragment.arguments = bundle
                    fragment.presenter = UserBlackLoadListener(controller)
                    fragment.show(container.context as FragmentActivity)
                }
                // Set even when the context is not a FragmentActivity, so later runs skip this
                // block either way.
                controller.minimized = true
                KeyValueStore.getInstance("").put("key_had_show_mini_room_guide", true)
            }
        }
    }
}
