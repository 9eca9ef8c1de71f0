package relation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_userhome.ui.SearchFanFragment
import club.dratenia.mgvoice.m_userhome.ui.SearchFollowFragment

/**
 * The pages of the follow/fans picker, in tab order: the signed-in user's follows, then fans.
 */
class FragmentListInitializer : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> {
        val pages = arrayListOf<Fragment>(SearchFollowFragment(), SearchFanFragment())
        pages.forEach { it.arguments = bundleOf("userId" to UserCenterManager.getId()) }
        return pages
    }
}
