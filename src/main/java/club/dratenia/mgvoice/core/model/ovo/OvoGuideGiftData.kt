package club.dratenia.mgvoice.core.model.ovo

import android.graphics.Rect
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import app.text.DrawableSpan
import app.common.context.AppContextHolder
import app.text.SafeSpannableBuilder

@Keep
data class OvoGuideGiftData(
        @SerializedName("gift_id")
        var giftId: Int = -1,
        @SerializedName("gift_name")
        var giftName: String? = "",
        @SerializedName("gift_price")
        var giftPrice: Int = 0,
        @SerializedName("gift_icon")
        var giftIcon: String? = "",
) {
    /**
     * For giftPrice 50, "50" is colored white over [0,2). The bracketed gold text after it is
     * covered by the coin drawable.
     */
    fun formatPrice(): CharSequence {
        val context = AppContextHolder.context
        val builder = SafeSpannableBuilder()
        builder.append(giftPrice.toString())
        // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to the text appended next.
        builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.white)), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Taken before the append, so the drawable span covers only the bracketed text.
        val lastIndex = builder.length
        builder.append(String.format("[%s]", context.resources.getString(R.string.gold)))
        val endIndex = builder.length
        val drawableSize = context.resources.getDimensionPixelSize(R.dimen.qb_px_12)
        val rect = Rect(0, 0, drawableSize, drawableSize)
        val imageDice = context.resources.getDrawable(R.drawable.ic_gift_coin)
        // Bounds must be set, because the drawable's default bounds are empty and it would not
        // draw.
        imageDice.bounds = rect
        builder.setSpan(DrawableSpan(imageDice), lastIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
