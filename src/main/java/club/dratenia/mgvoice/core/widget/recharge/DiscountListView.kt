/*
 * Shows a recharge offer: a title with the total coins highlighted, and up to four giveaway slots.
 * setDiscountInfo returns early on empty data and hides every slot. It then formats the title and
 * colors the coin text. Finally it fills one slot per giveaway, in order, with a newly built
 * icon-and-title view. Icon size, subtitle spacing and item height all depend on how many
 * giveaways there are.
 */
package club.dratenia.mgvoice.core.widget.recharge

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.view.setGone
import app.chat.view.showView
import app.image.StringFormatter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.DiscountRechargeSku
import club.dratenia.mgvoice.core.model.stat.FirstRechargeBean
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup

class DiscountListView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    /**
     * Views looked up from the inflated layout; the four slots are filled in order by giveaway
     * index.
     */
    private val titleView: TextView?
    private val discountOne: FrameLayout?
    private val discountTwo: FrameLayout?
    private val discountThree: FrameLayout?
    private val discountFour: FrameLayout?

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.discount_list_layout, this)
        titleView = findViewById<TextView>(R.id.title_textview)
        discountOne = findViewById<FrameLayout>(R.id.discount_one)
        discountTwo = findViewById<FrameLayout>(R.id.discount_two)
        discountThree = findViewById<FrameLayout>(R.id.discount_three)
        discountFour = findViewById<FrameLayout>(R.id.discount_four)
    }

    /**
     * 加载折扣赠送
     */
    fun setDiscountInfo(data: FirstRechargeBean?) {
        // Null data or an empty giveaway list leaves the view exactly as it was, including slots
        // shown by an earlier call.
        if (data?.giveaway.isNullOrEmpty()) {
            return
        }
        // Hiding every slot first keeps slots beyond the new giveaway count hidden.
        discountOne?.setGone()
        discountTwo?.setGone()
        discountThree?.setGone()
        discountFour?.setGone()
        val text = StringFormatter.format(
            R.string.recharge_free_coin, data?.total_get_coin
        )
        val data1 = data?.total_get_coin ?: ""
        titleView?.let { titleView ->
            val builder =  SpannableString(text!!)
            // Only the first occurrence of the coin text is colored; if the formatted title lacks
            // it, the title stays plain.
            val coinIndex = builder.indexOf(data1)
            if (coinIndex != -1) {
                val color = Color.parseColor("#FF5C00")
                builder.setSpan(ForegroundColorSpan(color), coinIndex, coinIndex + data1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            titleView.text = builder
        }
        val list = arrayListOf<ViewGroup?>(discountOne, discountTwo, discountThree, discountFour)

        var index = 0
        // The n-th giveaway goes into the n-th slot, which is then shown.
        data?.giveaway?.forEach { discount ->
            val discountLayout = list[index]
            discountLayout.showView()
            val discountView = ImageTextViewGroup(this@DiscountListView.context)
            discountView.setChildGravity(1)

            // Clears any view from an earlier call so each slot holds one item.
            discountLayout?.removeAllViews()

            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            discountView.setOrientation(1)
            discountView.setTitle(
                discount.title ?: "", resources.getDimensionPixelSize(R.dimen.qb_px_10),
                R.color.common_black, 2
            )
            // One giveaway uses a qb_px_72 square icon and two use qb_px_60. Three or more use
            // qb_px_75 wide by qb_px_55 high.
            val width = if (data?.giveaway?.size == 1) resources.getDimensionPixelSize(R.dimen.qb_px_72)
            else if (data?.giveaway?.size == 2) resources.getDimensionPixelSize(R.dimen.qb_px_60)
            else resources.getDimensionPixelSize(R.dimen.qb_px_75)
            val height = if (data?.giveaway?.size == 1) resources.getDimensionPixelSize(R.dimen.qb_px_72)
            else if (data?.giveaway?.size == 2) resources.getDimensionPixelSize(R.dimen.qb_px_60)
            else resources.getDimensionPixelSize(R.dimen.qb_px_55)
            discountView.setIconUrl(width, height, discount.icon ?: "")
            // More than two giveaways get the tighter qb_px_1 gap above the subtitle; otherwise
            // the gap is qb_px_5.
            val marginTop = resources.getDimensionPixelSize(
                if ((data?.giveaway?.size ?: 0) > 2) R.dimen.qb_px_1 else R.dimen.qb_px_5)
            val subtitleParams = discountView.subtitleView!!.layoutParams as LinearLayout.LayoutParams
            subtitleParams.topMargin = marginTop
            discountView.subtitleView!!.layoutParams = subtitleParams
            // With three or four giveaways the item gets a fixed qb_px_80 height instead of
            // wrapping its content.
            if ((data?.giveaway?.size ?: 0) > 2) {
                params.height = resources.getDimensionPixelSize(R.dimen.qb_px_80)
            }
            discountLayout?.addView(discountView, params)
            index++
        }
    }
}
