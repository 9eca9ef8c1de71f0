package app.chat.handlers2

import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment

/**
 * A chat screen request that failed: its error is shown on the screen's activity.
 */
class ChatHttpErrorHandler(private val fragment: ChatToPersonFragment) : (CustomHttpException) -> Unit {
    override fun invoke(exception: CustomHttpException) {
        exception.logError(fragment.activity, null)
    }
}
