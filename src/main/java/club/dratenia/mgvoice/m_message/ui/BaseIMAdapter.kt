/*
 * Base for chat-message list adapters; it holds one IMContact and passes it into every row holder
 * it creates.
 */
package club.dratenia.mgvoice.m_message.ui

import android.view.View
import club.dratenia.lib_ui.widget.recyclerview.LifecycleMultiItemAdapter
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact

/**
 * 聊天记录adapter
 * 渲染成IMViewHolder
 */
abstract class BaseIMAdapter(
    val imContact: IMContact,
    messages: ArrayList<IMChatMessage>?
) : LifecycleMultiItemAdapter<IMChatMessage, LifecycleViewHolder>(messages) {

    /**
     * Every holder shares the adapter's imContact, which is fixed when the adapter is built.
     */
    override fun createHolder(view: View): LifecycleViewHolder {
        return IMViewHolder(view, imContact)
    }
}
