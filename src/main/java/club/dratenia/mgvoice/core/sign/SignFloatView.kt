/*
 * Floating sign entry view that forwards clicks to onClickCallback. While attached to a window, it
 * listens to SignManager for config updates and for resets of its animation state.
 */
package club.dratenia.mgvoice.core.sign

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.AggrConfig
import app.sign.SignFloatAnimRunnable

class SignFloatView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), SignManager.SignStateListener {

    /**
     * This block must stay before redDotView. Initializers run in declaration order, so the layout
     * has to be inflated before findViewById looks for the red dot.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sign_float, this, true)
    }

    private val redDotView: View? = findViewById(R.id.v_redDot)

    var rotateAnimator: AnimatorSet? = null

    var isRedDotShown: Boolean = true

    var onClickCallback: () -> Unit = {}

    init {
        setOnClickListener {
            onClickCallback()
        }
    }

    fun setRedDotShow(show: Boolean) {
        redDotView?.run {
            this.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // addListener immediately passes any config it already holds, so a view attached late
        // still receives updateConfig.
        SignManager.addListener(this)
    }

    override fun onDetachedFromWindow() {
        SignManager.listeners.remove(this)
        super.onDetachedFromWindow()
    }

    override fun updateConfig(aggrConfig: AggrConfig) {
        // Posted so that the runnable runs later through the view's message queue.
        post(SignFloatAnimRunnable(this@SignFloatView, aggrConfig))
    }

    /**
     * Only the isRedDotShown flag is reset here; the red dot's visibility is left unchanged.
     */
    override fun resetAnimation() {
        rotateAnimator?.cancel()
        rotation = DEFAULT_STATE.toFloat()
        isRedDotShown = true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
