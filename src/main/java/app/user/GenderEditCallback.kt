/*
 * Selection callback that applies a chosen gender to the edit screen: it stores the code in the
 * activity and the cached profile, then shows the display text on the gender row.
 */
package app.user

import app.common.resource.OnSelectListener
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity

class GenderEditCallback(
    private val activity: UserInfoEditActivity,
    private val gender: String,
    private val displayText: String
) : OnSelectListener {
    override fun onSelect() {
        activity.gender = gender
        if (activity.userHomeInfo != null) {
            activity.userHomeInfo!!.gender = gender
        }
        if (activity.binding != null) {
            activity.binding!!.userInfoItemGender
                ?.setValueWithArrow(displayText, true)
        }
    }
}
