/*
 * Lottie animation view that pauses when its host pauses or its window is hidden, and resumes from
 * the saved progress when it comes back. The host is followed only when the Context is a
 * LifecycleOwner. Otherwise only window visibility and detaching control it. The lifecycle
 * observer and onWindowVisibilityChanged share savedProgress. playOnce stops both resume paths, so
 * a single run is not restarted. Load failures are passed to ErrorLogCallback.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import app.chat.helper.ErrorLogCallback

class AutoPauseLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Progress captured at the last pause or hide; Lottie progress runs from 0 to 1, and resume
     * paths write it back.
     */
    private var savedProgress: Float = 0f

    /**
     * When true, neither ON_RESUME nor becoming visible restarts the animation.
     */
    private var playOnce = false

    init {
        val lifeCycleOwner = context as? LifecycleOwner
        lifeCycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        savedProgress = progress
                        pauseAnimation()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (!playOnce) {
                            resumeAnimation()
                            // Progress is restored after resuming so the animation continues from
                            // where it was paused, not from where the resume call left it.
                            progress = savedProgress
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Stops the animation when the host is destroyed; the observer itself is
                        // not removed here.
                        cancelAnimation()
                        pauseAnimation()
                    }
                    else -> {
                    }
                }
            }
        })

        // Composition load failures go to ErrorLogCallback.
        setFailureListener { ErrorLogCallback().onResult(it) }
    }

    /**
     * Stops playback once the view leaves the window; reattaching alone does not restart it, only
     * a later visibility change or ON_RESUME does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
        pauseAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Same rules as the ON_RESUME and ON_PAUSE branches above, applied to window visibility;
        // INVISIBLE and GONE both save and pause.
        if (visibility == VISIBLE) {
            if (!playOnce) {
                resumeAnimation()
                progress = savedProgress
            }
        } else {
            savedProgress = progress
            pauseAnimation()
        }
    }

    /**
     * 是否只播放一次
     * @param playOnce
     */
    fun setPlayOnce(playOnce: Boolean) {
        // Qualified with the class name because the parameter shadows the field.
        this@AutoPauseLottieView.playOnce = playOnce
        // ValueAnimator counts repeats after the first pass, so 0 plays the animation once.
        repeatCount = if (playOnce) {
            0
        } else {
            ValueAnimator.INFINITE
        }
    }
}
