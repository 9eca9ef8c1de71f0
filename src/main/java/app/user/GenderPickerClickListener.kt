/*
 * Opens a gender wheel picker when the profile allows a gender change, with the current gender
 * preselected. UserInfoEditHolder handles the pick, and the activity's upload listener runs when
 * the picker closes.
 */
package app.user

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity
import countdown.picker.WheelPickerDialog

class GenderPickerClickListener constructor(
    private val info: UserHomeInfo,
    private val activity: UserInfoEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any value other than 1 makes the click do nothing.
        if (info.canUpdateSex == 1) {
            WheelPickerDialog(activity).run {
                selectedIndex = 0
                items = context.resources.getStringArray(R.array.gender_name_list).asList()
                setOnDismissListener(activity.uploadListener)
                listener = UserInfoEditHolder(activity)
                var index = 0
                val gender = activity.userHomeInfo?.gender
                // With no gender known, the index stays 0 and the first item is preselected.
                if (gender != null) {
                    val values = activity.lazyMedalAdapter
                    // stops at the current gender, or at the end when none matches
                    while (index < values.size && values[index] != gender) {
                        index++
                    }
                }
                selectedIndex = index
                show()
            }
        }
    }
}
