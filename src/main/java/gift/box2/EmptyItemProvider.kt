/*
 * Registers view type 0 with an empty horizontal layout and binds no data into it.
 */
package gift.box2

import android.os.Bundle
import adapter.provider.BaseViewProvider
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.GiftBoxViewHolder
import com.chad.library.adapter.base.BaseViewHolder

class EmptyItemProvider : BaseViewProvider<Any, BaseViewHolder>() {

    override fun viewType(): Int = 0

    override fun layout(): Int = R.layout.item_empty_horizontal

    override
    fun convertWithExtras(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
        payloads: Bundle?
    ) {
        // These casts only check types, so any other holder or item type throws
        // ClassCastException.
        holder as GiftBoxViewHolder
        item as GiftResBean
    }
}
