/*
 * Keeps the greeting editor's character count current. It enables the title bar's end button only
 * when the text is non-blank and differs from activity.greetText.
 */
package greet

import android.text.Editable
import android.text.TextWatcher
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity

internal class GreetTextWatcher(private val activity: UserGreetUpdateActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        activity.updateCountText()
        // For example, unchanged text or text made only of spaces keeps the button disabled.
        if (charSequence != null && !charSequence.isBlank()) {
            activity.binding?.titleBar?.endTextView?.isEnabled =
                charSequence.toString() != activity.greetText
        } else {
            activity.binding?.titleBar?.endTextView?.isEnabled = false
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
