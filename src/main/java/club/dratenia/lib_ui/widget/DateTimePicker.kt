/*
 * Bottom-anchored, full-width dialog with a date picker, a time picker and a done button.
 * initViews reads optional bounds and defaults from the fragment arguments and applies them to the
 * pickers. It then hands the pickers, the shared bound holders and this fragment to
 * DateTimePickerDoneListener for the done click. listener is a public field for callers to assign.
 */
package club.dratenia.lib_ui.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R

import callback.DateTimePickerDoneListener

import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

class DateTimePicker : BaseDialogFragment() {

    @JvmField var listener: OnDateTimeSelectedListener? = null

    override fun initViews(root: View?) {
        val date = root?.findViewById<DatePicker>(R.id.date)
        val time = root?.findViewById<TimePicker>(R.id.time)
        val done = root?.findViewById<TextView>(R.id.done)

        // The bounds live in Ref holders so the done listener receives these same objects. -1
        // means unset, but when arguments exist a missing key reads as 0 or false and replaces
        // these defaults.
        val minDate = Ref.LongRef()
        minDate.element = -1L
        val maxDate = Ref.LongRef()
        maxDate.element = -1L
        val minTipString = Ref.ObjectRef<String>()
        minTipString.element = ""
        var isDefaultMin = false
        arguments?.apply {
            minDate.element = getLong("min")
            maxDate.element = getLong("max")
            isDefaultMin = getBoolean("is_default_min")
            minTipString.element = getString("min_tip") ?: ""
        }

        // Only positive millisecond values become picker limits, so both 0 and -1 leave that side
        // unbounded.
        if (maxDate.element > 0) {
            date?.maxDate = maxDate.element
        }

        if (minDate.element > 0) {
            date?.minDate = minDate.element

            val minCal = Calendar.getInstance()
            // With is_default_min the picker opens on the minimum's day. Otherwise it opens two
            // days after today, whatever the minimum is: the 12th when today is the 10th.
            if (isDefaultMin) {
                minCal.time = Date(minDate.element)
            } else {
                minCal.add(Calendar.DAY_OF_MONTH, 2)
            }

            date?.updateDate(
                minCal.get(Calendar.YEAR),
                minCal.get(Calendar.MONTH),
                minCal.get(Calendar.DAY_OF_MONTH)
            )
        }

        // minDate can be 0 here from a missing key, which passes the -1 test, and then the epoch
        // instant supplies the hour and minute. In every other case only the hour is set to the
        // current one and the minute keeps the picker's own value.
        if (isDefaultMin && minDate.element != -1L) {
            val minCal = Calendar.getInstance()
            minCal.time = Date(minDate.element)
            time?.currentHour = minCal.get(Calendar.HOUR_OF_DAY)
            time?.currentMinute = minCal.get(Calendar.MINUTE)
        } else {
            time?.currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        }

        done?.setOnClickListener(
            DateTimePickerDoneListener(
                date,
                time,
                minDate,
                minTipString,
                maxDate,
                this
            )
        )
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_date_time_picker
    }

    interface OnDateTimeSelectedListener {
        fun onTimeSelected(timeMills: Calendar)
    }
}
