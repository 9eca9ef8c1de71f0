/*
 * Replaces the placeholder text +1000 with the value truncated toward zero, so 99.7 shows as 99.
 * Other text passes through unchanged.
 */
package app.lucky

import com.airbnb.lottie.TextDelegate

/**
 * Normal动态贴图代理
 */
class NormalReturnCoinsTextDelegate(val value: Double) : TextDelegate(null as com.airbnb.lottie.LottieAnimationView?) {
    override fun getText(input: String): String {
        return when (input) {
            "+1000" -> value.toInt().toString()
            else -> input
        }
    }
}
