/*
 * Shows a vertical list of mixed corner items, with limited-time gift packs, guide videos and
 * empty spacers each drawn by its own layout. The constructor inflates the layout and attaches the
 * adapter to the shared `items` list. Callers then pass new content through `setData`, which
 * refills that list and queues a layout-time action on the recycler view.
 */
package club.dratenia.mgvoice.m_room.gfitpack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.chat.view.runAfterLayout
import app.nordanix.listeners.RefreshOrDismissAction
import app.image.DpConverter
import app.ui.handlers.DeepLinkClickListener

import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.nordanix.GuideVideo
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

import decoration.DividerDecoration

class CornerListLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Handed to the adapter at construction, so `setData` must refill this list in place rather
     * than replace it.
     */
    val items = ArrayList<Any>()
    @JvmField val recyclerView: TorririxRecyclerView?

    init {
        LayoutInflater.from(context).inflate(R.layout.room_layout_corner_list, this, true)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView?.addItemDecoration(DividerDecoration(context, RecyclerView.VERTICAL, DpConverter.dpToPx(8)))
        recyclerView?.adapter = CornerListAdapter(items).apply {
            // Each layout id is registered as its own type key, so the delegate's type values must
            // be one of these three layout ids for a row to inflate.
            setMultiTypeDelegate(GiftPackItemTypeDelegate())
            multiTypeDelegate.registerItemType(R.layout.room_layout_gift_pack_container, R.layout.room_layout_gift_pack_container)
            multiTypeDelegate.registerItemType(R.layout.room_layout_tutorial, R.layout.room_layout_tutorial)
            multiTypeDelegate.registerItemType(R.layout.item_empty_horizontal, R.layout.item_empty_horizontal)
        }
    }

    fun setData(data: List<Any>) {
        // Clearing before adding means duplicates in `data` are kept as they are, and an empty
        // `data` leaves the list empty.
        items.clear()
        items.addAll(data)
        recyclerView.runAfterLayout(RefreshOrDismissAction(this, 0) as () -> Unit)
    }

    class CornerListAdapter(list: List<Any>) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(list) {
        /**
         * Only gift packs and guide videos get bound. Any other item, such as the empty spacer,
         * keeps its inflated layout untouched. Because `getView` is used with a safe call, a
         * container without `gift_pack_card` is skipped silently.
         */
        override fun convert(helper: BaseViewHolder, item: Any?) {
            if (item is LimitedTimeGiftPack) {
                helper.getView<GiftPackCountDownCard?>(R.id.gift_pack_card)?.bind(item)
            } else if (item is GuideVideo) {
                helper.itemView.setOnClickListener(DeepLinkClickListener(item, 1))
            }
        }
    }
}
