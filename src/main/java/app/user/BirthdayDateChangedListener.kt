/*
 * Opens a birthday edit dialog filled in with the date just picked. The selection listener gets
 * the raw picked values, and the activity's upload listener runs when the dialog closes.
 */
package app.user

import android.widget.DatePicker
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity
import countdown.picker.BirthdayEditDialog

class BirthdayDateChangedListener constructor(private val activity: UserInfoEditActivity) :
    DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        BirthdayEditDialog(activity).apply {
            this.year = ""
            month = ""
            day = ""
            this.year = "$year"
            // DatePicker months are zero-based, so January arrives as 0 and is shown as "1".
            month = "${monthOfYear + 1}"
            day = "$dayOfMonth"
            show()
            listener = BirthdaySelectedListener(activity, year, monthOfYear, dayOfMonth)
            setOnDismissListener(activity.uploadListener)
        }
    }
}
