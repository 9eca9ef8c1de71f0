/*
 * Horizontal bar of room topics. A RecyclerView lists the shared topics list, item taps go to
 * onTopicClickListener, and item exposure is reported through an ExposureTracker once before the
 * first draw and while scrolling. The close button runs showClosePrompt, which counts the current
 * user's closes per day in KeyValueStore and starts a two-second animation. Each frame rebuilds
 * clipPath through updateClipPath, and draw and dispatchDraw clip to it whenever clipToRound is
 * true, so the bar shrinks into a circle at arrowOffset. setData replaces the listed topics.
 */
package club.dratenia.mgvoice.m_room.room.topic

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import app.common.fragment.FragmentUtils
import app.room.topic.TopicAnimationStartListener
import app.room.topic.TopicIconState
import app.util3.ServerClock
import androidx.core.view.OneShotPreDrawListener
import chat.list.ExposureTracker
import chat.list.ScrollDispatchListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.RoomTopic
import club.dratenia.mgvoice.m_room.model.RoomTopicAll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DensityUtils
import storage.KeyValueStore
import org.json.JSONObject
import decoration.DividerDecoration

@SuppressLint("CheckResult")
class TopicContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var closePromptShown: Boolean = false
    var adapter: TopicAdapter? = null
    var onTopicClickListener: RoomTopic.OnTopicClickListener? = null
    var arrowOffset: Int = 0
    var clipToRound: Boolean = false
    /**
     * The adapter is built on this same list instance, so it must be changed in place, as setData
     * does, and never reassigned.
     */
    var topics: ArrayList<RoomTopic> = arrayListOf()
    var recyclerView: RecyclerView? = null
    val clipPath: Path
    /**
     * Half the height, so the rounded ends of the clip are full semicircles; a 40px-tall bar gives
     * 20.
     */
    private val radii: Float
        get() = height * 1.0f / 2

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun updateClipPath(topicContainerView: TopicContainerView, valueAnimator: ValueAnimator) {
            val fraction = valueAnimator.animatedFraction
            val path = topicContainerView.clipPath
            // The path is only rebuilt while clipToRound is true; otherwise the frame just
            // redraws.
            if (topicContainerView.clipToRound) {
                path.reset()
                // Example with width 300, height 40 and arrowOffset 250: at fraction 0 the rect
                // spans -20..320, wider than the view, so its round ends fall outside and nothing
                // is cut. At 0.5 it spans 105..295. At 1 it spans 230..270, a 40px circle centred
                // at the arrow offset.
                path.addRoundRect(RectF(-topicContainerView.radii + topicContainerView.arrowOffset * fraction,
                        0f,
                        topicContainerView.width + topicContainerView.radii - (topicContainerView.width - topicContainerView.arrowOffset) * fraction,
                        topicContainerView.height * 1.0f),
                        topicContainerView.radii, topicContainerView.radii, Path.Direction.CW)
                path.close()
            }

            topicContainerView.invalidate()
        }
    }

    init {
        // A LinearLayout skips its own draw by default; clearing the flag makes the draw override
        // below run.
        setWillNotDraw(false)
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.room_layout_topic_container, this, true)
        recyclerView = findViewById<RecyclerView>(R.id.rv_topic)?.also {
            it.isHorizontalFadingEdgeEnabled = true
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(DividerDecoration(context, RecyclerView.HORIZONTAL, DensityUtils.dp2px(10)))

            TopicAdapter(R.layout.room_layout_topic_item, topics).also { ta ->
                ta.setOnItemClickListener { _, _, position ->
                    val topic = ta.getItem(position) ?: return@setOnItemClickListener
                    onTopicClickListener?.onTopicClick(topic)
                }
                it.adapter = ta
                this@TopicContainerView.adapter = ta
            }

            // Item exposure is tracked once laid out and on every scroll
            val exposureTracker = ExposureTracker()
            val layoutManager = it.layoutManager
            // The LinearLayoutManager set just above means neither throwing branch is reached
            // here; this check accepts only that manager type.
            if (layoutManager == null) {
                throw java.lang.IllegalStateException("RecyclerView must set LayoutManager first")
            } else if (layoutManager is LinearLayoutManager) {
                exposureTracker.layoutHolder = ExposureTracker.LayoutManagerHolder(layoutManager)
            } else {
                throw java.lang.IllegalStateException("only support LinearLayoutManager now!")
            }

            // Reports the items visible before the first draw, once; later exposures come from the
            // scroll listener.
            OneShotPreDrawListener.add(it) { exposureTracker.reportVisibleItems(it) }
            it.addOnScrollListener(ScrollDispatchListener(exposureTracker))
        }

        visibility = View.GONE

        val iv_close = findViewById<ImageView>(R.id.iv_close)
        if (!this.isInEditMode) {
            iv_close.clicks()
                    .subscribe {
                        showClosePrompt()
                    }
        }
        clipPath = Path()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Asks every ancestor not to intercept this gesture, so horizontal swipes on the topic
        // list reach it instead of a scrolling parent.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (clipToRound) {
            // Saving first lets restoreToCount undo the clip so it does not leak into later
            // drawing.
            val checkpoint = canvas.save()
            canvas.clipPath(clipPath)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(checkpoint)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        if (clipToRound) {
            val checkpoint = canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restoreToCount(checkpoint)
        } else {
            super.draw(canvas)
        }
    }

    @SuppressLint("CheckResult")
    fun setData(t: RoomTopicAll?) {
        val mTopics = t?.topics

        // A null argument or a null topic list leaves the bar empty.
        topics.clear()
        if (mTopics != null) {
            topics.addAll(mTopics)
        }
        adapter?.notifyDataSetChanged()
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Counts today's closes in preferences, then animates the bar shrinking
     * towards the bottom "more" button.
     */
    fun showClosePrompt() {
        // The anchor may be missing; its location and width then count as zero below.
        val activity = FragmentUtils.findActivity(this)
        val anchorView = activity?.findViewById<View>(R.id.bottom_origin_more_operator_id)

        // While the flag is set, repeat calls record nothing and start no animation.
        if (closePromptShown) {
            return
        }

        SalamStatManager.getInstance().statEvent(
                "torririx_closePrompt",
                hashMapOf(
                        "torririx_isAuto_var" to "N",
                        "torririx_operateType_var" to "topicRecom"
                )
        )

        closePromptShown = true

        val keyDate = DateFormat.format("yyyyMMdd", ServerClock.getInstance().getElapsedMillis())

        // A missing value is read as an empty string, which JSONObject rejects; the exception is
        // caught and counting starts from an empty object.
        var json: JSONObject = JSONObject()
        try {
            val lastDate = KeyValueStore.getInstance("").getString(getSpKey(), "")
            json = JSONObject(lastDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same day increments, so {"date": D, "count": 2} becomes count 3. Any other or
        // missing date resets the entry to the current date with count 1.
        if (TextUtils.equals(json.optString("date"), keyDate)) {
            json.put("count", json.optInt("count") + 1)
        } else {
            json.put("date", keyDate)
            json.put("count", 1)
        }

        KeyValueStore.getInstance("").putString(getSpKey(), json.toString())

        val location = IntArray(2)
        anchorView?.getLocationInWindow(location)

        val thisLocation = IntArray(2)
        this@TopicContainerView.getLocationInWindow(thisLocation)
        // Example: an anchor 100px wide at x 600 and this bar at x 20 give anchorCenterX 650 and
        // iconEndX 630, which is the anchor's centre in this view's coordinates.
        val anchorCenterX = (anchorView?.width ?: 0) / 2 + location[0]
        val iconEndX = anchorCenterX - thisLocation[0]

        val iconState = TopicIconState(this, anchorView, anchorCenterX, thisLocation)

        arrowOffset = iconEndX
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.addUpdateListener { updateClipPath(this@TopicContainerView, it) }
            this.addListener(TopicAnimationStartListener(this@TopicContainerView, iconState))
            duration = 2000

            start()
        }
    }

    private fun getSpKey(): String {
        // Keyed by user id so each account keeps its own daily count.
        return "key_room_topic_close_time_${UserCenterManager.getId()}"
    }

    class TopicAdapter(layoutResId: Int, data: MutableList<RoomTopic>?) : BaseQuickAdapter<RoomTopic, TopicViewHolder>(layoutResId, data) {
        override fun convert(holder: TopicViewHolder, item: RoomTopic?) {
            holder.setText(R.id.text, item?.text
            )

            // A new reporter on every bind replaces the one from the holder's previous item when
            // views are recycled.
            holder.exposeReporter = TopicExposeReporter(item, holder)
        }
    }

    class TopicViewHolder(view: View) : BaseViewHolder(view), ExposureTracker.Exposable {
        var exposeReporter: TopicExposeReporter? = null

        override fun onExpose() {
            exposeReporter?.onExpose()
        }
    }
}
