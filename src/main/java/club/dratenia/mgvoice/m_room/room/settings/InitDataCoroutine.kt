/*
 * Loads the room's mic seat list and builds the grid that shows it on RoomMicCountActivity. The
 * request runs with loading shown. Each returned item is wrapped in a SelectedBean stored in
 * mData, and the current mic count is recorded in both originalMicCount and newMicCount. The
 * adapter and a two-column grid are then wired up, and loadRoomData is called last. Clicking an
 * active seat opens the purchase dialog, while clicking an inactive one makes it the only
 * selection. On failure the message is logged and a CustomHttpException goes to
 * handleHttpException.
 */
package club.dratenia.mgvoice.m_room.room.settings

import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.model.RoomMikeListResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import decoration.GridSpacingItemDecoration
import app.chat.view.logDebug
import app.common.withHttpResultContext
import app.common.resource.ResourceHelper
import app.room.api.GetRoomMikeListCall

suspend fun RoomMicCountActivity.initDataCoroutine() {
    showLoading()
    val result = withHttpResultContext(GetRoomMikeListCall(1))
    // Loading is dismissed before the result is checked, so every branch leaves it closed.
    dismissLoading()
    if (result.isSuccessFulAndDataNotNull) {
        val list = (result.data as RoomMikeListResponse?)?.objects ?: listOf()
        // An empty list returns before mData, the counts, the adapter or the RecyclerView are set
        // up, and loadRoomData is not called.
        if (list.isEmpty()) {
            //没有麦位数据时直接返回
            return
        }
        // Clearing first makes a repeated load replace the items instead of appending to them.
        mData.clear()
        list.forEach {
            mData.add(SelectedBean(it))
        }
        //优先从房间信息中获取麦位数量，其次从列表里的使用状态的bean中获取麦位数量
        val micCount = room?.quantity_of_mike ?: list.firstOrNull { it.inUse }?.micCount ?: 5
        // Both start equal; newMicCount changes only when an inactive seat is picked.
        originalMicCount = micCount
        newMicCount = micCount
        val adapter = RoomMicCountActivity.RoomMicCountAdapter(R.layout.item_setting_room_mic_count, mData)
        mAdapter = adapter
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                if (position < 0 || position >= mData.size) {
                    return@OnItemClickListener
                }
                mData[position].mData.run {
                    // Inside run, micId, title, icon, activeState and micCount belong to the
                    // clicked item's data.
                    if (activeState) {
                        //已启用的话显示购买续费界面
                        RoomMicPurchaseDialog.newInstance(micId, title, icon, originalMicCount)
                            .show(this@initDataCoroutine)
                    } else {
                        // Single selection: every bean is cleared before the clicked one is
                        // marked.
                        mData.forEachIndexed { _, selectedBean ->
                            selectedBean.isSelected = false
                        }
                        mData.getOrNull(position)?.isSelected = true
                        newMicCount = this.micCount
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        val rv = findViewById<TorririxRecyclerView>(R.id.rv_room_mic_count_content)
        // Two columns; the decoration gets the same span count and qb_px_15 for both spacing
        // values.
        rv.layoutManager = GridLayoutManager(this@initDataCoroutine, 2)
        val space = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15)
        rv.addItemDecoration(
            GridSpacingItemDecoration(
                2, space,
                space, true, true
            )
        )
        rv.adapter = adapter
        // Room data is reloaded only once the list is in place.
        loadRoomData()
    } else {
        result.errMsg?.let {
            logDebug(it)
        }
        result.exception?.let { e ->
            if (e is CustomHttpException) {
                handleHttpException(e, e.code, e.message ?: "", e.payload)
            }
        }
    }
}
