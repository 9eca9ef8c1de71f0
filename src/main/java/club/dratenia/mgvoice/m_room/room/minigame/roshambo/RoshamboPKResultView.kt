/*
 * Shows the end of a roshambo match: a background, a rotating light, a result text, two avatars
 * and a button. showWinner fills in the winner and starts the light turning. The button only
 * invokes onResultClickListener, which RoshamboPKAnimView sets to its own reset. The rotation
 * animator is kept in a field so that detaching can cancel it and attaching again can restart it.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseTouchConstraintLayout
import app.chat.view.setGone
import app.chat.view.showView
import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper

class RoshamboPKResultView(context: Context, attrs: AttributeSet?) : BaseTouchConstraintLayout(context, attrs, 0) {
    /**
     * RoshamboPKAnimView sets this to its resetAnimation; while it is null, the button does
     * nothing.
     */
    var onResultClickListener: (() -> Unit)? = null
    var resultBg: BaseImageView? = null
    var resultLight: BaseImageView? = null
    var resultButton: Button? = null
    var accepterAvatar: AvatarBoxView? = null
    var initiatorAvatar: AvatarBoxView? = null
    var resultText: TextView? = null
    private var rotationAnimator: ObjectAnimator? = null

    override fun getViewId(): Int {
        return R.layout.room_view_roshambo_result
    }

    override fun onViewInflated() {
        resultBg = findViewById(R.id.cl_roshambo_result_bg)
        resultLight = findViewById(R.id.cl_roshambo_result_light)
        resultButton = findViewById(R.id.btn_roshambo_result)
        accepterAvatar = findViewById(R.id.iv_roshambo_result_accepter_avatar)
        initiatorAvatar = findViewById(R.id.iv_roshambo_result_initiator_avatar)
        resultText = findViewById(R.id.tv_roshambo_result)


        resultButton?.setOnClickListener { onResultClickListener?.invoke() }
        resultBg?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_mini_game_roshambo_result_bg, it).load()
        }

        resultLight?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_mini_game_roshambo_result_bg_light, it).load()
        }
    }

    fun startLightRotation() {
        // Cancelling the old animator first keeps repeated calls from running two spins on the
        // same view.
        rotationAnimator?.cancel()
        rotationAnimator = ObjectAnimator.ofFloat(resultLight, View.ROTATION, 0f, 360f).apply {
            duration = 3000 // 设置动画时长为3秒
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = LinearInterpolator() // 设置插值器为线性插值器，以均匀旋转
            start()
        }
    }

    fun showWinner(user: User) {
        showView()
        resultText?.text = ResourceHelper.getString(R.string.mini_game_roshambo_winner)
        // The winner always goes into the accepter avatar, and the initiator avatar is hidden,
        // whichever side won.
        accepterAvatar.showView()
            ?.let {
                it.bindUser(user)
            }
        initiatorAvatar.setGone()
        startLightRotation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stays null until startLightRotation has run, so a view never shown as a winner starts
        // nothing. After a detach, start begins the spin again from 0 degrees.
        rotationAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
