/*
 * Banner in the gift panel that switches between two arrangements of the same inflated children.
 * setGift sets it up for a lucky gift and takes its text from the gift bean. bindMedalGift sets it
 * up for a medal gift, loads the medal icon and builds a description with highlighted figures.
 * Both paths end in setDesc, and the arrangement from the last call stays on screen, since both
 * calls toggle the same child views. Measurement pins the banner to one fixed height whatever the
 * parent offers.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.databinding.GiftPanelLayoutLuckyGiftBannerBinding
import club.dratenia.mgvoice.core.model.RspMedalGiftDesc
import app.chat.helper.GiftRuleClickListener
import app.chat.helper.MedalClickListener
import app.common.resource.ResourceHelper
import app.image.DpConverter
import app.chat.view.gone
import app.chat.view.showView as show

class LuckyGiftBannerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * The two-argument binding inflate attaches the layout's children directly to this banner
     * rather than wrapping them in another root.
     */
    val binding: GiftPanelLayoutLuckyGiftBannerBinding? =
        GiftPanelLayoutLuckyGiftBannerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only setGift assigns this, so after bindMedalGift it still holds the id from any earlier
     * lucky gift.
     */
    var giftId: String? = null

    init {
        setOnClickListener(GiftRuleClickListener(this, 0))
    }

    fun setGift(bean: GiftResBean) {
        giftId = bean.id.toString()
        binding?.ivIcon.show()
        binding?.ivMedal.gone()
        binding?.ivArrow.show()
        binding?.vGo.gone()
        binding?.vBg?.let {
            // The background height differs per arrangement: a pixel dimension here and 70dp for
            // medal gifts, independent of the fixed banner height applied in onMeasure.
            it.layoutParams.height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_64)
            it.setBackgroundResource(R.drawable.bg_lucky_gift_banner2)
        }
        setDesc(bean.getLuckGiftDesc(AppContextHolder.getAppContext()))
    }

    fun bindMedalGift(bean: GiftResBean, desc: RspMedalGiftDesc) {
        binding?.ivIcon.gone()
        binding?.ivMedal.show()
        binding?.ivMedal?.let {
            it.show()
            it.loadImage(desc.icon, null)
        }
        binding?.vGo?.let {
            it.show()
            it.setOnClickListener(MedalClickListener(desc, 0))
        }
        binding?.ivArrow.gone()
        binding?.vBg?.let {
            it.layoutParams.height = DpConverter.dpToPx(70)
            it.setBackgroundResource(R.drawable.bg_medal_gift_banner)
        }
        // A done value of 1 shows a fixed message with no figures, and any other value builds the
        // formatted sentence with highlights.
        if (desc.done == 1) {
            setDesc(ResourceHelper.getString2(R.string.send_medal_gift_banner2))
        } else {
            val sb = ResourceHelper.getFormattedString(
                R.string.send_medal_gift_banner, desc.num, desc.name, desc.level)
            val sp = SpannableStringBuilder(sb)
            // Only the first occurrence of each value is coloured. For example, with num 3 the
            // span covers the first "3" in the sentence, one character long, and a value missing
            // from the text (index -1) gets no span.
            val index1 = sp.indexOf("${desc.num}")
            val index2 = sp.indexOf(desc.level)
            if (index1 != -1) {
                val color = ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.remix_color_yellow)
                sp.setSpan(ForegroundColorSpan(color), index1, index1 + "${desc.num}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (index2 != -1) {
                val color = ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.remix_color_yellow)
                sp.setSpan(ForegroundColorSpan(color), index2, index2 + desc.level.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setDesc(sp)
        }
    }

    fun setDesc(desc: CharSequence?) {
        binding?.tvDesc?.text = desc
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            return
        }
        // EXACTLY replaces the parent's height spec, so the banner measures at this height
        // regardless of its content or the background height set above.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_70),
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
