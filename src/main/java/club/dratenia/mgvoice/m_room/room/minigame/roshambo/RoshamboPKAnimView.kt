/*
 * Shows two players facing off in a roshambo match, with avatars, names, hand images and a result
 * panel. On inflation it binds the child views, loads the two side images and makes the result
 * panel's button call resetAnimation. resetAnimation returns the view to its starting state: it
 * removes the result panel, stops the animator set and strips its listeners, hides the flight and
 * rock images and restores their starting backgrounds. Detaching also resets the view and calls
 * cancelScope on the scope the class gets from MainScope.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.BaseTouchConstraintLayout
import app.chat.view.cancelScope
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.binding2.ImagePipelineInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class RoshamboPKAnimView(context: Context, attrs: AttributeSet?) : BaseTouchConstraintLayout(context, attrs, 0),
    CoroutineScope by MainScope() {
    /**
     * Holds 0f then 1f. Like the arrays below, it is built on first read without locking, so read
     * it only on the main thread.
     */
    val alphaArray: FloatArray by lazy(LazyThreadSafetyMode.NONE) { FloatArray(2) { it * 1f } }
    val scaleArray: FloatArray by lazy(LazyThreadSafetyMode.NONE) { FloatArray(2) { 0.0f } }
    val leftRotationArray: FloatArray by lazy(LazyThreadSafetyMode.NONE) { floatArrayOf(-0.8f, -0.9f, 0f) }
    val rightRotationArray: FloatArray by lazy(LazyThreadSafetyMode.NONE) { floatArrayOf(0.8f, 0.9f, 0f) }
    val interpolator: LinearInterpolator by lazy(LazyThreadSafetyMode.NONE) { LinearInterpolator() }
    /**
     * Every reset cancels this set if it has started and removes its listeners, so no listener
     * from an earlier run fires after a reset.
     */
    var animatorSet: AnimatorSet = AnimatorSet()

    var resultView: RoshamboPKResultView? = null
    var rightPkImage:BaseImageView? = null
    var leftPkImage:BaseImageView? = null
    var leftAvatar:AvatarBoxView? = null
    var rightAvatar:AvatarBoxView? = null
    var leftNameTv:BaseCoreTextView? = null
    var rightNameTv:BaseCoreTextView? = null
    var leftImv:ImageView? = null
    var rightImv:ImageView? = null
    var pkContent:ConstraintLayout? = null
    var flightImage:ImageView? = null

    override fun getViewId(): Int {
        return R.layout.room_view_roshambo_pk_anim_view
    }

    override fun onViewInflated() {
        resultView = findViewById(R.id.pk_roshambo_result_view)
        rightPkImage = findViewById(R.id.iv_roshambo_pk_right)
        leftPkImage = findViewById(R.id.iv_roshambo_pk_left)
        leftAvatar = findViewById(R.id.iv_roshambo_left_avatar)
        rightAvatar = findViewById(R.id.iv_roshambo_right_avatar)
        leftNameTv = findViewById(R.id.iv_roshambo_left_name)
        rightNameTv = findViewById(R.id.iv_roshambo_right_name)
        leftImv = findViewById(R.id.iv_roshambo_pk_rock_left)
        rightImv = findViewById(R.id.iv_roshambo_pk_rock_right)
        pkContent = findViewById(R.id.cl_roshambo_pk_content)
        flightImage = findViewById(R.id.iv_roshambo_pk_flight)
        resultView?.onResultClickListener = { resetAnimation() }

        rightPkImage?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_mini_game_roshambo_right_red, it).load()
        }
        leftPkImage?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_mini_game_roshambo_left_blue, it).load()
        }
    }

    fun resetAnimation() {
        resultView.setGone()
        if (animatorSet.isStarted) {
            // Cancelling before removing listeners means they still receive the cancel callback
            // before they are dropped.
            animatorSet.cancel()
        }
        animatorSet.removeAllListeners()
        flightImage.setInvisible()
        leftImv.setInvisible()
        rightImv.setInvisible()
        // The rock images get their start and end backgrounds back, so the next round begins from
        // the same frames.
        leftImv?.setBackgroundResource(R.drawable.ic_mini_game_roshambo_rock_start)
        rightImv?.setBackgroundResource(R.drawable.ic_mini_game_roshambo_rock_end)
    }

    override fun onDetachedFromWindow() {
        resetAnimation()
        if (animatorSet.isStarted) {
            animatorSet.cancel()
        }
        animatorSet.removeAllListeners()
        // cancelScope is applied to this view's MainScope-backed scope before the superclass
        // detach runs.
        cancelScope()
        super.onDetachedFromWindow()
    }
}
