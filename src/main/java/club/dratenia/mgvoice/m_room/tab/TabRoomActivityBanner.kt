/*
 * Horizontal activity banner placed inside a DragView: a Banner with a paged indicator, fed by a
 * two-type adapter. setData copies new items into one list created lazily by
 * EmptyBannerListFactory and hands that list to the adapter. Touch handling decides when this
 * view, not the banner inside it, takes a gesture, using the press time and coordinates kept in
 * DragView's fields. The view runs as a MainScope coroutine scope, and cancelScope is called when
 * it leaves the window.
 */
package club.dratenia.mgvoice.m_room.tab

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.chat.view.cancelScope
import app.myroom.ActivityRollTypeDelegate
import app.myroom.BannerItemClickListener
import app.myroom.EmptyBannerListFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.DragView
import club.dratenia.mgvoice.core.model.ActivityRoll
import club.dratenia.mgvoice.core.widget.banner.Banner
import club.dratenia.mgvoice.core.widget.banner.CustomIndicatorView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.math.abs

class TabRoomActivityBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? =
        null
) : DragView(context, attrs, 0), CoroutineScope by MainScope() {


    private val mDataLazy: ArrayList<ActivityRoll> by lazy(EmptyBannerListFactory() as () -> ArrayList<ActivityRoll>)

    private val mData get() = mDataLazy

    private val adapter  = TabRoomActivityBannerAdapter(ArrayList())

    fun setData(data: List<ActivityRoll>) {
        // The same list object is cleared and refilled each time, so the adapter always receives
        // mData and never the caller's list.
        mData.clear()
        mData.addAll(data)
        adapter.replaceData(mData)
    }


    init {
        inflate(context, R.layout.view_tab_room_activity_banner, this)
        adapter.multiTypeDelegate = ActivityRollTypeDelegate()
        // Type 1 uses the activity item layout and type 0 the empty horizontal layout;
        // ActivityRollTypeDelegate picks the type for each item.
        adapter.multiTypeDelegate.registerItemType(
            1,
            R.layout.item_tab_room_activity
        )
        adapter.multiTypeDelegate.registerItemType(
            0,
            R.layout.item_empty_horizontal
        )
        adapter.setOnItemClickListener(BannerItemClickListener(this))

        val indicator = findViewById<CustomIndicatorView>(R.id.room_activity_indicator)
        val bannerView = findViewById<Banner>(R.id.room_activity_banner)
        // The layout must be inflated before these lookups, or findViewById would find neither
        // view.
        bannerView.attachIndicator(indicator)
        bannerView.setAdapter(adapter)
    }

    override fun onDetachedFromWindow() {
        // Called before super so the coroutine scope is cancelled while the view is still
        // detaching.
        cancelScope()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press resets the start time and both the current and the down coordinates.
                downTime = System.currentTimeMillis()
                xPosition = event.rawX
                yPosition = event.rawY
                xDownPosition = xPosition
                yDownPosition = yPosition
            }
            MotionEvent.ACTION_MOVE -> {
                xPosition = event.rawX
                yPosition = event.rawY
                val endDownTime = System.currentTimeMillis() - downTime
                // Takes the gesture once the press has lasted longer than maxMoveDuration or moved
                // more than 100 px vertically; for example, a move from y 500 to y 380 is 120 px
                // and is intercepted.
                if (endDownTime > maxMoveDuration || abs(yDownPosition - yPosition) > 100) {
                    return true
                }
            }
        }
        // Any exception from the parent's handling is swallowed and the method returns false,
        // leaving the event to the child views.
        try {
            return super.onInterceptTouchEvent(event)
        } catch (e: java.lang.Exception) {
        }
        return false
    }


    interface OnBannerItemClickListener {
        fun onItemClick(activityRoll: ActivityRoll)
    }

    @JvmField var listener: OnBannerItemClickListener? = null

    fun setOnBannerItemClickListener(listener: OnBannerItemClickListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
