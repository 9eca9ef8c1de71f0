/*
 * Callback that turns a picked date into a year-month-day string and shows it on the profile edit
 * screen.
 */
package app.user

import dialogs.CountryLoadCallback
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity

class BirthdaySelectedListener(
    private val activity: UserInfoEditActivity,
    private val year: Int,
    private val month: Int,
    private val day: Int
): CountryLoadCallback {
    override fun onBirthdaySet() {
        // Month is offset by one: year 1995, month 0, day 7 gives "1995-1-7", without zero
        // padding.
        var location = ""+year +"-"+ (month+1) +"-"+ day;
        activity.location = location
        activity.userHomeInfo?.birthday = location
        activity.binding?.userInfoItemBirthday?.setValueWithArrow(location, true)
    }
}
