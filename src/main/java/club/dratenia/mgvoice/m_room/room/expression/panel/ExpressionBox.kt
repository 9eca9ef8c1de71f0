/*
 * Shows room expressions in a paged grid of 2 rows by 4 columns, with a page indicator and a
 * loading/error view in front of it. setAdapter always puts the dice and finger-guess mini games
 * ahead of the given expressions, binds them to the RecyclerView and subscribes to page changes.
 * Each new page updates curPageIndex, sends a show-emoji stat event and moves the indicator. Taps
 * are routed by item type to the listener set through setOnSendExpressionListener. Retry taps on
 * the loading view go to the listener set through setOnRetryLoadClickListener.
 */
package club.dratenia.mgvoice.m_room.room.expression.panel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import club.dratenia.lib_ui.widget.pagerlayoutmanager.PagerGridLayoutManager
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.banner.CustomIndicatorView
import helper.PagerPageChanges
import helper.RoomHostCache
import java.util.Locale
import io.reactivex.internal.observers.LambdaObserver
import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper
import snap.PagerGridSnapHelper

class ExpressionBox(context: Context, attrs: AttributeSet?)
    : ConstraintLayoutWrapper(context, attrs, 0) {

    companion object {
        /**
         * Lower bound used by the page count in setAdapter.
         */
        const val ZERO: Int = 0
    }

    private val recyclerView: RecyclerView
    val loadingView: ExpressionLoading
    private val indicator: CustomIndicatorView
    val group: Group?
    private var sendListener: OnExpressionSendListener? = null
    /**
     * Zero-based page index; stat events send it plus one. It starts at 0 and changes only when a
     * page-change emission differs from it, so the first page is not reported by the page
     * observer.
     */
    var curPageIndex: Int = 0
    private var adapter: ExpressionBoxAdapter? = null
    private var retryListener: ExpressionLoading.RetryListener? = null

    /**
     * Holds only the current page-change observer, because setAdapter clears it before subscribing
     * again.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Used as the stat room id and as the key for the host id lookup in reportShowEmoji.
     */
    var roomId: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.room_view_expression_box, this, true).run {
            recyclerView = findViewById(R.id.rv_emoji_panel_emoji_item)
            loadingView = findViewById(R.id.emoji_box_loading)
            indicator = findViewById(R.id.cycle_circle_indicator)
            group = findViewById(R.id.group_expression_box)
        }
    }

    fun reportShowEmoji() {
        val arg = HashMap<String, Any>()
        arg["torririx_pageNum"] = (curPageIndex + 1).toString()
        arg["torririx_roomId_var"] = roomId
        // A null or empty cached host id is reported as "-1".
        arg["torririx_hostId_var"] = RoomHostCache.getHostId(roomId).let { if (it.isNullOrEmpty()) "-1" else it }
        SalamStatManager.getInstance().statEvent("torririx_showEmoji", arg)
    }

    /**
     * Shows the loading view with its progress hidden and its error view visible; ExpressionPanel
     * calls this when loading fails or returns no expressions.
     */
    fun showLoadingState() {
        if (null != group) {
            group.invalidate()
        }

        loadingView.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }

            progressView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView.run {
            itemAnimator?.run {
                changeDuration = 0L
                addDuration = 0L
                moveDuration = 0L
                if (this is SimpleItemAnimator) {
                    this.supportsChangeAnimations = false
                }
            }

            layoutManager = PagerGridLayoutManager().also {
                it.orientation = 1
                it.allowContinuousScroll = true
                // RTL is taken from the default locale, not from this view's resolved layout
                // direction.
                val isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                        View.LAYOUT_DIRECTION_RTL
                it.isRtl = isRTL
                it.changeSelectInScrolling = true
                it.lastPageCount = -1
                it.lastPageIndex = -1
                it.itemFrames = SparseArray()
                // pages of 2 rows by 4 columns
                it.rows = 2
                it.columns = 4
                // Must equal rows times columns; setAdapter's page count divides by the same 8.
                it.onePageSize = 8
            }
        }

        PagerGridSnapHelper().attachToRecyclerView(recyclerView)
        (recyclerView.layoutManager as PagerGridLayoutManager).pageListener = this

        // The outer retryListener is read at tap time, so a listener set after inflation is still
        // used.
        loadingView.retryListener = object : ExpressionLoading.RetryListener {
            override fun onRetry() {
                retryListener?.onRetry()
            }
        }
    }

    fun setOnSendExpressionListener(listener: OnExpressionSendListener?) {
        sendListener = listener
    }

    fun setOnRetryLoadClickListener(listener: ExpressionLoading.RetryListener?) {
        retryListener = listener
    }

    /**
     * Because the two mini games always come first, expression i sits at adapter position i + 2.
     */
    fun setAdapter(data: List<ExpressionResData>) {
        val finalList = ArrayList<Any>()
        finalList.add(MiniGameModel.MINI_GAME_DICE)
        finalList.add(MiniGameModel.MINI_GAME_FINGER_GUESS)
        finalList.addAll(data)

        adapter = ExpressionBoxAdapter(finalList).apply {
            bindToRecyclerView(recyclerView)
        }

        adapter?.run {
            // track the visible page to report it and move the indicator
            val observer = LambdaObserver<Int>(
                { pageIndex ->
                    if (curPageIndex != pageIndex) {
                        curPageIndex = pageIndex
                        reportShowEmoji()
                        indicator.setCurrentIndex(curPageIndex)
                    }
                },
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer()
            )
            // Disposes the previous adapter's page observer so repeated calls don't stack reports.
            disposables.clear()
            PagerPageChanges.pageChanges(this).subscribe(observer)
            disposables.add(observer)
            // a tapped entry goes to the listener set through setOnSendExpressionListener
            setOnItemClickListener { _, _, position ->
                when (val item = getItem(position)) {
                    is ExpressionResData -> sendListener?.onExpressionSelected(item)
                    is MiniGameModel -> sendListener?.onMiniGameSelected(item)
                }
            }
        }

        recyclerView.adapter = adapter

        // Ceiling division by the page size, for example 10 expressions plus 2 games gives 12
        // items, so 12 / 8 = 1 plus 1 for the remainder of 4, which is 2 pages.
        val pageCount =
            finalList.run {
                if (this.size <= ZERO) {
                    0
                } else {
                    val extra = if (this.size % 8 != 0) 1 else 0
                    (this.size / 8) + extra
                }
            }

        // The indicator appears only for two or more pages; with 6 expressions (8 items, 1 page)
        // its count is set to 0 and its visibility is left as it was.
        if (pageCount > 1) {
            indicator.setCount(pageCount)
            indicator.visibility = View.VISIBLE
        } else {
            indicator.setCount(0)
        }
    }

    /**
     * A touch on an empty part of the box therefore stops here and doesn't reach ExpressionPanel's
     * onTouch, which would close the panel.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // consume all touch events
        return true
    }

    /**
     * One callback per item kind that setAdapter puts in the list.
     */
    interface OnExpressionSendListener {
        fun onExpressionSelected(data: ExpressionResData)
        fun onMiniGameSelected(model: MiniGameModel)
    }
}
