package feedback

import android.view.View
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity

/**
 * A tap on the problem text while the keyboard is already open scrolls the page to it, as the
 * page does when the keyboard opens over it.
 */
class FeedbackDescClickListener(private val activity: FeedbackActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.keyboardHeight > 0) {
            activity.binding?.sclFeedback?.scrollTo(0, v.top)
        }
    }
}
