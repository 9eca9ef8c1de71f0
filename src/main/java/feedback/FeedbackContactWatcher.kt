/*
 * Caps the feedback contact field at 24 characters and keeps its counter label in step with the
 * text as the user types.
 */
package feedback

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.chat.view.isRtlLocale
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity

class FeedbackContactWatcher(private val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        var charSequence = charSequence
        val charSequence2 = charSequence?.toString()
        val length = charSequence2?.length ?: 0
        // Text over 24 characters is cut to its first 24 and written back, with the cursor moved
        // to the end. For example, a pasted 30-character value becomes 24.
        if (length > 24) {
            charSequence = charSequence2?.substring(0, 24)
            activity.binding?.edtFeedbackConstactInformation?.setText(charSequence)
            activity.binding?.edtFeedbackConstactInformation?.setSelection(charSequence?.length ?: 0)
        }
        // After a cut, charSequence holds the shortened text. The label reads count/24, or
        // 24/count in a right-to-left locale.
        activity.binding?.tvFeedbackConstactInformationCount?.text = if (isRtlLocale()) "24/" + charSequence?.length else charSequence?.length.toString() + "/24"
    }

    override fun afterTextChanged(editable: Editable?) {}
}
