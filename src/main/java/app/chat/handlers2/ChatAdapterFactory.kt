/*
 * Creates a new IMFirstChargePresenter for the chat fragment passed in, each time it is invoked,
 * and returns it as Any.
 */
package app.chat.handlers2

import android.content.Context
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import club.dratenia.mgvoice.m_message.presenter.IMFirstChargePresenter

class ChatAdapterFactory(private val fragment: ChatToPersonFragment) : () -> Any {
    override operator fun invoke(): Any {
        val ctx: Context = fragment.requireContext()
        val presenter = IMFirstChargePresenter(fragment)
        return presenter
    }
}
