/*
 * Sets a text view's horizontal constraint bias from an integer value, banded by thresholds.
 */
package app.chat.helper

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutBiasRunnable(val textView: TextView, val bias: Int) : Runnable {

    override fun run() {
        val params = textView.layoutParams as ConstraintLayout.LayoutParams
        // Bands are checked in order: 5 or any negative gives 0.6, 30 gives 0.73, 55 gives 0.7, 70
        // gives 0.6 and anything over 80 gives 0.5; the parent must be a ConstraintLayout or the
        // cast throws.
        val currentBias = when {
            bias <= 10 -> {
                0.6f
            }
            bias <= 50 -> {
                0.73f
            }
            bias <= 60 -> {
                0.7f
            }
            bias <= 80 -> {
                0.6f
            }
            else -> {
                0.5f
            }
        }
        params.horizontalBias = currentBias
    }
}
