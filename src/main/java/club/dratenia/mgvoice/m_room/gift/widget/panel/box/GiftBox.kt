/*
 * Shows one gift category as a four-column grid and keeps one gift in it selected. The category id
 * comes from the view's tag, and the category is looked up through the "room" channel.
 * bindCategory feeds setAdapter, which sorts the gifts and either diffs them into the existing
 * adapter or creates one. Selection happens through user clicks (onItemClick) or in code
 * (reselectGift, updateGiftAction, selectGiftById). Each path ends in notifyGiftSelected, which
 * stores the gift, calls the listener and passes the pick to the activity found from this view;
 * that activity's per-category (position, gift) record drives later reselection.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.box

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.runAfterLayout
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import app.gift.panel.GiftActionHandler
import app.gift.panel.NotifyGiftItemChangedAction
import app.gift.panel2.GiftDiffCallback
import app.gift.panel2.GiftUtils
import app.gift2.GiftConfigManager
import app.gift2.resolveChannel
import app.util3.addObserverSafely
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.panel.GiftLoading
import club.dratenia.mgvoice.m_room.gift.widget.panel.box.adapter.GiftBoxMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import torririx.RoomManagerContextProvider
import torririx.getActivityFromView
import com.blankj.utilcode.util.ScreenUtils

/**
 * 礼物盒子视图：以网格列表显示礼物
 */
class GiftBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), BaseQuickAdapter.OnItemClickListener, DefaultLifecycleObserver, RoomManagerContextProvider {


    /**
     * Shown as the empty state when setAdapter gets no gifts, and hidden whenever there is data.
     */
    private val loading: GiftLoading?

    /**
     * 礼物列表
     */
    private val recyclerView: RecyclerView?
    var adapter: GiftBoxMultiAdapter? = null

    /**
     * 记录GiftBox的视图状态
     */
    var giftBoxViewStatus: String = "gone"

    /**
     * 当前盒子选中的礼物
     */
    var mSelectedGiftItem: GiftResBean? = null

    /**
     * 礼物项点击事件
     */
    var onGiftBoxItemClickListener: OnGiftBoxItemClickListener? = null

    val giftAdapter: GiftBoxMultiAdapter?
        get() = adapter

    /**
     * Any tag that is not an Int, including no tag at all, gives -1.
     */
    val giftCategoryId: Int
        get() = tag as? Int ?: -1


    val giftCategory: GiftCategoryItem
        get() {
            // Looked up again on every read, so a changed tag takes effect at once.
            return resolveChannel("room").findCategory(giftCategoryId)
        }

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserverSafely(this)
        // Inflates the box layout into this view. The grid has no item animator, so the delayed
        // row-change notifications redraw without animation.
        LayoutInflater.from(context).inflate(R.layout.room_view_gift_box, this, true)
        loading = findViewById(R.id.rv_gift_box_loading)
        recyclerView = findViewById(R.id.rv_gift_panel_gift_item)
        recyclerView?.layoutManager = GridLayoutManager(context, 4)
        recyclerView?.itemAnimator = null
    }

    /**
     * Returns true for every touch that reaches the box itself, so those touches never pass to
     * views behind it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 在内部消耗TouchEvent
        return true
    }

    /**
     * 通知选中的礼物
     */
    fun notifyGiftSelected(box: GiftBox, view: View?, position: Int, gift: GiftResBean?, fromUser: Boolean) {
        mSelectedGiftItem = gift
        // The listener hears only non-null gifts, but the activity is told even when the gift is
        // null.
        gift?.let { onGiftBoxItemClickListener?.onGiftItemClick(box, view, position, it, fromUser, giftCategory) }
        this.getActivityFromView()?.onGiftReceived(position, giftCategoryId, gift)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Any adapter other than a GiftBoxMultiAdapter, or missing data, ends the click here.
        val boxAdapter = adapter as? GiftBoxMultiAdapter
        val data = boxAdapter?.data
        val gift = data?.get(position) ?: return
        // An unusable gift starts its download and schedules a redraw of its row after the next
        // layout. The click then goes on to the status check.
        if (!GiftUtils.isGiftUsable(gift)) {
            recyclerView.runAfterLayout(NotifyGiftItemChangedAction(boxAdapter, position))
            resolveChannel("room").downloadGift(gift)
        }
        // Only the four known statuses go on to selection; any other status ignores the click. A
        // "failed" gift also queues one more delayed redraw.
        when (gift.status) {
            "init", "loading" -> {
            }
            "failed" -> {
                // 若切换到失败状态，则发送一个通知，由[RecyclerView]延迟进行更新
                recyclerView.runAfterLayout(NotifyGiftItemChangedAction(boxAdapter, position))
            }
            "success" -> {
            }
            else -> return
        }
        // Clicking the gift the activity already records for this category, at the same position,
        // does nothing.
        if (gift.isSelected) {
            val selected = this.getActivityFromView()?.getGiftMap(giftCategoryId)
            if (selected != null && position == selected.first && GiftUtils.isSameGift(gift, selected.second)) {
                // 同一礼物时，不进行响应
                return
            }
        }
        val giftAdapter = giftAdapter ?: return
        val data1 = giftAdapter.data
        if (position < 0 || position >= data1.size) return
        // selectGiftAt returns the index it really selected, or -1 to drop the click. That index,
        // not the clicked position, is the one reported.
        val index = giftAdapter.selectGiftAt(position).takeUnless { it == -1 } ?: return
        val giftView = giftAdapter.getViewByPosition(index, R.id.gift_box_item_view)

        // fromUser is true only on this click path; every selection made in code passes false.
        notifyGiftSelected(this, giftView, index, data1[index], true)
    }

    /**
     * 重新选择之前的礼物。
     */
    fun reselectGift(giftFrom: String) {
        //优先以对象进行查找
        mSelectedGiftItem?.let {
            // The stored gift is searched by identity first, then by same-gift rules, so a rebuilt
            // list with new bean objects still finds it.
            var adapterData = adapter?.data ?: return
            var index = adapterData.indexOfFirst { gift -> gift === it }
            if (index < 0) {
                // 再按同一礼物判定进行查找
                index = adapterData.indexOfFirst { gift -> GiftUtils.isSameGift(gift, it) }
                if (index < 0) {
                    mSelectedGiftItem = null
                    // The stored gift is gone from the list, so it is cleared and the method runs
                    // once more. That second run takes the no-selection branch below.
                    return reselectGift(giftFrom)
                }
            }
            notifyGiftSelected(this, adapter?.getViewByPosition(index, R.id.gift_box_item_view), index, adapterData[index], false)
            return
        }
        // 当前没有选中的礼物时，查找上一个礼物
        val map = this.getActivityFromView()?.getGiftMap(giftCategoryId)
        val adapterData = adapter?.data
        var lastGift: GiftResBean? = null
        if (map != null && adapterData != null) {
            val (position, cachedGift) = map
            // The recorded position is used only if it is in range and still holds the same gift.
            // Otherwise the first same gift anywhere is used: a record of (3, G) with G now at
            // index 5 fails at 3 and finds 5.
            lastGift = if (position >= 0 && position < adapterData.size && GiftUtils.isSameGift(adapterData[position], cachedGift)) {
                adapterData[position]
            } else {
                adapterData.firstOrNull { gift -> GiftUtils.isSameGift(gift, cachedGift) }
            }
        }
        // No match gives -1, which selectGiftById treats as a request for the category's default
        // gift.
        selectGiftById(this, lastGift?.id ?: -1L)
    }

    /**
     * All six lifecycle callbacks are empty; the box only registers and unregisters itself as an
     * observer.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onAttachedToWindow() {
        // The observer is added while the box is attached and removed on detach, so a detached box
        // is not kept by the lifecycle.
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserverSafely(this)
    }

    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    /** Shows the category's available gifts; the box on show picks its gift again. */
    fun bindCategory(category: GiftCategoryItem) {
        setAdapter(GiftConfigManager.getAvailableGifts(category))
        // Only a box whose status is "visible" reselects; the others just take the new data.
        if (giftBoxViewStatus == "visible") reselectGift("bind")
    }

    /** A timer tick selects the given gift (-1: the category's default). */
    fun updateGiftAction(giftId: Long) = selectGiftById(this, giftId)

    /**
     * 设置礼物数据：
     * 1. 有数据时，隐藏加载框，显示礼物，刷新界面
     * 2. 无数据时，隐藏礼物， 显示空加载框
     * @param data 礼物数据
     */
    fun setAdapter(data: List<GiftResBean>) {
        // A new list is made, so sorting never reorders the caller's list.
        val newData = ArrayList<GiftResBean>().apply {
            addAll(data)
        }
        // With no gifts, the grid is hidden, the empty state is shown and any existing adapter is
        // emptied; no adapter is created.
        if (newData.isEmpty()) {
            recyclerView.setInvisible()
            loading?.showEmpty()
            adapter?.setNewData(null)
        } else {
            if (newData.size > 1) {
                // Sorted ascending by sort value. The sort is stable, so gifts with equal values
                // keep their input order.
                newData.sortWith(SortComparator())
            }
            recyclerView.showView()
            loading?.setGone()
            val giftAdapter = giftAdapter
            if (giftAdapter != null) {
                // An existing adapter gets a diff against its current data instead of a full
                // reset.
                giftAdapter.setNewDiffData(GiftDiffCallback(giftAdapter.data, newData), true)
            } else {
                // The adapter is created on the first non-empty data, with the screen width, the
                // category, stable ids and this box as its click listener.
                adapter = GiftBoxMultiAdapter(newData, ScreenUtils.getScreenWidth(), giftCategory).apply {
                    setOnItemClickListener(this@GiftBox)
                    setHasStableIds(true)
                    bindToRecyclerView(recyclerView)
                }
            }
        }
    }

    /**
     * 礼物项点击事件
     */
    interface OnGiftBoxItemClickListener {
        fun onGiftItemClick(
            giftBox: GiftBox,
            view: View?, position: Int, gift: GiftResBean, fromUser: Boolean, category: GiftCategoryItem,
        )
    }

    class SortComparator<T : GiftResBean> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues(a.sort, b.sort)
        }
    }

    override fun getRoomManagerContext(): FragmentActivity? {
        return FragmentUtils.findActivity(this)
    }


    companion object {
        const val DEFAULT_INDEX = 0


        /**
         * 按礼物ID选中礼物项
         */
        fun selectGiftById(view: GiftBox, giftId: Long) {
            // Nothing happens without an adapter or when its data is empty.
            val adapter = view.giftAdapter ?: return
            val data = adapter.data
            if (data.isEmpty()) return

            val activity = view?.getActivityFromView()
            val map = activity?.getGiftMap(view.giftCategoryId)

            // The activity's record is used only when its gift id equals giftId. Then the recorded
            // position is used if it still holds that gift, else the first same gift in the list,
            // else null.
            val mapGiftPosition = if (giftId != -1L && map != null) {
                val (position, selectedGift) = map
                if (selectedGift.id == giftId) {
                    // 如果当前缓存的礼物ID与给定的ID相同了，则直接进行选择
                    if (position >= 0 && position < data.size && GiftUtils.isSameGift(data[position], selectedGift)) {
                        // 1. 缓存的位置与data列表中的位置相同，则直接使用
                        position
                    } else {
                        // 2. 缓存的位置与data列表中的位置不相同，则查找同一礼物
                        data.indexOfFirst { gift ->
                            // 判定是否是同一个礼物
                            GiftUtils.isSameGift(gift, selectedGift)
                        }.takeIf { gift -> gift >= 0 }
                    }
                } else null
            } else null

            // For -1, the default is the cheapest gift in a common category, else the first usable
            // gift, matched by identity; if that fails, the first gift isGiftUsable accepts.
            val (giftIndex, gift) = if (giftId == -1L) {
                val needSelect = if (view.giftCategory.isCommonCategory) {
                    GiftUtils.findCheapestGift(data)
                } else {
                    GiftUtils.findFirstUsableGift(data)
                }
                val giftIndex = needSelect?.let { gift ->
                    data.indexOfFirst { gift3 ->
                        // 判定是否是同一个礼物
                        gift3 === gift
                    }
                }.takeIf { it != -1 } ?: data.indexOfFirst { gift4 -> GiftUtils.isGiftUsable(gift4) }
                giftIndex to data.getOrNull(giftIndex)
            } else if (mapGiftPosition != null) {
                mapGiftPosition to data[mapGiftPosition]
            } else {
                // Last, the gift is found by id, with a GiftActionHandler on this box as the match
                // test. If that fails, the same default is chosen but without the usable fallback,
                // and nothing found gives -1.
                val giftIndex = (GiftUtils.findGiftIndexById(data, giftId) { GiftActionHandler(view, 0)(it) as Boolean }?.first ?: -1)
                    .takeIf { it != -1 }
                    ?: run {
                        // 礼物未找到时，进行默认选中
                        val needSelect = if (view.giftCategory.isCommonCategory) {
                            GiftUtils.findCheapestGift(data)
                        } else {
                            GiftUtils.findFirstUsableGift(data)
                        }
                        needSelect?.let { gift ->
                            data.indexOfFirst { gift2 ->
                                // 判定是否是同一个礼物
                                gift2 === gift
                            }
                        }
                    }.takeIf { it != -1 } ?: -1
                giftIndex to data.getOrNull(giftIndex)
            }
            // Any miss ends without selecting. For example, no default found gives index -1, and
            // getOrNull(-1) returns null.
            if (gift == null || giftIndex == -1 || giftIndex < 0 || giftIndex >= data.size) return
            // The adapter may settle on another index; that one is reported, with fromUser false.
            val handleGiftIndex = adapter.selectGiftAt(giftIndex).takeIf { it != -1 } ?: return

            val giftView = adapter.getViewByPosition(handleGiftIndex, R.id.gift_box_item_view)
            view.notifyGiftSelected(view, giftView, handleGiftIndex, data[handleGiftIndex], false)
        }
    }


}
