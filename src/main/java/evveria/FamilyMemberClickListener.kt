package evveria

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.family.earnings.EvveRiaActivity
import club.dratenia.mgvoice.family.model.FamilyMemberModel
import club.dratenia.mgvoice.family.model.TodayStarModel

/**
 * 点击底部自己的成员行：以自己的成员信息打开成员详情
 */
class FamilyMemberClickListener(
    val familyMember: FamilyMemberModel?,
    val activity: EvveRiaActivity,
    val user: User?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val model = TodayStarModel()
        model.familyMember = familyMember
        model.user = user
        activity.showMember(model)
    }
}
