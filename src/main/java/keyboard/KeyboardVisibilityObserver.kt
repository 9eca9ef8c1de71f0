package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the activity's window: when the visible part shrinks by more than a quarter of the
 * screen the keyboard counts as open, and the listener hears each change of state or height.
 */
class KeyboardVisibilityObserver(activity: Activity, private val listener: KeyboardVisibilityListener) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView = activity.window.decorView
    private var lastHeight = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = rootView.rootView.height
        var keyboardHeight = screenHeight - visible.bottom
        if (keyboardHeight < screenHeight / 4) keyboardHeight = 0
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight
            listener.onKeyboardChanged(keyboardHeight, keyboardHeight > 0)
        }
    }
}
