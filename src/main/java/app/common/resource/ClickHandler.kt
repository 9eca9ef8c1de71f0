/*
 * Handles three unrelated click actions, and the constructor's mode picks one. Mode 0 closes a
 * rule dialog and mode 1 opens the lucky list. Any other mode sends the chat text from a room
 * input view. In that case, text with user mention spans is turned into an at-chat payload, plain
 * text into a text-chat payload, and both go as JSON to the view's send listener.
 */
package app.common.resource

import android.view.View
import app.common.context.JsonUtils
import logging.Logger
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.dialog.RuleDialog
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.UserDataSpan
import club.dratenia.mgvoice.m_room.model.message.RoomTextBean
import club.dratenia.mgvoice.m_room.model.message.RoomTextWithAtBean
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView
import club.dratenia.mgvoice.m_room.websocket.BackData

class ClickHandler(private val target: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // target must match mode, or the cast throws. Mode 2, or any value other than 0 and 1,
        // expects a RoomBottomInputView.
        when (mode) {
            0 -> {
                val dialog = target as RuleDialog
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val fragment = target as GoldWheelDialogFragment
                fragment.showLuckyListDialog()
            }
            else -> {
                val inputView = target as RoomBottomInputView
                val content = inputView.editText?.text.toString().trim()
                if (content.isNotEmpty()) {
                    // The emptiness check trims the text, but the 200 limit counts the untrimmed
                    // text, so surrounding spaces count. A message of 195 letters plus 10 spaces
                    // is rejected.
                    val textLength = inputView.editText?.text.toString().length
                    if (textLength > 200) {
                        val maxWordsFormat = inputView.resources.getString(
                            R.string.max_input_words_format,
                            200
                        )
                        Logger.log(maxWordsFormat)
                        return
                    }

                    val spannable = inputView.editText?.text
                    // Mention spans found across the whole edit text choose the at-chat path. The
                    // index i passed to getUserInfo is the span's position in this array.
                    val spans = spannable?.getSpans(0, inputView.editText?.length() ?: 0, UserDataSpan::class.java)
                    if (spannable != null && spans != null && spans.isNotEmpty()) {
                        val userDataSpanList = mutableListOf<User>()
                        for (i in spans.indices) {
                            val span = spans[i]
                            userDataSpanList.add(span.getUserInfo(i))
                            // Each mention's span range is replaced in place by the span's own
                            // toString form before the text is read.
                            spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), span.toString())
                        }
                        // Newlines are removed from the text but it is not trimmed, unlike the
                        // plain path below.
                        val text = spannable.toString().replace("\n", "")
                        val clickListener = inputView.onSendClickListener
                        if (clickListener != null) {
                            // The at-chat payload is wrapped with type 25, plain text with type 1,
                            // and only the at-chat call passes the mentioned users.
                            val jsonStr = JsonUtils.toJson(BackData(RoomTextWithAtBean.createTextWithAtChat(text, userDataSpanList), 25))
                            clickListener.onUsersUpdated(jsonStr, userDataSpanList)
                        }
                    } else {
                        val text = inputView.editText?.text.toString().trim().replace("\n", "")
                        val clickListener = inputView.onSendClickListener
                        if (clickListener != null) {
                            val jsonStr = JsonUtils.toJson(BackData(RoomTextBean.createTextChat(text), 1))
                            clickListener.onUsersUpdated(jsonStr, emptyList())
                        }
                    }
                    // The input is cleared even when no send listener is set, so the text is
                    // dropped.
                    inputView.editText?.setText("")
                }
            }
        }
    }
}
