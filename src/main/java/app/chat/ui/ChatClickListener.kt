/*
 * Handles two clicks, chosen by actionType. Code 0 submits the text typed in a chat input view: it
 * ignores blank input, logs a message and stops for input over 1000 characters, passes the trimmed
 * text to the input listener, clears the field and posts a task to refocus the input. Any other
 * value opens the room-share dialog for a share-guide message.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView
import club.dratenia.mgvoice.m_room.model.message.RoomClientShareGuideMessage
import club.dratenia.mgvoice.m_room.room.share.ShareRoomDialog
import logging.Logger
import app.image.EventBus as TaskPoster

class ChatClickListener(val target: Any?, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        when (actionType) {
            0 -> {
                val inputView = target as ChatInputView
                val textStr = inputView.binding?.bottomOriginEditId?.text.toString()
                // Whitespace-only text is ignored, but the length limit below counts the untrimmed
                // text, so 1001 characters including spaces are refused.
                if (textStr.trim().isNotEmpty()) {
                    if (inputView.binding?.bottomOriginEditId?.text.toString().length > 1000) {
                        val string =
                            inputView.resources.getString(R.string.max_input_words_format, 1000)
                        Logger.log(string)
                        return
                    }

                    inputView.inputActionListener?.onTextSubmit(
                        (inputView.binding?.bottomOriginEditId?.text?.toString() ?: "").trim()
                    )
                    // The field is cleared only after the listener has received the trimmed text.
                    inputView.binding?.bottomOriginEditId?.setText("") //清空文本
                    TaskPoster.post(FocusInputRetryRunnable(inputView))
                }
            }

            else -> {
                val message = target as RoomClientShareGuideMessage
                // If this lookup gives null, no dialog is shown and no click statistic is
                // recorded.
                val fragmentManager = FragmentUtils.findActivity(v)
                fragmentManager?.let {
                    val roomShareInfo: RoomShareInfoBean = message.roomShareInfo
                    val roomId: String = message.roomId
                    val dialog = ShareRoomDialog()

                    val args = Bundle()
                    // The share info and the room id travel in the dialog's arguments under these
                    // two keys.
                    args.putParcelable("share_content", roomShareInfo)
                    args.putString("room_id", roomId)
                    dialog.arguments = args
                    dialog.show(fragmentManager)
                    message.statClick()
                }
            }
        }
    }
}
