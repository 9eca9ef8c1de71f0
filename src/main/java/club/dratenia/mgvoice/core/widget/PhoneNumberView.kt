/*
 * A frame view that sets a background drawable, inflates a phone-number layout with a country-code
 * image, country-code text and a number field, and lets callers switch that field between plain
 * and password text input.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView

class PhoneNumberView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {
    var countryCodeView: BaseImageView?
    var countryCodeText: TextView?
    var phoneNumberView: TextView?

    init {
        // The background is set before inflation, and the inflated children draw on top of it.
        setBackgroundResource(R.drawable.bg_gray_round_rect)
        LayoutInflater.from(context).inflate(R.layout.layout_phone_num, this, true)
        countryCodeView = findViewById(R.id.countryCodeImage)
        countryCodeText = findViewById(R.id.countryCodeText)
        phoneNumberView = findViewById(R.id.phone)

    }

    /**
     * Assigning inputType replaces the whole value, so both modes use the text class. Password
     * mode adds the variation that masks the characters.
     */
    fun setPasswordMode(passwordMode: Boolean) {
        phoneNumberView?.run {
            if (passwordMode) {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }
}
