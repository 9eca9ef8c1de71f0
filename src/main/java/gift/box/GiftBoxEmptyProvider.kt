/*
 * Provides view type 0 of the gift box list, inflating the horizontal empty layout and binding no
 * data.
 */
package gift.box

import android.os.Bundle
import adapter.provider.BaseViewProvider
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.GiftBoxViewHolder
import com.chad.library.adapter.base.BaseViewHolder

class GiftBoxEmptyProvider : BaseViewProvider<Any, BaseViewHolder>() {

    override fun viewType(): Int {
        return 0
    }

    override fun layout(): Int {
        return R.layout.item_empty_horizontal
    }

    override fun convertWithExtras(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
        payloads: Bundle?
    ) {
        // Nothing is bound here; the two casts only throw if the holder or the item is of another
        // type.
        val holder = holder as GiftBoxViewHolder
        item as GiftResBean
    }
}
