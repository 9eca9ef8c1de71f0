/*
 * Wires a SizeChangeDispatcher to this layout: window insets are routed to it through a
 * BlackListListener set at construction, and each size change refreshes its bounds and calls
 * onKeyboardChanged with its current keyboardHeight.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.chat.helper.BlackListListener
import app.chat.helper.SizeChangeDispatcher
import app.chat.helper.ToggleListener

/**
 * A root layout that tells its ToggleListeners the keyboard height (the bottom window inset) each
 * time its size changes.
 */
class SizeNotifierConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val dispatcher = SizeChangeDispatcher().also {
        it.layout = this
        it.bounds = Rect()
        it.listeners = ArrayList<ToggleListener>()
    }

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, BlackListListener(dispatcher))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Writes the visible window area into the dispatcher's shared Rect before
        // onKeyboardChanged is called; a height of 0 is passed with false.
        getWindowVisibleDisplayFrame(dispatcher.bounds)
        dispatcher.onKeyboardChanged(dispatcher.keyboardHeight, dispatcher.keyboardHeight > 0)
    }
}
