/*
 * Refreshes the character counter on every edit and enables the title bar's right button only
 * while the text is non-blank and differs from the activity's current greet.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.text.Editable
import android.text.TextWatcher

class GreetTextWatcher(
    private val activity: RoomGreetUpdateActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.run {
            updateCounter()
            // Example: with greet "hi", typing "hi" leaves the button disabled and "hi!" enables
            // it.
            if (s != null && !s.isBlank()) {
                binding?.titleBar?.getRightView()?.isEnabled =
                    s.toString() != activity.greet
            } else {
                binding?.titleBar?.getRightView()?.isEnabled = false
            }

        }

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
