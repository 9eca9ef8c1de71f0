/*
 * Routes a click to one of two targets by kind: kind 0 shows the member-start tip on an
 * FMRankActivity, and any other kind tells a ChatInputView's input listener that input was
 * cancelled.
 */
package app.family.rank

import android.view.KeyEvent
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.rank.members.FMRankActivity
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView

/**
 * The target is typed as KeyEvent.Callback, which both Activity and View implement, so one field
 * can hold either.
 */
class RankClickListener(private val target: KeyEvent.Callback, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as FMRankActivity
                activity.showTipDialog(activity.resources.getString(R.string.family_member_start_tips))
            }
            else -> {
                val inputView = target as ChatInputView
                // When no listener is set, the click does nothing.
                inputView.inputActionListener?.onInputCancel()
            }
        }
    }
}
