/*
 * Base for super wheel reward pop-ups that close themselves after a five-second countdown shown in
 * a text view. startCountDown cancels any running countdown, then once a second formats the string
 * resource with the seconds left. It sizes the text before "(" at 16sp and the part from "(" on at
 * 10sp, and dismisses the dialog after the last step.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.chat.view.cancelActiveJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class SuperWheelRewardDialogFragment : SuperWheelCenterDialogFragment() {

    /**
     * Kept so a second startCountDown can cancel the first. Because the job is launched in
     * viewLifecycleOwner's scope, it also stops when the view is destroyed.
     */
    private var countDownJob: Job? = null

    fun startCountDown(textView: TextView, @StringRes id: Int) {
        countDownJob?.let {
            it.cancelActiveJob()
        }
        // Counts 5, 4, 3, 2, 1, which means five texts about one second apart, then dismiss.
        var countdown = 5
        countDownJob = viewLifecycleOwner.lifecycleScope.launch {
            while (countdown != 0) {
                val text = String.format(
                    requireContext().getString(id),
                    countdown.toString()
                )
                val spannableString = SpannableString(text)
                // sp is converted using the system display metrics, not the fragment's own
                // resources.
                val aspxTexTSize =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics).toInt()
                // The formatted text must contain "(" after at least one character, or the end
                // index is negative and setSpan throws. For text "OK (5)", "(" is at 3, so "OK" (0
                // to 2) is 16sp, the space at 2 keeps the default size, and "(5)" (3 to 6) is
                // 10sp.
                spannableString.setSpan(
                    AbsoluteSizeSpan(aspxTexTSize),
                    0,
                    text.indexOf('(') - 1,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textSize =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, Resources.getSystem().displayMetrics).toInt()
                spannableString.setSpan(
                    AbsoluteSizeSpan(textSize),
                    text.indexOf('('),
                    text.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
                delay(1000)
                countdown--
            }
            dismiss()
        }
    }
}
