/*
 * Splits window insets between a view and a container. The view is padded for system bars and
 * display cutout, while the container's bottom padding follows the on-screen keyboard height.
 */
package app.chat.handlers2

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

class InsetsPaddingListener(
    private val container: FrameLayout
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )

        val keyboardInsets = insets.getInsets(
            WindowInsetsCompat.Type.ime()
        )
        val keyboardHeight = keyboardInsets.bottom

        // While the keyboard is shown, the container takes the bottom space instead of the system bar inset
        v.updatePadding(
            left = systemInsets.left,
            top = systemInsets.top,
            right = systemInsets.right,
            bottom = if (keyboardHeight > 0) 0 else systemInsets.bottom
        )
        // The container's padding is reset on every call, so its bottom equals the keyboard
        // height: for example 0 when the keyboard is hidden, or an IME inset such as 800 px when
        // it is shown.
        container.updatePadding(
            left = 0,
            top = 0,
            right = 0,
            bottom = keyboardHeight
        )

        return insets
    }
}
