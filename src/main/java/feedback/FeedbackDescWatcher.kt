/*
 * Caps the feedback problem description at 100 characters and keeps its counter label in step with
 * the text as the user types.
 */
package feedback

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.chat.view.isRtlLocale
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity

class FeedbackDescWatcher(private val activity: FeedbackActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        var charSequence = charSequence
        val charSequence2 = charSequence?.toString()
        val length = charSequence2?.length ?: 0
        // Text over 100 characters is cut to its first 100 and written back, with the cursor moved
        // to the end. For example, 130 characters become 100.
        if (length > 100) {
            charSequence = charSequence2?.substring(0, 100)
            activity.binding?.edtFeedbackProblemDesc?.setText(charSequence)
            activity.binding?.edtFeedbackProblemDesc?.setSelection(charSequence?.length ?: 0)
        }
        // After a cut, charSequence holds the shortened text. The label reads count/100, or
        // 100/count in a right-to-left locale.
        activity.binding?.tvFeedbackProblemDescCount?.text = if (isRtlLocale()) "100/" + charSequence?.length else charSequence?.length.toString() + "/100"
    }

    override fun afterTextChanged(editable: Editable?) {}
}
