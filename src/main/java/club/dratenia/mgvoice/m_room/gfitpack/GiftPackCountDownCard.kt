/*
 * Shows a countdown card for a limited-time gift pack, running a GiftPackCountDownTimer built from
 * the pack's leftTime() and this view. bind stores the pack and may restart the timer. Attaching
 * to a window starts a timer only if none exists, and detaching cancels and clears it. A card that
 * is detached and attached again therefore restarts from the pack's leftTime() at that moment.
 */
package club.dratenia.mgvoice.m_room.gfitpack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.nordanix.listeners.GiftPackCountDownTimer
import app.ui.handlers.RecordClickListener

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.core.widget.BaseCoreTextView

class GiftPackCountDownCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField val tvCountDown: BaseCoreTextView?
    var timer: GiftPackCountDownTimer? = null
    var giftPack: LimitedTimeGiftPack? = null

    init {
        // Inflating with attach true puts the layout's views under this card, which is why
        // findViewById on the card finds tv_count_down.
        LayoutInflater.from(context).inflate(R.layout.room_layout_gift_pack, this, true)
        tvCountDown = findViewById(R.id.tv_count_down)
        setOnClickListener(RecordClickListener(this, 1))
    }

    fun bind(giftPack: LimitedTimeGiftPack) {
        // Rebinding an equal pack keeps the running timer; only a different pack cancels and
        // restarts it.
        if (this.giftPack != giftPack) {
            this.giftPack = giftPack
            timer?.cancel()
            this.giftPack?.let {
                val diff = it.leftTime()
                // With zero or negative time left, no new timer starts and the previous one stays
                // cancelled.
                if (diff > 0) {
                    timer = GiftPackCountDownTimer(diff, this)
                    timer?.start()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips when bind already started a timer before attach, so a second timer is not run.
        if (timer == null) {
            giftPack?.let {
                val diff = it.leftTime()
                if (diff > 0) {
                    timer = GiftPackCountDownTimer(diff, this)
                    timer?.start()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        // Clearing the field lets the next onAttachedToWindow build a new timer.
        timer = null
        super.onDetachedFromWindow()
    }
}
