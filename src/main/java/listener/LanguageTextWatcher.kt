package listener

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import club.dratenia.lib_ui.widget.SupportLanguageEditText

/**
 * Keeps the text of a SupportLanguageEditText centred while it asks for that, whatever the
 * language typed; otherwise it starts at the start side.
 */
class LanguageTextWatcher(private val editText: SupportLanguageEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        editText.gravity = if (editText.textNeedShowCenter) {
            Gravity.CENTER
        } else {
            Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
