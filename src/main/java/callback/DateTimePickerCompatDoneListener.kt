/*
 * Checks the compat picker's chosen date and time against optional bounds, then hands it to the
 * picker's listener and closes the picker.
 */
package callback

import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import club.dratenia.lib_ui.widget.DateTimePickerCompat
import com.blankj.utilcode.util.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * The compat picker's done button, with the same checks as DateTimePickerDoneListener.
 */
class DateTimePickerCompatDoneListener(
    private val picker: DateTimePickerCompat,
    private val date: DatePicker?,
    private val time: TimePicker?,
    private val minDate: Ref.LongRef,
    private val minTip: Ref.ObjectRef<String>,
    private val maxDate: Ref.LongRef
) : View.OnClickListener {

    /**
     * The bounds are read from their Ref holders at click time, so values set after this listener
     * is made are the ones checked.
     */
    override fun onClick(v: View?) {
        val selected = DateTimePickerDoneListener.selectedTime(date, time)
        // A bound of 0 or less counts as unset, so a minDate of 0 lets any time through.
        if (minDate.element > 0 && selected.timeInMillis < minDate.element) {
            ToastUtils.showShort(minTip.element)
            return
        }
        // A time past max is refused with no tip, and the picker stays open.
        if (maxDate.element > 0 && selected.timeInMillis > maxDate.element) {
            return
        }
        // The picker closes even when no listener is set.
        picker.listener?.onTimeSelected(selected)
        picker.dismiss()
    }
}
