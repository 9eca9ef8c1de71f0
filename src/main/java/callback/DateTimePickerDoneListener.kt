package callback

import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import club.dratenia.lib_ui.widget.DateTimePicker
import com.blankj.utilcode.util.ToastUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The picker's done button: the date and time chosen go to the picker's listener and the picker
 * closes. A time before min (when min is set) shows the min tip and keeps the picker open; a time
 * after max (when max is set) keeps it open too.
 */
class DateTimePickerDoneListener(
    private val date: DatePicker?,
    private val time: TimePicker?,
    private val minDate: Ref.LongRef,
    private val minTip: Ref.ObjectRef<String>,
    private val maxDate: Ref.LongRef,
    private val picker: DateTimePicker
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = selectedTime(date, time)
        if (minDate.element > 0 && selected.timeInMillis < minDate.element) {
            ToastUtils.showShort(minTip.element)
            return
        }
        if (maxDate.element > 0 && selected.timeInMillis > maxDate.element) {
            return
        }
        picker.listener?.onTimeSelected(selected)
        picker.dismiss()
    }

    companion object {
        /** The pickers' date with their hour and minute, seconds at zero. */
        @JvmStatic
        fun selectedTime(date: DatePicker?, time: TimePicker?): Calendar {
            val calendar = Calendar.getInstance()
            if (date != null) {
                calendar.set(date.year, date.month, date.dayOfMonth)
            }
            if (time != null) {
                calendar.set(Calendar.HOUR_OF_DAY, time.currentHour)
                calendar.set(Calendar.MINUTE, time.currentMinute)
            }
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar
        }
    }
}
