/*
 * Lets the user pick a tag for the room passed in the "room" extra. A PagedDataLoader fetches tags
 * from "/room/tag" and hands them back through showData and appendData into the tags list that the
 * adapter shares. Tapping a tag makes it the only selected one and sends its id as tag_id. The
 * base class then finishes the screen if the edit succeeds.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.RoomTag
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import app.paging.PageDataView
import app.paging.PagedDataLoader

@Route(path = "/room/edit/tag")
class RoomTagSelectActivity : RoomSettingsBaseActivity(), PageDataView<RoomTag> {

    companion object {
        const val DEFAULT_INDEX2 = RoomSettingsBaseActivity.DEFAULT_INDEX
    }

    @JvmField
    @Autowired(name = "room")
    var room: FullRoomBean? = null

    var refreshView: RefreshRecyclerView? = null
    var tagAdapter: TagSelectAdapter? = null


    /**
     * This is the same list instance the adapter was built with, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    val tags = ArrayList<RoomTag>()
    val tagPresenter = PagedDataLoader(this, "/room/tag", RoomTag::class.java)


    override fun getLayoutId2(): Int = R.layout.room_activity_tag_select

    override fun initViews2() {
        // The room is filled in from the intent. Without it there is no id to edit, so the screen
        // closes before any view is set up.
        if (room == null) {
            finish()
            return
        }
        refreshView = findViewById(R.id.refresh_layout)
        val titleBar = findViewById<TitleBar>(R.id.title_view)
        titleBar.setStartBackArrow { finish() }
        titleBar.setTitle(getString(R.string.room_tag))
        refreshView?.setOnRefreshListener {
            tagPresenter.refresh()
        }
        refreshView?.recyclerView?.layoutManager = LinearLayoutManager(this)
        tagAdapter = TagSelectAdapter(R.layout.list_room_item_tag, tags)
        refreshView?.recyclerView?.adapter = tagAdapter
        // The position comes from adapter.data, which is the tags list itself, so the same index
        // works in both.
        tagAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as RoomTag?
            if (item != null) {
                // Clears every other flag so that at most one tag is selected; for example,
                // tapping position 2 leaves only index 2 selected.
                tags.forEachIndexed { index, roomTag ->
                    roomTag.isSelected = index == position
                }
                tagAdapter?.notifyDataSetChanged()
                // The room was checked earlier in initViews2. A successful edit finishes the
                // activity through onRoomLoaded.
                room?.let { room ->
                    loadRoomWithParams(room.id, "tag_id" to item.id)
                }
            }
        }
        // Shows the spinner before the first fetch; showData, appendData or onError turn it off.
        refreshView?.setRefreshing(true)
        tagPresenter.refresh()
    }

    override fun showData(data: List<RoomTag>, hasMore: Boolean) {
        // A refresh replaces the whole list instead of merging into it.
        tags.clear()
        tags.addAll(data)
        tagAdapter?.notifyDataSetChanged()
        refreshView?.setRefreshing(false)
    }

    override fun appendData(data: List<RoomTag>, hasMore: Boolean) {
        tags.addAll(data)
        tagAdapter?.notifyDataSetChanged()
        refreshView?.setRefreshing(false)
    }

    override fun onError(error: Throwable) {
        refreshView?.setRefreshing(false)
        val context = AppContextHolder.context
        Toast.makeText(context, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this

    class TagSelectAdapter(layoutId: Int, data: MutableList<RoomTag>?) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutId, data) {

        /**
         * Shows the tag's cnt text in the tag view; a null item gives null text.
         */
        override fun convert(helper: BaseViewHolder, item: Any?) {
            val tag = item as RoomTag?
            helper.setText(R.id.tag, tag?.cnt)
        }
    }
}
