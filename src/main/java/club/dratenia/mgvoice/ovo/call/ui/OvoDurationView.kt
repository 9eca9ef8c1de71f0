/*
 * A text view that shows elapsed call time as minutes:seconds, measured from beginTime against
 * ServerClock's elapsed milliseconds. updateTask refreshes the text and reposts itself every
 * second. Nothing in this class posts it first. Detaching removes pending posts, which stops the
 * ticking.
 */
package club.dratenia.mgvoice.ovo.call.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.util3.ServerClock
import club.dratenia.mgvoice.R
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
class OvoDurationView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    var beginTime: Long = 0

    val updateTask = object : Runnable {
        override fun run() {
            refreshDisplay()
            postDelayed(this, 1000)
        }
    }

    fun refreshDisplay() {
        val callDuration = callDuration
        // Minutes are not wrapped into hours: 3725 seconds shows as 62:05, because "00" only pads
        // values below ten.
        val minute = callDuration / 60
        val second = callDuration % 60
        val format = DecimalFormat("00")
        val duration = String.format("%s:%s", format.format(minute), format.format(second))
        setText(context.getString(R.string.ovo_call_duration, duration))
    }

    val callDuration: Long
        get() {
            val current = ServerClock.getInstance().getElapsedMillis()
            // beginTime must be on the same clock as getElapsedMillis. Integer division truncates,
            // so 1999 ms counts as 1 second.
            return (current - beginTime) / 1000
        }

    override fun onDetachedFromWindow() {
        removeCallbacks(updateTask)
        super.onDetachedFromWindow()
    }


}
