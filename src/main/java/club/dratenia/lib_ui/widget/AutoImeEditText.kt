/*
 * Edit text that, when its styled flag is set, shows the soft keyboard shortly after gaining focus
 * and hides it on losing focus. The view is its own focus listener and requests focus while being
 * constructed. Each focus change launches a delayed job on the view's MainScope, and imeShown
 * records the outcome so that detaching hides a keyboard this view opened.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import app.chat.view.cancelScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import club.dratenia.mgvoice.R
import kotlin.coroutines.CoroutineContext

open class AutoImeEditText(context: Context, attrs: AttributeSet?) : SupportLanguageEditText(context, attrs, 0),
    View.OnFocusChangeListener, CoroutineScope {

    private val scope = MainScope()

    private var autoFocusShowIme: Boolean = false
    private var imeShown = false
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        // Index 0 of the AutoImeEditText styleable is read before the listener is installed and
        // focus is requested, so the first focus change already sees the flag.
        context.obtainStyledAttributes(attrs, R.styleable.AutoImeEditText).run {
            try {
                autoFocusShowIme = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        onFocusChangeListener = this
        requestFocus()
    }

    final override fun onDetachedFromWindow() {
        if (imeShown) {
            KeyboardUtils.hideSoftInput(this)
        }
        cancelScope()
        super.onDetachedFromWindow()
    }

    final override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (autoFocusShowIme) {
            // Every focus change starts its own job. All jobs wait the same 200 ms, so after quick
            // changes they resume in launch order and the last one decides imeShown.
            launch {
                delay(200)
                // The flag is checked again because setAutoFocusShowIme(false) may have been
                // called during the delay.
                if (autoFocusShowIme) {
                    if (hasFocus) {
                        KeyboardUtils.showSoftInput(this@AutoImeEditText)
                        // Moves the cursor to the end of the current text.
                        setSelection(this@AutoImeEditText.editableText.length)
                    } else {
                        KeyboardUtils.hideSoftInput(this@AutoImeEditText)
                    }
                    imeShown = hasFocus
                }
            }
        }
    }

    fun setAutoFocusShowIme(enabled: Boolean) {
        autoFocusShowIme = enabled
    }
}
