/*
 * Provides a rock-paper-scissors gesture picker panel that subclasses complete by supplying a
 * layout id and, optionally, a gesture button, a FAQ button and a recycler view. init inflates the
 * layout, finds the panel by roshambo_content_id, wires the listeners, and fills the recycler with
 * three gestures, selecting the first one. A touch outside the panel hides it. show and hide slide
 * and fade the panel, and an animating flag blocks overlapping animations. The view is its own
 * CoroutineScope on a MainScope: show launches requestAccount, and detaching cancels the running
 * children.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.chat.view.isGone
import app.chat.view.isInvisible
import app.chat.view.isVisible
import app.chat.view.setInvisible
import app.chat.view.showView

import app.common.resource.ResourceHelper

import app.room.roshambo.requestAccount

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.adapter.RoshamboGestureAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboGestureModel
import club.dratenia.mgvoice.m_room.room.minigame.widget.RoshamboGestureLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import decoration.GridSpacingItemDecoration

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class AbsRoshamboView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, 0),
        View.OnTouchListener,
        CoroutineScope,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * Detaching calls cancelChildren rather than cancel, so the scope's job stays active and
     * launch still works if the view is attached again.
     */
    private val coroutineScopeContext = MainScope()

    /**
     * Sets the bounds for the outside-touch test and is the target of both animations.
     */
    private val contentView: View
    lateinit var roomId: String
    lateinit var uid: String

    protected var gestureAdapter: RoshamboGestureAdapter? = null
    /**
     * Holds -1 when no gesture is selected.
     */
    var selectedGesturePosition = -1
    var selectedGestureItem: RoshamboGestureModel? = null

    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; while it is true, show and hide
     * return at once.
     */
    private var animating: Boolean = false

    /**
     * This is called from this class's init, before a subclass's own properties are initialized,
     * so an override must not read them. Returning 0 throws AssertionError.
     */
    abstract fun getViewId(): Int

    /**
     * A null result means no click listener is set for that button.
     */
    abstract fun getGestureBtn(): Button?

    abstract fun getFaqBtn(): ImageView?

    abstract fun getGestureRecyclerView(): RecyclerView?

    open fun onContentInflated() {

    }

    /**
     * Compares raw screen coordinates with the panel's on-screen rectangle. For example, if the
     * panel sits at top 1200 with a height of 600, a tap at y 1000 is above it, so the panel hides
     * and the touch is consumed. Edges count as inside. A touch inside returns false and falls
     * through to onTouchEvent.
     */
    final override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val x = (event?.rawX ?: 0f).toInt()
        val y = (event?.rawY ?: 0f).toInt()
        val location = IntArray(2)
        val content = contentView
        content.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]

        val right = left + content.measuredWidth
        val bottom = top + content.measuredHeight

        if (y < top || y > bottom || x < left || x > right) {
            hide()
            return true
        }

        return false
    }

    /**
     * The layout is inflated before findViewById, and onContentInflated runs before the getters,
     * so a subclass can look up its views before it returns them.
     */
    init {
        if (getViewId() == 0) {
            throw AssertionError("getViewId must not 0!")
        }
        LayoutInflater.from(context).inflate(getViewId(), this, true)
        // The layout must contain this id; contentView is non-null, so a missing view fails here.
        contentView = findViewById(R.id.roshambo_content_id)
        onContentInflated()
        getGestureBtn()?.setOnClickListener(this)
        getFaqBtn()?.setOnClickListener(this)

        // This listener is on the root view, so it sees only touches that reach the root, not
        // those consumed by child views.
        setOnTouchListener(this)

        getGestureRecyclerView()?.apply {
            // Three columns fit the three gestures in one row.
            layoutManager = RoshamboGestureLayoutManager(this@AbsRoshamboView.context, 3)
            val spacing = ResourceHelper.getDimen(R.dimen.qb_px_8)
            addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing, false, false))
            val rock = RoshamboGestureModel(
                    ResourceHelper.getStr(R.string.roshambo_rock),
                    R.drawable.ic_mini_game_roshambo_rock_start,
                    2
            )
            val paper = RoshamboGestureModel(
                    ResourceHelper.getStr(R.string.roshambo_paper),
                    R.drawable.ic_mini_game_roshambo_raper_start,
                    3
            )
            val scissors = RoshamboGestureModel(
                    ResourceHelper.getStr(R.string.roshambo_scissors),
                    R.drawable.ic_mini_game_roshambo_scissors_start,
                    1
            )

            gestureAdapter = RoshamboGestureAdapter(
                    R.layout.room_item_roshambo_gesture,
                    mutableListOf(rock, paper, scissors)
            )
            gestureAdapter?.apply {
                onItemClickListener = this@AbsRoshamboView
                adapter = this
                if (itemCount > 0) {
                    // getItem takes a data index, so header rows are subtracted; with no headers
                    // this is index 0.
                    val position = 0 - headerLayoutCount
                    val firstItem = getItem(position)
                    if (firstItem != null) {
                        firstItem.selectedMark()
                        notifyItemChanged(0)
                        selectedGesturePosition = 0
                        selectedGestureItem = firstItem
                        // This runs inside the base init, so an override meets the same rule as
                        // getViewId: subclass properties are not yet set.
                        onGestureSelected(this, firstItem)
                    }
                }
            }
        }
    }

    /**
     * Clears the mark on the previous selection, then marks item 0. The payload 17 asks for a
     * partial rebind. With no items, it resets to no selection.
     */
    fun selectFirstGesture() {
        val count = gestureAdapter?.itemCount ?: 0
        if (selectedGesturePosition != -1) {
            gestureAdapter?.getItem(selectedGesturePosition)?.unselectedMark()
            gestureAdapter?.notifyItemChanged(selectedGesturePosition, 17)
        }
        if (count > 0) {
            selectedGesturePosition = 0
            selectedGestureItem = gestureAdapter?.getItem(0)
            selectedGestureItem?.selectedMark()
            gestureAdapter?.notifyItemChanged(0, 17)
        } else {
            selectedGesturePosition = -1
            selectedGestureItem = null
        }
    }

    open fun onGestureSelected(adapter: RoshamboGestureAdapter, gestureModel: RoshamboGestureModel) {

    }

    /**
     * Stops running animations' bookkeeping and toasts, and cancels coroutines such as
     * requestAccount launched by show.
     */
    override fun onDetachedFromWindow() {
        animating = false
        ToastUtils.cancel()
        coroutineScopeContext.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Tapping the gesture that is already selected does nothing. Otherwise the tapped item is
     * marked, the previous item is unmarked, both rows are rebound, and the selection fields are
     * updated before onGestureSelected is notified.
     */
    final override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || view == null) return
        val roshamboAdapter = (adapter as? RoshamboGestureAdapter) ?: return
        val item = roshamboAdapter.getItem(position - roshamboAdapter.headerLayoutCount) ?: return
        if (selectedGesturePosition != -1 && selectedGesturePosition == position) {
            return
        }
        if (item.isSelected) {
            item.unselectedMark()
        } else {
            item.selectedMark()
        }
        roshamboAdapter.notifyItemChanged(position, 17)
        if (selectedGesturePosition != -1) {
            roshamboAdapter.getItem(selectedGesturePosition)?.unselectedMark()
            roshamboAdapter.notifyItemChanged(selectedGesturePosition, 17)
        }
        if (item.isSelected) {
            selectedGesturePosition = position
            selectedGestureItem = item
        } else {
            selectedGesturePosition = -1
            selectedGestureItem = null
        }
        onGestureSelected(roshamboAdapter, item)
    }

    /**
     * Returning true consumes every touch that reaches the panel, so touches do not pass through
     * to views behind it.
     */
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * On a press, parents are asked not to intercept, so scrolling parents do not steal the
     * gesture; the request is lifted on release.
     */
    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true)
        } else if (action == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Does nothing while animating or already visible. The view is made visible first so the
     * animation can be seen. The panel rises from its own height to 0 while fading in over 200 ms;
     * with a height of 600, translationY goes from 600 to 0.
     */
    fun show() {
        if (animating) return
        if (this.isVisible()) return
        this.showView()
        val target = contentView
        val begin = target.height.toFloat()
        ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("translationY", begin, 0f)
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animating = false
                    this@AbsRoshamboView.showView()
                }
            })
            duration = 200L
            interpolator = LinearInterpolator()
            start()
        }
        // Each completed show call launches requestAccount in the view's main scope.
        launch { requestAccount() }
    }

    /**
     * Mirrors show: the panel slides down by its height and fades out over 500 ms. At the end the
     * view becomes invisible, not gone, so it keeps its layout space.
     */
    open fun hide() {
        if (animating) return
        if (this.isInvisible() || this.isGone()) return
        this.showView()
        val target = contentView
        val begin = 0f
        val end = target.height.toFloat()
        ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("translationY", begin, end)
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animating = false
                    this@AbsRoshamboView.setInvisible()
                }
            })
            duration = 500L
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * The default does nothing; subclasses override it to react to countdown ticks.
     */
    open fun onCountdownTick(secondes: Double) {

    }

    /**
     * Every launch in this view runs in the MainScope context, so it is cancelled by
     * onDetachedFromWindow.
     */
    override val coroutineContext: CoroutineContext
        get() = this.coroutineScopeContext.coroutineContext
}
