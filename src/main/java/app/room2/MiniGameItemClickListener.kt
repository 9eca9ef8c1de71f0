/*
 * Passes a click on a mini game item to the banner's listener, together with the item at that
 * position. Without a listener the click is ignored. A null view or item throws at !!.
 */
package app.room2

import android.view.View
import club.dratenia.mgvoice.m_room.room.widget.RoomMiniGamesBanner
import com.chad.library.adapter.base.BaseQuickAdapter

class MiniGameItemClickListener(
    private val banner: RoomMiniGamesBanner
) : BaseQuickAdapter.OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getData().get(position)
        val listener = banner.gamesItemClickListener
        listener?.onGameItemClick(view!!, item!!, position)
    }
}
