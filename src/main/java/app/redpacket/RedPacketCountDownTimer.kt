/*
 * Counts down a red packet's open time in one-second ticks, rewriting the fragment's hint text and
 * calling its action listener when time runs out.
 */
package app.redpacket

import android.os.CountDownTimer
import app.chat.view.formatDuration
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment

class RedPacketCountDownTimer(
    private val it: RedPacketListItemFragment,
    duration: Long
) : CountDownTimer(duration, 1000L) {
    override fun onFinish() {
        it.actionListener?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        val res = it.context?.resources
        if (it.binding == null || res == null) {
            return
        }
        val timeString = formatDuration(millisUntilFinished / 1000)
        val hint = res.getString(R.string.red_packet_open_tip, timeString)
        // The last hint is kept on the fragment, so the text view changes only when the formatted
        // string differs.
        if (hint != it.openTipText) {
            it.binding?.tvDesc?.text = hint
            it.openTipText = hint
        }
    }

}
