/*
 * Hosts a fixed row of gift cells inflated from one layout and fills them from a list of burst
 * crystal results. The init block collects the cells by id, in order, into gifts. setGifts then
 * walks that list, binding each cell to the item at the same index or hiding the cell when there
 * is no item.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.binding2.ImagePipelineInitializer
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.BurstCrystalMyResultItem

class CrystalGiftViews(context:Context,attrs: AttributeSet?) : FrameLayout(context,attrs,0) {

    /**
     * The order of cells here is the order in which setGifts matches them to items; it holds the
     * five cells added in init.
     */
    val gifts = ArrayList<View>()



    init {
        LayoutInflater.from(context).inflate(R.layout.room_crystal_gift_view,this)

        val gift1 = findViewById<View>(R.id.gift_1)
        gifts.add(gift1)

        val gift2 = findViewById<View>(R.id.gift_2)
        gifts.add(gift2)

        val gift3 = findViewById<View>(R.id.gift_3)
        gifts.add(gift3)

        val gift4 = findViewById<View>(R.id.gift_4)
        gifts.add(gift4)

        val gift5 = findViewById<View>(R.id.gift_5)
        gifts.add(gift5)

    }

    /**
     * Fills one cell per item, in order, and shows this view; cells beyond the items stay hidden.
     * A count of -1 hides the count label.
     */
    fun setGifts(items: List<BurstCrystalMyResultItem>) {
        gifts.forEachIndexed { index, view ->
            val item = items.getOrNull(index)
            // A cell whose view is not a CrystalGiftItemView has no binding, so it is hidden just
            // like an empty slot.
            val binding = (view as? CrystalGiftItemView)?.binding
            if (item == null || binding == null) {
                view.setGone()
                return@forEachIndexed
            }
            ImagePipelineInitializer.createViewUrlRequest(binding.ivGift, item.pic ?: "").load()
            binding.tvGiftName.text = item.desc
            if (item.count != -1) {
                binding.tvCount.showView()
                binding.tvCount.text = "x${item.count}"
            } else {
                binding.tvCount.setGone()
            }
            view.showView()
        }
        showView()
    }

}
