/*
 * Lists the rooms for one explore tag by reusing MyRoomBaseFragment, loading from the explore path
 * filtered by tag_id. newInstance puts the tag id, label and name into the arguments, and the lazy
 * fields read them on first use. setupViews sets the query and the empty view first, then calls
 * refreshData.
 */
package club.dratenia.mgvoice.m_room.explore

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.tab.MyRoomBaseFragment
import app.about.handlers.RouteHelper

class TagRoomListFragment : MyRoomBaseFragment() {
    /**
     * With no arguments the id falls back to -1, so the query then becomes tag_id "-1".
     */
    private val tagId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(TagRoomListActivity.KEY_TAG_ID) ?: -1
    }
    private val tagLabel by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(TagRoomListActivity.KEY_TAG_LABEL) ?: ""
    }
    private val tagName by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(TagRoomListActivity.KEY_TAG_NAME) ?: ""
    }

    override fun getListApiPath(): String {
        return "/room/list/explore"
    }

    override fun setupViews(view: View) {
        super.setupViews(view)
        // The query is set before refreshData below, so the first request already carries the tag
        // filter.
        presenter.query = hashMapOf("tag_id" to "$tagId")
        emptyView?.let {
            it.setImageRes(R.drawable.ic_empty_view_common)
            it.setTitleText(
                String.format(
                    getString(R.string.room_empty_about_tag),
                    tagLabel
                )
            )
        }
        refreshData()
    }

    override fun navigateToRoom(roomBean: BaseRoomBean, position: Int) {
        RouteHelper.buildPostcard("/room/room")
            .withString("room_id", roomBean.id)
            .withString("from",getFromSource(roomBean))
            .withInt("position", position+1)
            .withString("log_tag_name", tagName)
            .navigation(activity)
    }

    override fun getPageName(): String {
        // A tag named "Music" gives "MusicPage", and an empty name gives just "Page".
        return "${tagName}Page"
    }

    companion object {
        fun newInstance(tagId: Int, tagLabel: String, tagName: String): TagRoomListFragment {
            return TagRoomListFragment().apply {
                arguments = Bundle().apply {
                    putInt(TagRoomListActivity.KEY_TAG_ID, tagId)
                    putString(TagRoomListActivity.KEY_TAG_LABEL, tagLabel)
                    putString(TagRoomListActivity.KEY_TAG_NAME, tagName)
                }
            }
        }
    }
}
