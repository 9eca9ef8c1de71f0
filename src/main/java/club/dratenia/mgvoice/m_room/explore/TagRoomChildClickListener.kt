/*
 * Handles child-view clicks in the explore tag-room list. A click on a section's title opens the
 * tag room list page for that section's tag, ID and log name through ARouter. The fragment
 * registers the single shared instance on its adapter.
 */
package club.dratenia.mgvoice.m_room.explore

import android.view.View

import club.dratenia.mgvoice.R.id as IdRes

import club.dratenia.mgvoice.m_room.model.ExploreRoomBean

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TagRoomChildClickListener: BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        val listener = TagRoomChildClickListener()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter.data[position] as? ExploreRoomBean)?.let {
            // Clicks on any other child view, or on rows that aren't ExploreRoomBean, do nothing.
            if (view.id == IdRes.item_tag_rooms_title) {
                ARouter.getInstance().build("/room/room_list_tag")
                    .withInt("tag_id", it.tagId)
                    .withString("tag_name", it.tag)
                    .withString("log_tag_name", it.logName)
                    .navigation()
            }
        }
    }
}
