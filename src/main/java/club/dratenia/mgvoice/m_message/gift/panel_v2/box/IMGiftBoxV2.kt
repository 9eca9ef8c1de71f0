/*
 * Shows a four-column gift grid with a loading view for one IM gift category, whose id comes from
 * the view's tag. setAdapter sorts incoming gifts by sort. It then either creates an
 * IMGiftBoxMultiAdapter or diffs the gifts into the existing one. A gift is selected by a user tap
 * (onItemClick), by id (selectGiftById) or by restoring the last choice (reselectGift). Each path
 * reports to the registered OnGiftBoxItemClickListener and stores mSelectedGiftItem. The view
 * joins its context's lifecycle as an observer while attached to a window.
 */
package club.dratenia.mgvoice.m_message.gift.panel_v2.box

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.runAfterLayout
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import app.gift.panel2.GiftDiffCallback
import app.gift.panel2.GiftUtils
import app.gift2.resolveChannel
import app.gift5.GiftBoxCallback
import app.gift5.GiftItemRefresher
import app.gift5.GiftItemRefreshTask
import com.blankj.utilcode.util.ScreenUtils
import app.util3.addObserverSafely
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.panel.GiftLoading
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter.IMGiftBoxMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class IMGiftBoxV2(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), BaseQuickAdapter.OnItemClickListener, DefaultLifecycleObserver {

    private val recyclerView: RecyclerView?
    private val loadingView: GiftLoading?

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserverSafely(this)
        LayoutInflater.from(context).inflate(R.layout.gift_box_v2, this, true)
        loadingView = findViewById(R.id.rv_gift_box_loading)
        recyclerView = findViewById(R.id.rv_gift_panel_gift_item)
        // Four cells per row.
        recyclerView?.layoutManager = GridLayoutManager(context, 4) // 每行四个
        // With no item animator, payload refreshes and diff updates show without change
        // animations.
        recyclerView?.itemAnimator = null
    }

    private var adapter: IMGiftBoxMultiAdapter? = null

    fun getGiftAdapter() = adapter

    /**
     * The gifts are copied into tmp so that sorting does not reorder the caller's list.
     */
    fun setAdapter(data: List<GiftResBean>) {
        recyclerView?.let { recyclerView ->
            val tmp = ArrayList<GiftResBean>()
            tmp.addAll(data)
            // An empty list makes the grid invisible, keeping its space, hides the loading view
            // and clears the adapter's data.
            if (tmp.isEmpty()) {
                recyclerView.setInvisible()
                loadingView?.setGone()
                adapter?.setNewData(null)
            } else {
                // Ascending by sort, and stable for equal keys. For example, sorts 3, 1, 2 become
                // 1, 2, 3.
                if (tmp.size > 1) tmp.sortWith(SortComparator())
                recyclerView.showView()
                loadingView?.setGone()
                val currentAdapter = adapter
                if (currentAdapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    currentAdapter.setNewDiffData(GiftDiffCallback(currentAdapter.gifts, tmp) as BaseQuickDiffCallback<Any>, true)
                } else {
                    // The adapter is made from the first non-empty list only. It takes the screen
                    // width and the category resolved from the tag, so the tag must already be
                    // set.
                    adapter = IMGiftBoxMultiAdapter(tmp, ScreenUtils.getScreenWidth(), getGiftCategory())
                    adapter?.onItemClickListener = this
                    adapter?.setHasStableIds(true)
                    adapter?.bindToRecyclerView(recyclerView)
                }
            }
        }
    }

    fun getGiftCategory() =
            resolveChannel("im").findCategory(getGiftCategoryId())

    fun getGiftCategoryId(): Int {
        // A missing or non-Int tag gives -1.
        return (tag as? Int) ?: -1
    }

    private var itemClickListener: OnGiftBoxItemClickListener? = null

    fun setOnGiftBoxItemClickListener(listener: OnGiftBoxItemClickListener?) {
        this.itemClickListener = listener
    }


    /** 上次点击的礼物数据 */
    private var lastClickedGift: GiftResBean? = null

    /**
     * The gift last reported to the listener. It stays null until the first selection, and
     * reselectGift uses it to restore the choice.
     */
    var mSelectedGiftItem: GiftResBean? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch that reaches the container itself, so touches do not fall through
        // to views behind it.
        return true
    }

    override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
    ) {
        val boxAdapter = adapter as? IMGiftBoxMultiAdapter
        val data = boxAdapter?.gifts
        data?.get(position)?.let {
            // An unusable gift gets a refresh after layout and starts its download. Handling then
            // goes on rather than stopping.
            if (GiftUtils.isGiftUsable(it).not()) {
                recyclerView?.runAfterLayout { GiftItemRefresher(boxAdapter, position).invoke() }
                resolveChannel("im").downloadGift(it)
            }

            // 未知状态不处理
            if (it.status != "success"
                    && it.status != "failed"
                    && it.status != "loading"
                    && it.status != "init"
            ) {
                return
            }

            if (it.status == "failed") {
                recyclerView?.runAfterLayout { GiftItemRefreshTask(boxAdapter, position).invoke() }
            }

            // Tapping the already-selected gift that is also the last clicked object reports
            // nothing again.
            if (it.isSelected && it === lastClickedGift) return
            this.adapter?.let { a1 ->
                if (position in a1.gifts.indices) {
                    val selectedIndex = a1.selectGiftAt(position)
                    // A -1 from selectGiftAt ends the tap without telling the listener.
                    if (selectedIndex == -1) return
                    val view1 = a1.getViewByPosition(
                            selectedIndex,
                            R.id.gift_box_item_view
                    )
                    lastClickedGift = a1.gifts[selectedIndex]
                    val gift = a1.gifts[selectedIndex]
                    // userClicked is true only on this tap path.
                    itemClickListener?.onGiftBoxItemSelected(
                            this,
                            view1,
                            selectedIndex,
                            gift,
                            true,
                            getGiftCategory()
                    )
                    mSelectedGiftItem = gift
                }
            }
        }
    }

    interface OnGiftBoxItemClickListener {
        fun onGiftBoxItemSelected(
                giftBoxView: IMGiftBoxV2,
                giftView: View?,
                position: Int,
                bean: GiftResBean,
                userClicked: Boolean,
                giftCategory: GiftCategoryItem
        )
    }

    fun selectGiftById(id: Long) {
        val boxAdapter = this.adapter ?: return
        val data = boxAdapter.gifts
        if (data.isEmpty()) return
        val targetId = id
        // A gift counts as a match for the id lookup only if GiftBoxCallback accepts it.
        val completePredicate = { gift: GiftResBean -> GiftBoxCallback(this, 0).invoke(gift) as Boolean }
        var selectedGift: GiftResBean? = null
        GiftUtils.findGiftIndexById(boxAdapter.gifts, targetId, completePredicate)?.second?.let {
            // A found gift whose id is -1 is discarded, which leads to the fallback below.
            selectedGift = it.takeIf { it.id != -1L }
        }

        this.run {
            if (selectedGift == null) {
                // The fallback is the cheapest gift in the common category, and the first usable
                // gift in any other category.
                if (getGiftCategory().isCommonCategory) {
                    selectedGift = GiftUtils.findCheapestGift(boxAdapter.gifts)
                } else {
                    selectedGift = GiftUtils.findFirstUsableGift(boxAdapter.gifts)
                }
            }
        }

        selectedGift?.let {
            // The gift is first found by reference. If that object is no longer in the list, it is
            // found by id, but only when the channel reports that id as available. Otherwise
            // nothing is selected or reported.
            val foundIndex = data.indexOfFirst { e -> e === it }.takeIf { it >= 0 }
            val index = if (foundIndex != null) {
                boxAdapter.selectGiftAt(foundIndex)
            } else if (it.id != -1L && !boxAdapter.gifts.isNullOrEmpty() && resolveChannel("im").isGiftAvailableById(it.id)) {
                // 未找到，但是被刷新了
                val refreshedIndex = boxAdapter.gifts.indexOfFirst { ele -> ele.id == it.id }
                if (refreshedIndex >= 0) boxAdapter.selectGiftAt(refreshedIndex) else -1
            } else {
                -1
            }
            if (index != -1) {
                val lastClickedGiftView = boxAdapter.getViewByPosition(index, R.id.gift_box_item_view)
                lastClickedGift = data[index]
                // Reported with userClicked false, because the selection did not come from a tap.
                itemClickListener?.onGiftBoxItemSelected(
                        this, lastClickedGiftView, index,
                        data[index], false, getGiftCategory()
                )
                mSelectedGiftItem = data[index]
            }
        }
    }

    internal class SortComparator : Comparator<GiftResBean> {
        override fun compare(o1: GiftResBean, o2: GiftResBean): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    fun reselectGift(giftFrom: String) {
        // 1. 如果当前未选中过礼物，走默认选中逻辑
        val selectedGift = mSelectedGiftItem
        if (selectedGift == null) {
            // With nothing selected yet, this falls back to the default choice in selectGiftById.
            selectGiftById(-1)
            return
        }

        // 2. 重新选中之前选择的礼物
        // ① 先按引用查找，找不到再按 id 查找
        val data = adapter?.gifts ?: return
        val index = data.indexOfFirst { it === selectedGift }.takeIf { it >= 0 }
                ?: data.indexOfFirst { it.id == selectedGift.id }.takeIf { it >= 0 }
                // ② 如果没找到，什么都不做
                ?: return

        // ③ 选中礼物
        val view = adapter?.getViewByPosition(index, R.id.gift_box_item_view)
        val selectedGiftItem = data[index]
        // The previous gift is reported again with userClicked false. selectGiftAt is not called
        // and lastClickedGift is left unchanged.
        itemClickListener?.onGiftBoxItemSelected(this, view, index, selectedGiftItem, false, this.getGiftCategory())

        this.mSelectedGiftItem = selectedGiftItem
    }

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

    /**
     * The view registers again each time it is attached, after the registration in init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserverSafely(this)
    }

    /**
     * The observer is removed before the super call, so a detached view no longer receives
     * lifecycle events.
     */
    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    /** 礼物盒子的状态 */
    var giftBoxViewStatus: String = GIFT_BOX_VIEW_GONE

    companion object {
        const val DEFAULT_INDEX = 0

        // 礼物盒子页面状态
        const val GIFT_BOX_VIEW_GONE = "gone"
        /**
         * The fragment and GiftBoxClickListener set these plain string states. The box itself only
         * starts out as "gone".
         */
        const val GIFT_BOX_VIEW_VISIBLE = "visible"
    }

}
