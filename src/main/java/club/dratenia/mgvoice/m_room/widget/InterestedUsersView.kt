/*
 * Shows a horizontal, exposure-tracked list of interested users and hides itself when there is
 * nothing to show. A caller first feeds data through updateList, which also marks the view ready
 * once it sits in a parent. Later refresh calls reload the list from the network, but only after
 * the interval given by maxTime has passed since the last load or since construction. Touches are
 * kept from ancestor views during a gesture so horizontal scrolling works.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.api.getInterestUserList
import app.room.callbacks.InterestUserAdapterFactory
import app.room.callbacks.InterestedUsersClickHandler
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.InterestedUser
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import app.common.withHttpContext
import androidx.core.view.OneShotPreDrawListener
import chat.list.ExposureTracker
import chat.list.ScrollDispatchListener
import app.common.fragment.FragmentUtils
import app.chat.view.setGone
import app.chat.view.showView

class InterestedUsersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter: InterestUserAdapter by lazy(InterestUserAdapterFactory() as () -> InterestUserAdapter)

    private var lastRefreshTime = 0L
    var readToShowData = false
    /**
     * Interval in milliseconds: a configured value of 30 seconds gives 30000, while a missing,
     * zero or negative value falls back to 60000.
     */
    private val maxTime: Long
        get() {
            val interestedConfigTime = AppContentHolder.aggrConfig?.interestedConfigTime ?: 0L
            return if (interestedConfigTime <= 0) {
                60000L
            } else {
                interestedConfigTime * 1000
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.room_interested_users_layout, this)
        setPadding(0, 0, 0, 0)
        val recommendView = findViewById<LifecycleRecyclerView>(R.id.interest_recycler_view)
        recommendView.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
            it.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.qb_px_12), resources.getDimensionPixelOffset(R.dimen.qb_px_15)))
            val exposureTracker = ExposureTracker()
            val layoutManager = it.layoutManager
                ?: throw IllegalStateException("RecyclerView must set LayoutManager first")
            // Exposure tracking reads visible positions through a LinearLayoutManager, so any
            // other manager type is refused here.
            if (layoutManager !is LinearLayoutManager) {
                throw IllegalStateException("only support LinearLayoutManager now!")
            }
            exposureTracker.layoutHolder = ExposureTracker.LayoutManagerHolder(layoutManager)
            // Reports the items visible on the first draw, since no scroll event fires for them.
            OneShotPreDrawListener.add(it) { exposureTracker.reportVisibleItems(it) }
            it.addOnScrollListener(ScrollDispatchListener(exposureTracker)) // 触发滑动曝光
            adapter.setOnItemClickListener(InterestedUsersClickHandler(this))
        }
        // Starting the clock here means refresh does nothing until maxTime has elapsed after
        // construction.
        lastRefreshTime = System.currentTimeMillis()
    }

    fun refresh() {
        // Both must hold: updateList has run while attached to a parent, and more than maxTime has
        // passed.
        if (readToShowData && (System.currentTimeMillis() - lastRefreshTime) > maxTime) {
            // Stamped before the request starts, so a failed or empty load still waits a full
            // interval before the next try.
            lastRefreshTime = System.currentTimeMillis()
            // Runs only if an enclosing fragment is found; a null response passes null on to
            // updateList, which hides the view.
            FragmentUtils.findFragment(this)?.lifecycleScope?.launchWhenCreated {
                withHttpContext { getInterestUserList() }?.interestUsers.let {
                    updateList(it, true)
                }
            }
        }
    }

    fun updateList(list: ArrayList<InterestedUser>?, show: Boolean) {
        // Recomputed on every call, so a call made while detached turns off later refreshes until
        // another call.
        readToShowData = parent != null
        if (list.isNullOrEmpty() || !show) {
            this.setGone()
        } else {
            this.showView()
            adapter.data.clear()
            adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops ancestors from intercepting for the rest of the gesture, so a vertical
                // parent cannot take horizontal drags; released on up or cancel.
                this.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    class SpacingItemDecoration(private val leftSpacing: Int, private val rightSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = 0
            outRect.right = 0
            val itemCount = parent.adapter?.itemCount ?: 0
            // The last item gets both margins, middle items get leftSpacing on the left, and the
            // first gets rightSpacing on the left; a single item counts as last and gets both.
            if (position == itemCount - 1) {
                outRect.left = leftSpacing
                outRect.right = rightSpacing
            } else {
                if (position > 0) {
                    outRect.left = leftSpacing
                } else {
                    outRect.left = rightSpacing
                }
            }

            outRect.bottom = 0
            outRect.top = 0
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
