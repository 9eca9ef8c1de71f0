/*
 * Consumes left and right D-pad presses so the moving end of a selection jumps across a whole
 * CursorSpan at once instead of one character at a time. Any other key, or a press not at a span
 * boundary, returns false and is left to default handling. The companion holds separate colour
 * helpers: sRGB/linear channel conversions and an ARGB blend that mixes in linear light.
 */
package text.span

import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import com.airbnb.lottie.utils.MiscUtils as MathUtils
import app.span.CursorSpan
import editor.keys.KeyEventHandler
import kotlin.math.pow

class SpanCursorKeyHandler : KeyEventHandler {
    companion object {
        /**
         * Decodes one sRGB channel in 0..1 to linear light: a straight division below 0.04045, a
         * 2.4 power above it; e.g. 0.5 gives about 0.214.
         */
        @JvmStatic
        fun toLinear(channel: Float): Float {
            return if (channel <= 0.04045f) {
                channel / 12.92f
            } else {
                ((channel + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        /**
         * Inverse of toLinear, so 0.214 comes back as about 0.5.
         */
        @JvmStatic
        fun toSrgb(c: Float): Float {
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (c.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        /**
         * The early returns clamp ratio, so lerp only sees values strictly between 0 and 1. Only
         * RGB is linearized; alpha is mixed as is. Example: opaque black and white at 0.5 give
         * linear 0.5, about 0.735 back in sRGB, times 255 rounds to 188, so 0xFFBCBCBC rather than
         * the 0xFF808080 of a plain average.
         */
        @JvmStatic
        fun blendColors(aColor: Int, ratio: Float, bColor: Int): Int {
            return if (aColor == bColor || ratio <= 0.0f) {
                aColor
            } else if (ratio >= 1.0f) {
                bColor
            } else {
                val aA = (aColor shr 24 and 0xff) / 255.0f
                var aR = (aColor shr 16 and 0xff) / 255.0f
                var aG = (aColor shr 8 and 0xff) / 255.0f
                var aB = (aColor and 0xff) / 255.0f
                val bA = (bColor shr 24 and 0xff) / 255.0f
                var bR = (bColor shr 16 and 0xff) / 255.0f
                var bG = (bColor shr 8 and 0xff) / 255.0f
                var bB = (bColor and 0xff) / 255.0f

                // convert from sRGB to linear
                aR = toLinear(aR)
                aG = toLinear(aG)
                aB = toLinear(aB)

                bR = toLinear(bR)
                bG = toLinear(bG)
                bB = toLinear(bB)

                // compute the interpolated color in linear space
                val a = MathUtils.lerp(aA, bA, ratio)
                val r = MathUtils.lerp(aR, bR, ratio)
                val g = MathUtils.lerp(aG, bG, ratio)
                val b = MathUtils.lerp(aB, bB, ratio)

                // convert back to sRGB in the [0..255] range
                val aA2 = a * 255.0f
                val aR2 = toSrgb(r) * 255.0f
                val aG2 = toSrgb(g) * 255.0f
                val aB2 = toSrgb(b) * 255.0f

                // Math.round(255f) shifted left by 24 fills the sign bit, which is how an opaque
                // ARGB Int is stored.
                return Math.round(aA2) shl 24 or (Math.round(
                    aR2
                ) shl 16) or (Math.round(
                    aG2
                ) shl 8
                        ) or Math.round(aB2)
            }
        }
    }

    override fun handleKey(event: KeyEvent, editable: Editable): Boolean {

        // A span ending exactly at the selection end moves that end back to the span's start while
        // the anchor stays. E.g. a caret at 5 after a span over 2..5 becomes a selection from 5 to
        // 2 covering the span. Returning true consumes the key.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
            val startSelection = Selection.getSelectionStart(editable)
            val endSelection = Selection.getSelectionEnd(editable)
            val spansInLine = editable.getSpans(endSelection, endSelection, CursorSpan::class.java)
            if (spansInLine != null && !spansInLine.isEmpty()) {
                spansInLine.forEach {
                    val start = editable.getSpanStart(it)
                    val end = editable.getSpanEnd(it)
                    if (end == endSelection) {
                        Selection.setSelection(editable, startSelection, start)
                        return true
                    }
                }
            }
        }

        // Mirrors the left case: a span starting at the selection end moves that end to the span's
        // end; only the first match in getSpans order is used.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
            val startSelection = Selection.getSelectionStart(editable)
            val endSelection = Selection.getSelectionEnd(editable)

            val spansInLine = editable.getSpans(endSelection, endSelection, CursorSpan::class.java)
            if (spansInLine != null && !spansInLine.isEmpty()) {
                spansInLine.forEach {
                    val start = editable.getSpanStart(it)
                    val end = editable.getSpanEnd(it)
                    if (start == endSelection) {
                        Selection.setSelection(editable, startSelection, end)
                        return true
                    }
                }
            }
        }
        return false
    }
}
