/*
 * Chooses a layout resource for each list item, so that a multi-type adapter can inflate recommend
 * placeholders, visitor entries and ordinary chat rows differently.
 */
package app.chat.handlers

import com.chad.library.adapter.base.util.MultiTypeDelegate

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import club.dratenia.mgvoice.m_message.model.VisitorData

class ItemTypeDelegate : MultiTypeDelegate<Any>() {

    /**
     * The layout id itself serves as the item type, and any other object falls to the latest chat
     * layout.
     */
    override fun getItemType(data: Any): Int {
        return when {
            data is IMRecommendPlaceHolder -> {
                R.layout.message_item_recommend
            }

            data is VisitorData -> {
                R.layout.contact_new_visitor
            }

            else -> {
                R.layout.latest_chat_item
            }
        }
    }
}
