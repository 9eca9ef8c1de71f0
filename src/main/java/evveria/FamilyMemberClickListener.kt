package evveria

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.family.earnings.FamilyEarningActivity
import club.dratenia.mgvoice.family.model.FamilyMemberModel
import club.dratenia.mgvoice.family.model.TodayStarModel

/**
 * Tap on the viewer's own income row: handled as a tap on that member in the list.
 */
class FamilyMemberClickListener(
    val familyMember: FamilyMemberModel?,
    val activity: FamilyEarningActivity,
    val user: User?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val model = TodayStarModel()
        model.familyMember = familyMember
        model.user = user
        activity.showMember(model)
    }
}
