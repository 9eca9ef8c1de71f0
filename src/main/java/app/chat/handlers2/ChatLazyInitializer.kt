/*
 * On invocation, builds one of two things, chosen by type. For 0, it returns the message adapter
 * for a one-to-one chat fragment, with the fragment set as message and recommendation handler and
 * the long-click and child-click listeners attached. For any other value, it stops the OVO
 * fragment's gift guide animation if the view exists and returns Unit.
 */
package app.chat.handlers2

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.m_message.ui.IMMessageAdapter
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment

class ChatLazyInitializer(private val fragment: BaseFragment, private val type: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                val chatFragment = fragment as ChatToPersonFragment
                // The fragment's contact must already be set when this runs, or this line throws.
                val contact = chatFragment.contact!!
                val adapter = IMMessageAdapter(contact, ArrayList())
                adapter.messageHandler = chatFragment
                adapter.recommendHandler = chatFragment
                adapter.finishInitialize()
                adapter.setOnItemChildLongClickListener(MessageLongClickListener(adapter, chatFragment))
                adapter.setOnItemChildClickListener(MessageChildClickListener(chatFragment))
                return adapter
            }
            else -> {
                val binding = (fragment as OvoFragment).binding
                if (binding != null) {
                    val giftGuideView = binding.ovoGiftGuideAnimView
                    if (giftGuideView != null) {
                        giftGuideView.cancelPending()
                        giftGuideView.dismissTask.run()
                    }
                }
                return Unit
            }
        }
    }
}
