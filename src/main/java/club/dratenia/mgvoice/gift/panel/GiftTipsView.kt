package club.dratenia.mgvoice.gift.panel

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.view.showView
import app.gift.panel2.TipsSupplier
import app.gift.panel2.moveGiftTipsAfterDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tip bubble of the gift panel: showTips puts the text with its horizontal centre on the point's x
 * and its bottom on the point's y (screen coordinates), kept inside the screen width, and hides it
 * again 5 s after the last show.
 */
class GiftTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val screenWidth = TipsSupplier()
    private var hideJob: Job? = null

    fun showTips(point: PointF, tips: String) {
        text = tips
        showView()
        // Placed once measured with the new text; the parent's screen offset turns the point into
        // the parent's coordinates.
        post {
            val parentLocation = IntArray(2)
            (parent as? android.view.View)?.getLocationOnScreen(parentLocation)
            val maxLeft = ((screenWidth.invoke() as Int) - width).coerceAtLeast(0).toFloat()
            val screenLeft = (point.x - width / 2).coerceIn(0f, maxLeft)
            translationX = screenLeft - parentLocation[0] - left
            translationY = point.y - height - parentLocation[1] - top
        }
        // A new show restarts the 5 s before the tips hide.
        hideJob?.cancel()
        hideJob = (context as? LifecycleOwner)?.lifecycleScope?.launch { moveGiftTipsAfterDelay(this@GiftTipsView) }
    }
}
