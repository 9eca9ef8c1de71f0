/*
 * Lottie font delegate that returns the system default typeface for every family name, including
 * null.
 */
package app.anim

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class DefaultFontAssetDelegate : FontAssetDelegate() {

    override fun fetchFont(fontFamily: String?): Typeface {
        return Typeface.DEFAULT
    }
}
