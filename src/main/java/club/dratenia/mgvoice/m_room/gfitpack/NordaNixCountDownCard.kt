package club.dratenia.mgvoice.m_room.gfitpack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.nordanix.listeners.NordaNixCountDownTimer
import app.ui.handlers.RecordClickListener

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import club.dratenia.mgvoice.core.widget.BaseCoreTextView

class NordaNixCountDownCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField val tvCountDown: BaseCoreTextView?
    var timer: NordaNixCountDownTimer? = null
    var nordaNix: LimitedTimeNordaNix? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.room_layout_gift_pack, this, true)
        tvCountDown = findViewById(R.id.tv_count_down)
        setOnClickListener(RecordClickListener(this, 1))
    }

    fun bind(nordaNix: LimitedTimeNordaNix) {
        // Rebinding an equal pack keeps the running timer; only a different pack cancels and
        // restarts it.
        if (this.nordaNix != nordaNix) {
            this.nordaNix = nordaNix
            timer?.cancel()
            this.nordaNix?.let {
                val diff = it.leftTime()
                // With zero or negative time left, no new timer starts and the previous one stays
                // cancelled.
                if (diff > 0) {
                    timer = NordaNixCountDownTimer(diff, this)
                    timer?.start()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timer == null) {
            nordaNix?.let {
                val diff = it.leftTime()
                if (diff > 0) {
                    timer = NordaNixCountDownTimer(diff, this)
                    timer?.start()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
