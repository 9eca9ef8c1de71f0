/*
 * Shows one gift category as a paged grid of two rows by four columns, with a page indicator, and
 * reports the chosen gift to a single listener. Gift lists arrive through setAdapter, which builds
 * the adapter once and applies later lists as diffs. A gift becomes selected in one of three ways:
 * a user tap in onItemClick, selectGiftById, or refreshSelectedGift. The last two report with
 * byUser false. All three keep mSelectedGiftItem current, and the first two also keep
 * lastClickedGift current. The category comes from the view tag, so the tag must be set before
 * setAdapter first builds the adapter.
 */
package club.dratenia.mgvoice.ovo.gift.panel.box

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.gridpaging.PagingGridLayoutManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.ovo.databinding.OvoGiftBoxV2Binding
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter.IMGiftBoxMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import app.image.DpConverter
import app.gift5.GiftItemRefreshTask
import app.gift5.GiftItemRefresher
import app.gift2.resolveChannel
import app.quadelio.GiftStatReporter
import app.gift.panel2.GiftDiffCallback
import app.gift.panel2.GiftUtils
import app.util3.addObserverSafely
import com.blankj.utilcode.util.ScreenUtils
import ui.layout.GridSnapHelper
import app.chat.view.gone
import app.chat.view.runAfterLayout
import app.chat.view.setInvisible
import app.chat.view.showView

/**
 * Listens to item clicks from its own adapter and to the host lifecycle, which it joins when the
 * context is a LifecycleOwner.
 */
class OvoGiftBox constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0), BaseQuickAdapter.OnItemClickListener, DefaultLifecycleObserver {

    /**
     * Receives each selection along with the box, the item view (possibly null when the row is not
     * laid out), the list position and the category; byUser is true only for taps.
     */
    interface OnGiftBoxItemClickListener {
        fun onItemSelected(
            box: OvoGiftBox,
            view: View?,
            position: Int,
            bean: GiftResBean,
            byUser: Boolean,
            category: GiftCategoryItem
        )
    }

    /**
     * Set to null in onDestroy, so every later access goes through safe calls.
     */
    var binding: OvoGiftBoxV2Binding? = null
    var giftAdapter: IMGiftBoxMultiAdapter? = null
        private set
    private var onGiftBoxItemClickListener: OnGiftBoxItemClickListener? = null
    /**
     * Holds the gift from the last selection made by a tap or by selectGiftById, so that tapping
     * an already selected gift a second time does nothing.
     */
    private var lastClickedGift: GiftResBean? = null
    var curPageIndex = DEFAULT_PAGE_INDEX

    var mSelectedGiftItem: GiftResBean? = null

    var giftBoxViewStatus = "gone"

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserverSafely(this)
        // Inflation attaches the layout to this view, so the binding's root is this box.
        binding = OvoGiftBoxV2Binding.inflate(LayoutInflater.from(context), this)
        with(binding!!.rvGiftPanelGiftItem) {
            rows = 2
            columns = 4
            layoutManager = PagingGridLayoutManager(this.context)
            GridSnapHelper().apply {
                setRow(2); setColumn(4)
            }.attachToRecyclerView(this)
            addOnScrollListener(pageScrollListener)
            this.giftBox = this@OvoGiftBox
        }
        elevation = DpConverter.dpToPxFloat(2f)
        // With no item animator, payload refreshes such as status or download progress redraw in
        // place without a change animation.
        binding!!.rvGiftPanelGiftItem.itemAnimator = null
    }

    fun setOnGiftBoxItemClickListener(listener: OnGiftBoxItemClickListener?) {
        onGiftBoxItemClickListener = listener
    }

    /**
     * Reads the Int tag that the fragment sets to its category id, and falls back to -1 when no
     * tag is set.
     */
    val giftCategoryId: Int get() = (tag as? Int) ?: -1
    val giftCategory: GiftCategoryItem get() = resolveChannel("ovo").findCategory(giftCategoryId)

    fun setAdapter(data: List<GiftResBean>) {
        // An empty list keeps the grid's space (invisible, not gone), hides the spinner and
        // indicator, and clears any adapter data.
        if (data.isEmpty()) {
            binding?.rvGiftPanelGiftItem?.setInvisible()
            binding?.rvGiftBoxLoading?.gone()
            setIndicatorView(0)
            giftAdapter?.setNewData(null)
        } else {
            binding?.rvGiftPanelGiftItem?.showView()
            binding?.rvGiftBoxLoading?.gone()
            if (giftAdapter == null) {
                // Built only once with a copy of the list. Stable ids let later diff updates keep
                // item views matched.
                giftAdapter = IMGiftBoxMultiAdapter(ArrayList(data), ScreenUtils.getScreenWidth(), giftCategory)
                    .also { it.setOnItemClickListener(this) }.also { it.setHasStableIds(true) }
                    .also { binding?.rvGiftPanelGiftItem?.let { recyclerView -> it.bindToRecyclerView(recyclerView) } }
            } else giftAdapter?.setNewDiffData(GiftDiffCallback(giftAdapter?.gifts, data) as BaseQuickDiffCallback<Any>, true)
            setIndicatorView(data.size)
        }
    }

    /**
     * Reports the current page for statistics, then announces the remembered selection again; with
     * none remembered it falls back to the default pick through selectGiftById.
     */
    fun refreshSelectedGift(giftFrom: String) {
        val category = giftCategory
        GiftStatReporter.reportGiftPageShow(curPageIndex, category, giftAdapter?.gifts)
        val gift = mSelectedGiftItem
        if (gift == null) {
            selectGiftById(this, -1L)
            return
        }
        giftAdapter?.gifts?.let { list ->
            val index = list.indexOfFirst { it === gift }.takeIf { idx -> idx >= 0 } ?: list.indexOfFirst {
                GiftUtils.isSameGift(it, gift)
            }
            if (index >= 0) {
                val itemView = giftAdapter?.getViewByPosition(index, R.id.gift_box_item_view)
                val selectGift = list[index]
                onGiftBoxItemClickListener?.onItemSelected(this, itemView, index, selectGift, false, giftCategory)
                mSelectedGiftItem = selectGift
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    private fun setIndicatorView(count: Int) {
        // two rows of four gifts per page
        val countPerPage = 2 * 4
        // Ceiling division, for example 9 gifts give 9/8 = 1 plus 1 for the remainder, so 2 pages;
        // 8 gifts give exactly 1 page.
        val newPage = if (count <= 0) 0 else (count / countPerPage + if (count % countPerPage != 0) 1 else 0)
        // A single page or no page shows no indicator, and the count is reset to 0.
        if (newPage > 1) {
            binding?.cycleCircleIndicator?.setCount(newPage)
            binding?.cycleCircleIndicator?.showView()
        } else {
            binding?.cycleCircleIndicator?.setCount(0)
            binding?.cycleCircleIndicator?.setInvisible()
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
        val adapter = baseQuickAdapter as? IMGiftBoxMultiAdapter ?: return
        val bean = adapter.gifts.getOrNull(pos) ?: return
        // An unusable gift schedules a refresh of its row after the next layout pass and still
        // goes on to the status check below.
        if (!GiftUtils.isGiftUsable(bean)) {
            binding?.rvGiftPanelGiftItem?.runAfterLayout { GiftItemRefresher(adapter, pos).invoke() }
            resolveChannel("ovo").isGiftAvailableForBean(bean)
        }
        // Only these four download states allow selection, and a failed gift also queues a retry
        // task for its row.
        if (bean.status == "success" || bean.status == "failed" || bean.status == "init" || bean.status == "loading") {
            if (bean.status == "failed") binding?.rvGiftPanelGiftItem?.runAfterLayout { GiftItemRefreshTask(adapter, pos).invoke() }
            // Tapping the same gift again while it is still selected is ignored; any other tap
            // reselects it.
            if (!bean.isSelected || !(bean === lastClickedGift)) {
                giftAdapter?.let { boxAdapter ->
                    val list = boxAdapter.gifts
                    if (pos >= 0 && pos < list.size) {
                        // selectGiftAt returns the index that actually became selected, or
                        // NO_POSITION when nothing did.
                        val currentSelectedIndex = boxAdapter.selectGiftAt(pos)
                        if (currentSelectedIndex != RecyclerView.NO_POSITION) {
                            val itemView = boxAdapter.getViewByPosition(currentSelectedIndex, R.id.gift_box_item_view)
                            lastClickedGift = list[currentSelectedIndex]
                            val selectGift = list[currentSelectedIndex]
                            onGiftBoxItemClickListener?.onItemSelected(
                                this,
                                itemView,
                                currentSelectedIndex,
                                selectGift,
                                true,
                                giftCategory
                            )
                            mSelectedGiftItem = selectGift
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserverSafely(this)
    }

    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        @JvmStatic
        fun selectGiftById(box: OvoGiftBox, giftId: Long) {
            box.giftAdapter?.let { adapter ->
                val originalList = adapter.gifts
                if (originalList.isEmpty()) return

                // A lookup that yields nothing, or yields a gift with id -1, switches to the
                // category-based fallback.
                val baseGiftBean = GiftUtils.findGiftIndexById(originalList, giftId) { resolveChannel("ovo").isGiftAvailableById(it.id) }?.second
                    ?.takeIf { it.id != -1L } ?: if (box.giftCategory.isCommonCategory) GiftUtils.findCheapestGift(originalList) else GiftUtils.findFirstUsableGift(
                    originalList
                )

                // The index is found by identity first, then by id when that id is still
                // available, and NO_POSITION means no selection and no notification.
                val checkedIndex = baseGiftBean?.let { originalList.indexOfFirst { gift -> gift === baseGiftBean } }?.takeIf { it >= 0 }
                    ?: baseGiftBean?.id?.takeIf { it != -1L }?.let {
                        if (!originalList.isNullOrEmpty() && resolveChannel("ovo").isGiftAvailableById(it)) {
                            originalList.indexOfFirst { bean -> bean.id == it }.takeIf { idx -> idx >= 0 }
                        } else null
                    } ?: RecyclerView.NO_POSITION

                val afterSelectIndex = if (checkedIndex != RecyclerView.NO_POSITION) adapter.selectGiftAt(checkedIndex) else RecyclerView.NO_POSITION
                if (afterSelectIndex != RecyclerView.NO_POSITION) {
                    val view = adapter.getViewByPosition(afterSelectIndex, R.id.gift_box_item_view)
                    box.lastClickedGift = originalList[afterSelectIndex]
                    box.onGiftBoxItemClickListener?.onItemSelected(
                        box,
                        view,
                        afterSelectIndex,
                        originalList[afterSelectIndex],
                        false,
                        box.giftCategory
                    )
                    box.mSelectedGiftItem = originalList[afterSelectIndex]
                }
            }
        }
    }
}
