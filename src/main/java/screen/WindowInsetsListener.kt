package screen

import android.graphics.Rect
import android.view.View
import android.view.WindowInsets

/**
 * A window's insets listener: runs the callback when the window's insets change from those of the
 * pass before (the keyboard or a system bar comes or goes), not on the first pass nor on a pass that
 * repeats them; the view still gets the insets. A top inset up to the status bar height counts as
 * the status bar alone, which a window may report only after a first pass without it.
 */
class WindowInsetsListener(private val statusBarHeight: Int, private val onChanged: () -> Unit) :
    View.OnApplyWindowInsetsListener {

    private var last: Rect? = null

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val current = Rect(
            insets.systemWindowInsetLeft,
            maxOf(insets.systemWindowInsetTop, statusBarHeight),
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        if (last != null && current != last) {
            onChanged()
        }
        last = current
        return view.onApplyWindowInsets(insets)
    }
}
