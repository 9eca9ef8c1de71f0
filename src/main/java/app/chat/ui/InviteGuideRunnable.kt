/*
 * Shows a full-screen guide popup for the invite button in the chat bottom bar. It reads the
 * button's window position and inflates the guide layout. It builds a transparent popup that
 * dismisses when its content is tapped. It posts a positioning task with the anchor's location,
 * views and parent; because the content is not yet attached, that task runs once showing the popup
 * attaches it.
 */
package app.chat.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import chat.dialog.PopupPositionTask
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView
import java.lang.ref.WeakReference

class InviteGuideRunnable(val chatBottomView: ChatBottomView) : Runnable {
    override fun run() {

        // If the binding or the invite view is absent, nothing is built or shown.
        chatBottomView.binding?.chatInviteToMine?.let {

            val rect = Rect()
            it.getGlobalVisibleRect(rect)

            val context = chatBottomView.context

            val weakReference: WeakReference<Context> = WeakReference<Context>(context)

            val location = intArrayOf(0, 0)
            // Window coordinates of the button, for example (900, 1700), are handed to the
            // positioning task as parentX and parentY.
            it.getLocationInWindow(location)

            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_guide_invite_to_mine, null)

            val arrow = contentView.findViewById<View>(R.id.guide_dialog_arrow)

            val tips = contentView.findViewById<View>(R.id.dialog_guide_tips)

            val popupWindow = PopupWindow(context.applicationContext)
            popupWindow.contentView = contentView
            popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.isOutsideTouchable = false
            popupWindow.setBackgroundDrawable(ColorDrawable(0))
            val parent: ViewGroup = it.parent as ViewGroup
            val parentX = location[0]
            val parentY = location[1]

            val width = it.width
            val height = it.height
            contentView.setOnClickListener(
                PopupDismissListener(
                    popupWindow
                )
            )
            contentView.post(
                PopupPositionTask(
                    contentView,
                    popupWindow,
                    parentX,
                    it,
                    tips,
                    arrow,
                    weakReference,
                    parent,
                    context,
                    parentY
                )
            )
            // The content starts invisible; nothing in this runnable makes it visible again.
            contentView.visibility = View.INVISIBLE
            val activity = weakReference.get()
            // Showing is skipped unless the context is an activity that is neither finishing nor
            // destroyed; the posted task stays queued on the unattached content.
            if ((activity !is Activity) || activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            popupWindow.showAtLocation(
                parent,
                Gravity.END or Gravity.TOP,
                0, 0
            )
        }
    }

}
