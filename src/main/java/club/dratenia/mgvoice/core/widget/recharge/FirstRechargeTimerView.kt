/*
 * Shows a countdown by splitting a millisecond duration into hours, minutes, seconds and
 * hundredths, each written unpadded into its own text view.
 */
package club.dratenia.mgvoice.core.widget.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R

class FirstRechargeTimerView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    private val hourView: TextView?
    private val minutesView: TextView?
    private val secondsView: TextView?
    private val microSecondsView: TextView?
    private val hourMillis = 1000 * 60 * 60L
    private val minuteMillis = 1000 * 60L
    private val secondMillis = 1000L

    init {
        LayoutInflater.from(context).inflate(R.layout.first_recharge_timer_layout, this, true)
        hourView = findViewById<TextView>(R.id.time_hour)
        minutesView = findViewById<TextView>(R.id.time_minutes)
        secondsView = findViewById<TextView>(R.id.time_seconds)
        microSecondsView = findViewById<TextView>(R.id.time_micro_seconds)
    }

    fun setTime(time: Long){
        // For example, 3,723,450 ms gives 1 hour, then 123,450 / 60,000 = 2 minutes, 3,450 / 1,000
        // = 3 seconds and 450 ms. Hours are not capped at 24.
        val hour = time / hourMillis
        val minute = (time % hourMillis) / minuteMillis
        val second = (time % minuteMillis) / secondMillis
        val microSecond = time % secondMillis
        hourView?.text = "$hour"
        minutesView?.text = "$minute"
        secondsView?.text = "$second"
        // Dividing the remaining milliseconds by 10 gives hundredths in the range 0 to 99, so 450
        // ms shows as 45.
        microSecondsView?.text = "${microSecond/10}"
    }
}
