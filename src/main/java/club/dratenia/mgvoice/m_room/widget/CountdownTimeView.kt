/*
 * Shows a countdown in four two-digit day, hour, minute and second fields inflated from its
 * layout. Each setCountdownTimer call cancels any running timer and then starts a one-second
 * CountDownTimer over the given milliseconds. Each tick splits the remaining time into fields, and
 * onFinish or a non-positive time shows all zeros.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R

class CountdownTimeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var countdownTimer: CountDownTimer? = null
    private val dayView: TextView?

    private val hourView: TextView?

    private val minuteView: TextView?

    private val secondView: TextView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_count_down_time,this, true)
        dayView = findViewById<TextView>(R.id.tv_day)
        hourView = findViewById<TextView>(R.id.tv_hour)
        minuteView = findViewById<TextView>(R.id.tv_minute)
        secondView = findViewById<TextView>(R.id.tv_second)
    }

    fun setCountdownTimer(time : Long){
        // Cancelling first stops an older timer from writing into the same fields.
        countdownTimer?.let {
            it.cancel()
            countdownTimer = null
        }
        // A zero or negative time shows zeros immediately and starts no timer.
        if(time <= 0L){
            dayView?.setText("00")
            hourView?.setText("00")
            minuteView?.setText("00")
            secondView?.setText("00")
            return
        }
        val countdown = object : CountDownTimer(time, 1000) {
            // Example: 90061000 ms left gives 1 day and a 3661000 remainder, which is 1 hour, 1
            // minute and 1 second, shown as 01 01 01 01.
            override fun onTick(millisUntilFinished: Long) {
                // 计算天、小时、分钟和秒数
                val days = millisUntilFinished / (24 * 60 * 60 * 1000)
                val hours = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                val minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000)
                val seconds = (millisUntilFinished % (60 * 1000)) / 1000
                // 更新UI
                dayView?.setText(String.format("%02d", days)) // 可以根据需要设置天的显示格式
                hourView?.setText(String.format("%02d", hours))
                minuteView?.setText(String.format("%02d", minutes))
                secondView?.setText(String.format("%02d", seconds))
            }

            // The last tick can land above zero, so the fields are zeroed explicitly when the
            // timer ends.
            override fun onFinish() {
                // 倒计时结束后处理
                dayView?.setText("00")
                hourView?.setText("00")
                minuteView?.setText("00")
                secondView?.setText("00")
            }
        }
        // The timer is stored before it starts so the next call can cancel it.
        countdownTimer = countdown
        countdown.start()
    }
}
