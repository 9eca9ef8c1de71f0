package club.dratenia.mgvoice.core.model

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import club.dratenia.mgvoice.R
import app.text.DrawableSpan
import app.text.SafeSpannableBuilder

data class RoomTheme(
    val id: Long?,
    val background: String?,
    var name: String?,
    val price: Int?,
    @com.google.gson.annotations.SerializedName("currency_type") val currencyType: String?,
    @com.google.gson.annotations.SerializedName("duration_str") val durationStr: String?,
    val duration: Int?
) : Parcelable {

    /**
     * Reads must follow the exact order writeToParcel uses. readValue lets id, price and duration
     * come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * This field order is shared with the parcel constructor, so changing one means changing the
     * other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(background)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeString(currencyType)
        parcel.writeString(durationStr)
        parcel.writeValue(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomTheme> {
        override fun createFromParcel(parcel: Parcel): RoomTheme {
            return RoomTheme(parcel)
        }

        override fun newArray(size: Int): Array<RoomTheme?> {
            return arrayOfNulls(size)
        }
    }

    fun getFee(context: Context): SpannableStringBuilder {
        val builder = SafeSpannableBuilder()
        val coinString = String.format("[%s]", context.resources.getString(R.string.gold))
        builder.append(coinString)
        // coinLength marks where the bracketed coin text ends. The drawable span covers exactly
        // that range.
        val coinLength = builder.length
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.qb_px_14)
        val imageBounds = Rect(0, 0, iconSize, iconSize)

        val diamondDrawable = context.resources.getDrawable(R.drawable.ic_gift_coin)
        diamondDrawable.bounds = imageBounds
        builder.setSpan(DrawableSpan(diamondDrawable), 0, coinLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" $price / $durationStr")
        // Starting at coinLength + 1 skips the leading space, so only price and duration turn
        // yellow. For example, a six-character coin text gives the icon 0–6 and the colour 7 to
        // the end.
        builder.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.common_text_yellow80_color)),
            coinLength + 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    fun isFree(): Boolean {
        // A null price counts as not free.
        return price != null && price == 0
    }
}
