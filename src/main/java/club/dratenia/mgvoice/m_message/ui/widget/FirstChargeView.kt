/*
 * Shows a first-recharge discount image that pulses and opens a recharge discount dialog when
 * tapped. showDiscount either hides the image or loads the given value into it as an image URL. A
 * tap opens the dialog with a "from" argument, hides this view when the dialog reports an empty
 * result, and records a click stat event.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.animation.attach.ViewAnimUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import app.common.fragment.FragmentUtils
import app.binding2.ImagePipelineInitializer
import app.common.MapUtils
import app.chat.view.setGone
import app.chat.view.showView

class FirstChargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs),View.OnClickListener {

    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout.
     */
    private val rechargeDiscountLazy = lazy {
        findViewById<BaseImageView>(R.id.bottom_origin_recharge_discount_id)
    }

    private val rechargeDiscountView: BaseImageView
        get() = rechargeDiscountLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_first_charge_view, this, true)
        setOnClickListener(this)
    }

    //***************  APIs 开始  *************

    /**
     * 展示折扣文案
     */
    fun showDiscount(discountDesc: String?) {
        // The pulse starts before the empty check, so it runs even when the image ends up hidden.
        ViewAnimUtils.startScalePulse(this.findViewById<View>(R.id.bottom_origin_recharge_discount_id), 0.8f)

        if (discountDesc.isNullOrEmpty()) {
            // Hides only the image; the outer view keeps its current visibility.
            rechargeDiscountView.setGone()
        } else {
            showView()
            rechargeDiscountView.showView()
            // The description string is passed as the image URL; on load failure the fallback is
            // centred inside.
            ImagePipelineInitializer.createViewUrlRequest(rechargeDiscountView,discountDesc).apply {
                failureScaleType = ImageView.ScaleType.CENTER_INSIDE
            }.load()
        }
    }

    //***************  APIs 结束  **************

    override fun onClick(v: View?) {
        val dialog = NewRechargeDiscountDialog().apply {
            arguments = Bundle().apply {
                putString("from","imPageFirstPayBt")
            }
            // Hides this whole view when the dialog calls back.
            emptyCallback = {
                setGone()
            }
        }
        FragmentUtils.findActivity(this).also {
            dialog.show(it)
        }
        // Records the tap with a click type, whether or not an activity was found for the dialog.
        SalamStatManager.getInstance().statEvent(
            "torririx_clickInImPage",
            MapUtils.createMap(
                "torririx_clickType_var",
                "roomFirstPayBt"
            )
        )
    }

}
