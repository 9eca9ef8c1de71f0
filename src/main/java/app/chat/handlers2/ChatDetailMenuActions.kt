/*
 * Handles the chat detail page's popup menu: blocking or unblocking the viewed user, opening the
 * report page, and asking for agency-invite confirmation through AgencyInviteConfirmCallback.
 * Block and unblock both go through a confirmation dialog. Its confirm action is handed to
 * ConfirmDialogAction, which launches BlackOperateTask on the activity's lifecycle scope. The task
 * chooses the request from the current relation, copies the returned relation back into the
 * activity's user info, and relabels the menu entry. Every action reads the activity's
 * userHomeInfo and sourceKey at the moment it runs.
 */
package app.chat.handlers2

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.net.blackUser
import app.net.unBlackUser
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.model.RelationWithIM
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.ConfirmDialogBuilder
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity
import eventbus.EventBus
import app.common.withHttpResultContext
import app.about.handlers.RouteHelper
import app.chat.helper.UserHomeBubblePopup
import kotlinx.coroutines.launch

class ChatDetailMenuActions(private val activity: ChatDetailActivity) : UserHomeBubblePopup.PopupActionListener {

    override fun onPushBlack(textView: TextView) {
        // Both dialog branches share this one launcher because the task reads the relation again
        // when it runs and decides for itself whether to block or unblock.
        val launchAction = { activity.lifecycleScope.launch { BlackOperateTask(activity, textView).run() }; Unit }
        val user = activity.userHomeInfo
        // When no user info is loaded, no dialog is shown and the tap has no effect.
        if (user != null) {
            val relation = user.relation
            // An already blocked user gets the short unblock prompt and the method returns here.
            // Any other relation, including a null one, falls through to the fuller block warning
            // below.
            if (relation != null && relation.is_black) {
                val blackUserPerson = activity.getString(R.string.title_for_unblack_person)
                val dialog = ConfirmDialog()
                dialog.arguments = Bundle().apply {
                    putString("message", blackUserPerson)
                }
                dialog.cancelText = activity.getString(R.string.common_cancel)
                dialog.okText = activity.getString(R.string.common_ok)
                dialog.listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean = ConfirmDialogAction(launchAction)(dialog)
                }
                dialog.show(activity)
                return
            }
            ConfirmDialogBuilder(0).apply {
                this.lifecycleOwner = activity
                title = activity.resources.getString(R.string.title_for_black_person)
                message = activity.resources.getString(R.string.message_for_black_person)
                moreLines = true
                multiText = true
                tertiaryText = activity.getString(R.string.common_cancel)
                secondaryText = activity.getString(R.string.common_ok)
                onConfirm = ConfirmDialogAction(launchAction)
            }.build().show(activity)
        }
    }

    override fun onReport() {
        // Opens the feedback page as a report against the chat partner, with reportFrom and
        // pageType both fixed at 1.
        RouteHelper.buildPostcard("/me/feedback")
            .withString("reportUserId", activity.sourceKey)
            .withInt("reportFrom", 1)
            .withInt("pageType", 1)
            .navigation()
    }

    override fun onInviteAgency() {
        val dialog = ConfirmDialog()
        dialog.arguments = Bundle().apply {
            putString("message", "是否邀请对方加入你的公会")
        }
        dialog.listener = AgencyInviteConfirmCallback(activity)
        dialog.show(activity)
    }

    class BlackOperateTask(
        private val activity: ChatDetailActivity,
        private val saveTextView: TextView?
    ) {
        suspend fun run() {
            val info = activity.userHomeInfo ?: return
            val relation = info.relation
            // The relation is read here rather than passed in, so the request matches the state at
            // the time the coroutine actually runs.
            val result = if (relation != null && relation.is_black) {
                withHttpResultContext { unBlackUser(activity.sourceKey) }
            } else {
                withHttpResultContext { blackUser(activity.sourceKey) }
            }
            result.simpleToast()
            if (result.successFul) {
                // A successful response must carry a RelationWithIM for this cast to succeed. The
                // copied relation is what the label check below reads.
                info.copyRelationWithIM(result.data as RelationWithIM)
                EventBus.instance.post("TAG_REFRESH_USER_RELATION")
                // The label follows the updated relation: a blocked user shows the cancel-block
                // text, and anyone else shows the block text. With a null view, this step and the
                // relayout are skipped.
                saveTextView?.run {
                    text = if (activity.userHomeInfo?.relation?.is_black == true) {
                        activity.resources.getText(R.string.cancel_black)
                    } else {
                        activity.resources.getText(R.string.user_push_black)
                    }
                }

                saveTextView?.requestLayout()
                RoomProviderManager.sIRoomProvider?.dismissRoomDialogs()
            }
        }
    }
}
