/*
 * Inflates the first-recharge entry layout into itself and exposes the go button and banner image
 * for callers to set up. scaleLoopAnim only holds an animator that callers assign; this class
 * never starts it.
 */
package club.dratenia.mgvoice.core.widget.recharge

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView

class FirstRechargeEnterView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    var scaleLoopAnim: Animator? = null
    var iconGoView: ImageView? = null
    var rechargeBanner: BaseImageView? = null

    init {
        // Passing true attaches the inflated layout directly under this view.
        LayoutInflater.from(context).inflate(R.layout.layout_first_recharge, this, true)
        iconGoView = findViewById<ImageView>(R.id.btn_go_first_recharge)
        rechargeBanner = findViewById<BaseImageView>(R.id.iv_recharge_banner)
    }
}
