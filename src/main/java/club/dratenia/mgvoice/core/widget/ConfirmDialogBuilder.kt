/*
 * Collects dialog settings in mutable properties, then build() turns them into a new
 * ConfirmDialog. Title, message and the two flags go into its arguments Bundle, while button texts
 * and listeners are set on the dialog directly. Each build() call makes a fresh dialog and, when
 * lifecycleOwner is set, adds one more lifecycle observer to it.
 */
package club.dratenia.mgvoice.core.widget

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.helper.CheckedChangeForwarder

/**
 * Builds a [ConfirmDialog]: the secondary button is OK (runs [onConfirm]), the tertiary one
 * cancels. [layoutId] 0 keeps the dialog's own layout. The dialog is dismissed when
 * [lifecycleOwner] is destroyed.
 */
class ConfirmDialogBuilder(private val layoutId: Int) {
    var lifecycleOwner: LifecycleOwner? = null
    var title: String? = null
    var message: String? = null
    var moreLines = false
    var multiText = false
    var secondaryText: String? = null
    var tertiaryText: String? = null
    var onConfirm: ((ConfirmDialog) -> Boolean)? = null
    @JvmField
    var onCheckedChange: (CompoundButton, Boolean) -> Unit = { _, _ -> }

    fun build(): ConfirmDialog {
        val dialog = ConfirmDialog()
        dialog.arguments = Bundle().apply {
            // Kept as the dialog's arguments under the keys title, message, more_lines and
            // multi_text.
            putString("title", title)
            putString("message", message)
            putBoolean("more_lines", moreLines)
            putBoolean("multi_text", multiText)
        }
        if (layoutId != 0) dialog.setLayoutId(layoutId)
        dialog.okText = secondaryText
        dialog.cancelText = tertiaryText
        // The forwarder is built from this builder, not from the current value of onCheckedChange.
        dialog.checkChangeListener = CheckedChangeForwarder(this)
        // Copied to a local so the listener keeps the callback set at build time. With no
        // callback, no listener is attached.
        val confirm = onConfirm
        if (confirm != null) {
            dialog.listener = object : ConfirmDialog.ButtonListener() {
                override fun onConfirm(dialog: ConfirmDialog): Boolean = confirm(dialog)
            }
        }
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && dialog.isAdded) dialog.dismissAllowingStateLoss()
        })
        return dialog
    }
}
