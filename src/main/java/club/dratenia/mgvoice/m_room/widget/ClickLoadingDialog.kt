/*
 * Resolves a user id, asks the server whether that user is in a room, and then routes either into
 * that room or into a single chat. The loading dialog is dismissed as soon as the response
 * arrives. roomJoinCallback is told which path was taken: 1 for the room, 2 for the chat.
 */
package club.dratenia.mgvoice.m_room.widget

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.about.handlers.RouteHelper
import app.common.withHttpContext
import app.room.api.getUserStatusInRoom
import app.room.callbacks.ClickDialogUserIdSupplier
import app.room.callbacks.InterestUserClickStatCallback
import app.ui.tabs.FamilyRankTipsInvoker
import app.util3.launchTimeout
import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog
import com.alibaba.android.arouter.launcher.ARouter

class ClickLoadingDialog : AppLoadingDialog() {
    /**
     * Resolved on the first read, which happens in onCreate.
     */
    private val userId: String by lazy(ClickDialogUserIdSupplier(this) as () -> String)
    @JvmField var roomJoinCallback: InterestUserClickStatCallback? = null

    fun openSingleChat() {
        roomJoinCallback?.invoke(2)
        RouteHelper.buildPostcard("/message/single_chat")
            .withString("userId", userId)
            .navigation(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an empty id, the dialog closes without any request or navigation.
        if (userId.isEmpty()) {
            dismiss()
            return
        }
        launchTimeout(
            lifecycleScope.launchWhenCreated {
                // The dismiss comes after the awaited request, so the dialog stays up for the
                // whole call.
                val map = withHttpContext { getUserStatusInRoom(userId) }
                dismiss()
                // Only a Map whose "in_room" is a non-empty String counts as online. For example,
                // {"in_room": "88"} gives (true, "88"), while a missing key, a non-string value or
                // a non-Map response all give (false, "").
                val (isOnline, roomId) = when (map) {
                    !is Map<*, *> -> {
                        false to ""
                    }

                    else -> {
                        val roomId = (map["in_room"] as? String ?: "")
                        if (roomId.isNotEmpty()) {
                            true to roomId
                        } else {
                            false to ""
                        }
                    }
                }
                if (isOnline) {
                    roomJoinCallback?.invoke(1)
                    ARouter.getInstance()
                    // The extras tell the room screen the entry came from the interest-user
                    // recommendation.
                    ARouter.getInstance().build("/room/room")
                        .withString("room_id", roomId)
                        .withString("from", "recomInterestUser")
                        .withBoolean("has_interest_user", true)
                        .navigation(context)
                } else {
                    openSingleChat()
                }
            },
            lifecycleScope,
            FamilyRankTipsInvoker(this, 1) as () -> Unit
        )
    }

}
