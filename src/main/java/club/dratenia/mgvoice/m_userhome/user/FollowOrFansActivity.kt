/*
 * Hosts FansOrFollowFragment under a toolbar whose title follows goPage. initViews2 reuses a
 * restored fragment or adds a new one with userId and goPage as arguments. It then sets the title
 * and gives the fragment a count callback.
 */
package club.dratenia.mgvoice.m_userhome.user

import android.os.Bundle
import app.common.BaseToolbarActivity
import app.user.FollowTabSelectedHandler
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.FansOrFollowFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/fans_or_follow", extras = 1)
class FollowOrFansActivity : BaseToolbarActivity() {
    @Autowired
    @JvmField
    var userId: String? = ""

    @Autowired
    @JvmField
    var goPage: String? = "go_fans_page"

    /**
     * The number put in parentheses after the title label. At 0, the title reads as the label
     * followed by "(0)".
     */
    var fansCount = 0

    fun getTitleText(): String {
        // "go_fans_page" picks the fans label and "go_follow_page" picks the follow label. Any
        // other value, null included, gets the visit label.
        if(goPage == "go_fans_page"){
            return resources.getString(R.string.fans) + "(" + fansCount + ")"
        } else if(goPage == "go_follow_page"){
            return resources.getString(R.string.follow) + "(" + fansCount + ")"
        } else {
            return resources.getString(R.string.userhome_visit_it) + "(" + fansCount + ")"
        }
    }
    override fun getLayoutId2() = R.layout.activity_follow_or_fans

    override fun initViews2() {
        val userId = this.userId
        val goPage = this.goPage

        // After recreation the FragmentManager already holds the fragment, so adding another would
        // stack a duplicate in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.follow_or_fan_framelayout) as? FansOrFollowFragment
        val fansOrFollowFragment = restored ?: FansOrFollowFragment()
        if (restored == null) fansOrFollowFragment.arguments = Bundle().apply {
            putString("userId", userId ?: "")
            // goPage travels under the key "is_fans_page". Null values become empty strings.
            putString("is_fans_page", goPage ?: "")
        }

        if (restored == null) supportFragmentManager.beginTransaction()
            .add(R.id.follow_or_fan_framelayout, fansOrFollowFragment)
            .commitAllowingStateLoss()

        setupToolbar(getTitleText(), -1)
        // Assigned on every initViews2 run, for a restored fragment as well as a new one.
        fansOrFollowFragment.countCallback = FollowTabSelectedHandler(this) as (Int) -> Unit

    }

    override fun isMainActivity(): Boolean {
        return true
    }
}
