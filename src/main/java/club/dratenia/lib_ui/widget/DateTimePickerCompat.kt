/*
 * Bottom, full-width dialog whose date picker and 24-hour time picker are primed from the fragment
 * arguments. The done button gets DateTimePickerCompatDoneListener, which receives this fragment,
 * both pickers, and the Ref holders for the bounds and the min_tip message.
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

import callback.DateTimePickerCompatDoneListener

import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

class DateTimePickerCompat : BaseDialogFragment() {

    @JvmField var listener: OnDateTimeSelectedListener? = null

    var mode = 1

    override fun initViews(root: View?) {
        val date = root?.findViewById<DatePicker>(R.id.date)
        val time = root?.findViewById<TimePicker>(R.id.time)
        val done = root?.findViewById<TextView>(R.id.done)

        // Each Ref starts at -1 for unset. A non-null arguments Bundle overwrites it, and getLong
        // gives 0 for an absent key, so -1 survives only when there are no arguments at all.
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

        // The hours assigned below are 0–23 values from HOUR_OF_DAY, shown here in 24-hour form.
        time?.setIs24HourView(true)
        if (maxDate.element > 0) {
            date?.maxDate = maxDate.element
        }

        // A positive min becomes the earliest selectable date and triggers the initial date
        // choice. That is the min's own day under is_default_min, or else today plus two days with
        // Calendar rolling over month ends: the 30th of a 31-day month becomes the 1st.
        if (minDate.element > 0) {
            date?.minDate = minDate.element

            val minCal = Calendar.getInstance()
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

        // The min's hour and minute are used only with is_default_min and a min other than -1,
        // which includes 0 from a missing key. Otherwise the current hour is shown and the minute
        // is left untouched.
        if (isDefaultMin && minDate.element != -1L) {
            val minCal = Calendar.getInstance()
            minCal.time = Date(minDate.element)
            time?.currentHour = minCal.get(Calendar.HOUR_OF_DAY)
            time?.currentMinute = minCal.get(Calendar.MINUTE)
        } else {
            time?.currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        }

        done?.setOnClickListener(
            DateTimePickerCompatDoneListener(
                this,
                date,
                time,
                minDate,
                minTipString,
                maxDate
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
        return R.layout.layout_date_time_picker_compat
    }

    interface OnDateTimeSelectedListener {
        fun onTimeSelected(timeMills: Calendar)
    }
}
