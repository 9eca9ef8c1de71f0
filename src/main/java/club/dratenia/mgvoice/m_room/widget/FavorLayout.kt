/*
 * Floats like-style icons from the bottom centre of the layout up to its top edge. spawnFavor adds
 * an ImageView, pops it in, then moves it along a cubic Bezier path. The path's control points
 * come from randomPoint, and PositionUpdateListener writes each point to the view. Sizes cached in
 * onMeasure and the icon size from loadDrawables set both the path ends and the shared child
 * params. Once 100 children are on screen, new requests wait in pendingFavors, and
 * FavorEndListener starts one each time an icon finishes.
 */
package club.dratenia.mgvoice.m_room.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.room.callbacks.FavorAnimationEndListener
import app.room.callbacks.FavorInterpolatorsFactory
import app.room.callbacks.FavorRemoveViewRunnable


import java.util.Random

/**
 *  点赞布局
 */
class FavorLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs, 0) {

    companion object {
        /**
         * 默认id
         */
        const val DEFAULT_INDEX = 0

        /**
         * 生成喜欢布局
         */
        @JvmStatic
        fun spawnFavor(favorLayout: FavorLayout, imageDrawableIndex: Int) {
            favorLayout.loadDrawables()

            // The limit check and the queue are guarded by the layout's monitor. At 100 or more
            // children the request is queued instead of drawn, and once 150 are waiting, further
            // requests are dropped.
            synchronized(favorLayout) {
                if (favorLayout.childCount >= 100) {
                    if (favorLayout.pendingFavors.size < 150) {
                        favorLayout.pendingFavors.add(imageDrawableIndex)
                    }
                    return
                }
            }

            // The icon is a random entry of drawables and shares the single childParams instance,
            // so layout places it at the bottom centre until the path animation sets x and y.
            val imageView = ImageView(favorLayout.context)
            imageView.setImageDrawable(favorLayout.drawables.random())
            imageView.setLayoutParams(favorLayout.childParams)
            favorLayout.addView(imageView)

            //缩放动画
            val alpha = ObjectAnimator.ofFloat(
                imageView, View.ALPHA,
                0.4f,
                1.0f
            )
            val scaleX = ObjectAnimator.ofFloat(
                imageView, View.SCALE_X,
                0.2f,
                1.0f
            )
            val scaleY = ObjectAnimator.ofFloat(
                imageView, View.SCALE_Y,
                0.2f,
                1.0f
            )
            // Pop-in phase: for 200 ms, alpha goes from 0.4 to 1 while both scales go from 0.2 to
            // 1.
            val firstAnimatorSet = AnimatorSet()
            firstAnimatorSet.setDuration(200)
            firstAnimatorSet.playTogether(alpha, scaleX, scaleY)
            firstAnimatorSet.setTarget(imageView)
            firstAnimatorSet.addListener(FavorAnimationEndListener(favorLayout, imageView))

            //贝塞尔曲线动画
            val random = favorLayout.random
            // Path phase: it starts at the bottom-centre slot ((measuredWidth - itemWidth) / 2,
            // measuredHeight - itemHeight) and ends at a random x on the top edge (y = 0). The
            // first control point lies low and the second high, so the icon sweeps upward on a
            // random curve.
            val bezierValueAnimator = ValueAnimator.ofObject(
                BezierEvaluator(
                    favorLayout.randomPoint(2),
                    favorLayout.randomPoint(
                        1
                    )
                ),
                PointF(
                    (favorLayout.measuredWidth - favorLayout.itemWidth) / 2f,
                    (favorLayout.measuredHeight - favorLayout.itemHeight).toFloat()
                ),
                PointF(
                    random.nextInt(favorLayout.measuredWidth - favorLayout.itemWidth / 2)
                        .toFloat(),
                    DEFAULT_INDEX.toFloat()
                ))
            bezierValueAnimator.addUpdateListener(PositionUpdateListener(imageView))
            bezierValueAnimator.setTarget(imageView)
            bezierValueAnimator.setDuration(1800)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(firstAnimatorSet, bezierValueAnimator)
            // The two phases run back to back, 2000 ms in total, under one of the first four
            // interpolators chosen at random, so the factory array needs at least four entries.
            animatorSet.setInterpolator(favorLayout.interpolator[random.nextInt(4)])
            animatorSet.setTarget(imageView)
            animatorSet.addListener(
                favorLayout.FavorEndListener(imageView)
            )
            animatorSet.start()
        }
    }

    /**
     * Cached by onMeasure and shadowing the View property of the same name, so reads in this class
     * see 0 until the first measure pass.
     */
    private var measuredWidth = 0

    private var measuredHeight = 0

    private var itemWidth = 0

    private var itemHeight = 0

    private val random = Random()

    /**
     * A single LayoutParams object is shared by every spawned child; onMeasure sets its size and
     * alignment rules.
     */
    private val childParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    private val drawables =
        java.util.ArrayList<Drawable>()

    private val interpolators: Lazy<Array<TimeInterpolator>> = lazy(FavorInterpolatorsFactory() as () -> Array<TimeInterpolator>)

    private val interpolator: Array<TimeInterpolator> by interpolators

    private val pendingFavors = mutableListOf<Int>()

    init {
        loadDrawables()
    }

    /**
     * x lies in [0, measuredWidth - itemWidth). For desire 1, y lies in the upper half of the free
     * height; otherwise it lies in the quarter just below. Example: height 800 and item 100 give
     * 700 free, so desire 1 yields [0, 350) and other values yield [350, 525). Each bound is
     * clamped to at least 1, so nextInt works before measuring.
     */
    fun randomPoint(desire: Int): PointF {
        val pointF = PointF()
        val random = random

        var availableWidth = measuredWidth - itemWidth
        if (availableWidth < 1) availableWidth = 1
        pointF.x = random.nextInt(availableWidth).toFloat()

        if (desire == 1) {
            var avai = (measuredHeight - itemHeight) / 2
            if (avai < 1) avai = 1

            pointF.y = random.nextInt(avai).toFloat()
            return pointF
        }

        var avai = (measuredHeight - itemHeight) / 4
        if (avai < 1) avai = 1
        val temp = random.nextInt(avai).toFloat()
        pointF.y = temp + (measuredHeight - itemHeight) / 2f

        return pointF
    }

    /**
     * Appends each non-null drawable of FavorLayoutResource and recycles the TypedArray; if none
     * load, first() throws NoSuchElementException.
     */
    fun loadDrawables() {
        val typedArray =
            resources.obtainTypedArray(club.dratenia.mgvoice.R.array.FavorLayoutResource)
        val len = typedArray.length()

        for (i in 0 until len) {
            val drawable = typedArray.getDrawable(i)
            if (drawable != null) {
                drawables.add(drawable)
            }
        }
        typedArray.recycle()

        this.itemWidth = drawables.first().intrinsicWidth
        this.itemHeight = drawables.first().intrinsicHeight
    }

    /**
     * Sizes the shared child params to one icon, anchored to the bottom and centred horizontally;
     * -1 is RelativeLayout.TRUE.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()

        childParams.width = itemWidth
        childParams.height = itemHeight
        childParams.addRule(ALIGN_PARENT_BOTTOM, -1)
        childParams.addRule(CENTER_HORIZONTAL, -1)
    }


    class PositionUpdateListener(private val imageView: ImageView) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val point = animation.animatedValue as PointF
            imageView.x = point.x
            imageView.y = point.y
        }
    }

    /**
     * 贝塞尔取值动画
     */
    class BezierEvaluator(private val pointF1: PointF, private val pointF2: PointF) :
        TypeEvaluator<PointF> {

        /**
         * Cubic Bezier: (1-t)^3 P0 + 3(1-t)^2 t P1 + 3(1-t) t^2 P2 + t^3 P3, with P1 = pointF1 and
         * P2 = pointF2. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
         */
        override fun evaluate(time: Float, startValue: PointF, endValue: PointF): PointF {
            val temp = 1.0f - time
            val pointF = PointF()
            pointF.x =
                (startValue.x.times(temp * temp * temp)) + (3f * temp * temp.times(time).times(
                    pointF1.x
                )) + (3f * temp * time.times(time).times(pointF2.x)) + (endValue.x * (time * time * time))
            pointF.y =
                (startValue.y.times(temp * temp * temp)) + (3f * temp * temp.times(time).times(
                    pointF1.y
                )) + (3f * temp * time.times(time).times(pointF2.y)) + (endValue.y * (time * time * time))
            return pointF
        }
    }

    inner class FavorEndListener(@JvmField val view: ImageView) :
        AnimatorListenerAdapter() {

        /**
         * Hides the view and detaches it from the drawable it shares with other children, then
         * posts FavorRemoveViewRunnable rather than removing the view inline. Next it spawns the
         * oldest pending favor. Any exception in this sequence is swallowed.
         */
        override fun onAnimationEnd(animation: Animator) {
            try {
                view.visibility = View.GONE
                view.drawable.callback = null
                view.setImageDrawable(null)
                view.clearFocus()
                post(FavorRemoveViewRunnable(this@FavorLayout, this))
                if (pendingFavors.size > 0) {
                    //继续播放排队中的点赞
                    val imageId: Int
                    synchronized(this) {
                        imageId = pendingFavors.removeAt(0)
                    }

                    spawnFavor(this@FavorLayout, imageId)
                }
            } catch (e: Exception) {
            }
        }
    }


}
