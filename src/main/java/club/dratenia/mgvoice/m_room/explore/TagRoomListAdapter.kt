/*
 * Binds each explore tag row: the tag name, a formatted total room count, the tag image and a
 * horizontal inner list of that tag's rooms. The inner RecyclerViewWrapper gets its layout manager
 * and RoomTagAdapter on the first bind only, and later binds of a recycled holder just swap the
 * adapter's data. A tap on an inner room goes through onRoomItemClick, which routes to the room
 * page with its lock flags and host id. A tap on the row title is reported as a child click to
 * this adapter's listeners.
 */
package club.dratenia.mgvoice.m_room.explore

import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.model.ExploreRoomBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer
import qsbk.app.chat.common.support.recyclerview.RecyclerViewWrapper
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper
import app.image.StringFormatter

internal class TagRoomListAdapter(layoutResId: Int, data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every item in data must be an ExploreRoomBean, or this cast throws ClassCastException.
        val exploreRoomBean = item as ExploreRoomBean
        holder.setText(R.id.item_tag_rooms_name, exploreRoomBean.tag)
            .setText(
                R.id.item_tag_rooms_more, StringFormatter.format(
                    ResourceHelper.getString(R.string.rooms_total_count),
                    exploreRoomBean.totalCount
                )
            )
        // Only the title view is registered, so this adapter's item child click listener fires for
        // the title and not for the rest of the row.
        holder.addOnClickListener(R.id.item_tag_rooms_title)
        ImagePipelineInitializer.createViewUrlRequest(
            holder.getView(R.id.item_tag_rooms_image),
            exploreRoomBean.tagLabel ?: ""
        ).apply {
            placeholderResId = R.drawable.ic_room_label
        }.load()
        val recyclerViewWrapper =
            holder.getView<RecyclerViewWrapper>(R.id.item_tag_rooms_recycler_view)
        recyclerViewWrapper.setNestedScrollingEnabled(false)
        // A null roomList empties the inner list, so nothing from this holder's last binding stays.
        exploreRoomBean.roomList?.let {
            // A recycled holder keeps the layout manager from its first bind, so it is created
            // only when missing.
            if (recyclerViewWrapper.getLayoutManager() == null) {
                recyclerViewWrapper.setLayoutManager(
                    LinearLayoutManager(
                        mContext,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
            }
            // The inner adapter is built once, around this row's first list. Later binds reuse it
            // and replace its data with setNewData.
            if (recyclerViewWrapper.getAdapter() == null) {
                recyclerViewWrapper.setAdapter(
                    RoomTagAdapter(
                        R.layout.item_explore_room_tag,
                        it
                    ).apply {
                        // The outer adapter is passed so navigation can use its mContext. The
                        // inner adapter is passed so the clicked item can be looked up.
                        setOnItemClickListener { quickAdapter, _, position ->
                            onRoomItemClick(this@TagRoomListAdapter, quickAdapter, position)
                        }
                    })
            } else {
                (recyclerViewWrapper.getAdapter() as? RoomTagAdapter)?.setNewData(it)
            }
        } ?: (recyclerViewWrapper.getAdapter() as? RoomTagAdapter)?.setNewData(null)
    }

    companion object {
        @JvmStatic
        fun onRoomItemClick(adapter: TagRoomListAdapter, third: BaseQuickAdapter<*, *>, position: Int) {
            // third is the inner adapter. An item that is not a BaseRoomBean is ignored.
            val roomBean = third.getItem(position)
            if (roomBean is BaseRoomBean) {
                RouteHelper.buildPostcard("/room/room")
                    .withString("room_id", roomBean.id)
                    .withString("from", "explorerList")
                    .withBoolean("key_room_is_locked", roomBean.isRoomLocked())
                    .withBoolean(
                        "key_room_is_unlocked_for_me",
                        roomBean.isRoomUnLockedForMe()
                    )
                    .withString("host_id", roomBean.creator_id)
                    .navigation(adapter.mContext)
            }
        }
    }
}
