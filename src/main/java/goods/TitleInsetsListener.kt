package goods

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import club.dratenia.mgvoice.store.my.StoreMyGoodsActivity

/**
 * Keeps the my-goods title bar below the status bar: its top margin follows the system window
 * top inset. Insets are returned unconsumed.
 */
class TitleInsetsListener(private val activity: StoreMyGoodsActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = insets.systemWindowInsetTop
            v.layoutParams = it
        }
        return insets
    }
}
