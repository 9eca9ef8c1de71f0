/*
 * Sets the layout's top padding to the combined top inset of the system bars and display cutout
 * and zeroes the other sides. It pads the wrapped FrameLayout rather than the view passed in, and
 * returns the insets unconsumed.
 */
package app.rank

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(private val layout: FrameLayout) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        layout.setPadding(
            0,
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top,
            0,
            0
        )
        return insets
    }
}
