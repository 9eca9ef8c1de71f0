/*
 * Shows a copy/delete menu when a text or image bubble on either side of a one-to-one chat is
 * long-pressed. The pressed message is taken from the adapter by position, and only chat messages
 * get the menu. A Copy entry appears only for type 1 messages whose data is IMText with non-empty
 * text. Choosing Copy puts that text on the clipboard and posts a toast. Choosing the other entry
 * deletes the message on IMManager's coroutine scope.
 */
package app.chat.handlers2

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMText
import club.dratenia.mgvoice.m_message.ui.IMMessageAdapter
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import app.im.coroutine.deleteMessage
import app.image.EventBus
import app.common.resource.ResourceHelper
import app.util3.ResIdToastRunnable

class MessageLongClickListener(
    private val imMessageAdapter: IMMessageAdapter,
    private val chatToPersonFragment: ChatToPersonFragment
) : BaseQuickAdapter.OnItemChildLongClickListener {

    override fun onItemChildLongClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ): Boolean {
        val id = view.id
        // A long press on any other child view falls through without a menu.
        if (id == R.id.chat_text_right || id == R.id.chat_content_img_right || id == R.id.chat_text_left || id == R.id.chat_content_img_left) {
            // A position outside the adapter's current data shows no menu.
            if (position >= 0 && imMessageAdapter.data.size > position) {
                val baseMessage = imMessageAdapter.data[position] as IMBaseMessage
                if (baseMessage is IMChatMessage) {
                    val messageItems = ArrayList<String>()
                    var textToCopy = ""
                    // Stays -1 when nothing can be copied, so no dialog row index can match it and
                    // every choice means delete.
                    var copyPosition = -1
                    if (baseMessage.type == 1) {
                        val `object` = baseMessage.data
                        if (`object` is IMText) {
                            textToCopy = `object`.text
                        }
                    }
                    // For example, with text the rows are Copy and Delete and copyPosition is 0,
                    // so row 1 deletes. Without text, the only row is Delete at index 0, which is
                    // not -1, so it deletes.
                    if (textToCopy.isNotEmpty()) {
                        copyPosition = 0
                        messageItems.add(ResourceHelper.getString2(R.string.copy))
                    }
                    messageItems.add(ResourceHelper.getString2(R.string.delete))
                    val fragmentActivity = chatToPersonFragment.getActivity()
                    if (fragmentActivity != null) {
                        val builder = AlertDialog.Builder(fragmentActivity)
                        val adapter = ChatToPersonFragment.ChatLongClickAdapter(
                            fragmentActivity,
                            messageItems,
                            copyPosition
                        )
                        val ps = textToCopy
                        builder.setAdapter(
                            adapter
                        ) { dialogInterface: DialogInterface?, which: Int ->
                            if (copyPosition == which) {
                                ClipboardUtils.copyText(ps)
                                EventBus.post(ResIdToastRunnable(R.string.copy_success))
                            } else {
                                val imManager = IMManager.getInstance()
                                val scope = imManager.scope
                                // If IMManager has no scope, choosing delete has no effect.
                                if (scope != null) {
                                    scope.launch { deleteMessage(imManager, baseMessage) }
                                }
                            }
                        }.create().show()
                    }
                }
            }
        }
        // The long press is always reported as not consumed, whether or not a menu was shown.
        return false
    }
}
