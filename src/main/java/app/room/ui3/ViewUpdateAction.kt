/*
 * A function object that chooses its work by flag. Flag 0 treats the target as a
 * LimitedTimeDiscountView and the argument as seconds, then writes the formatted countdown with
 * the seconds coloured. Any other flag treats the target as a RoomService and launches
 * fetchMicInfo on module 2 when that module is a RoomAggregationPresenter. A target or argument of
 * the wrong type throws ClassCastException.
 */
package app.room.ui3

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.image.StringFormatter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.recharge.LimitedTimeDiscountView
import club.dratenia.mgvoice.m_room.room.RoomService
import kotlinx.coroutines.launch
import room.presenter.fetchMicInfo
import room.presenter.RoomAggregationPresenter

class ViewUpdateAction(val target: Any, val flag: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (this.flag) {
            0 -> (target as LimitedTimeDiscountView).apply {
                // A null or non-Long argument throws here.
                p1 as Long
                val s = "${p1}s"
                val text = StringFormatter.getString(R.string.limit_discount_time, s)
                // Highlight the remaining seconds inside the formatted text
                binding?.limitTimeTv?.text = SpannableString(text).apply {
                    // If the formatted text does not contain the seconds string, indexOf gives -1
                    // and the text is set without a span.
                    text.indexOf(s).takeIf { it != -1 }?.let {
                        // For p1 = 12, s is "12s" and the colour covers those three characters.
                        setSpan(ForegroundColorSpan(Color.parseColor("#FF5C00")), it, it + s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            else -> (target as RoomService).apply {
                // This cast accepts null as well as a Long.
                p1 as Long?
                (modules[2] as? RoomAggregationPresenter)?.let {
                    // Runs in the presenter's own coroutine scope; when module 2 is some other
                    // type, nothing is launched.
                    it.launch { it.fetchMicInfo() }
                }
            }
        }
    }
}
