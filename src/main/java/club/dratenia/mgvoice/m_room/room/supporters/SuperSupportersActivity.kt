/*
 * Screen showing one user's supporter list. It takes userId and from from the route, hosts a
 * SuperSupportersFragment in fl_content and records an entry statistic tagged with from.
 */
package club.dratenia.mgvoice.m_room.room.supporters

import android.os.Bundle
import app.common.BaseToolbarActivity
import app.common.MapUtils
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/super_supporter")
class SuperSupportersActivity : BaseToolbarActivity() {

    /**
     * Filled from the "userId" extra by the injector and left empty when that extra is missing. It
     * is handed to the fragment as its only argument.
     */
    @Autowired(name = "userId")
    @JvmField
    var userId: String = ""

    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_tag_room_list
    }

    override fun initViews2() {
        setupToolbar(ResourceHelper.getString(R.string.title_super_supporter), -1)

        supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, SuperSupportersFragment().apply {
                    arguments = Bundle().apply {
                        putString("userId", userId)
                    }
                })
                .commitAllowingStateLoss()

        SalamStatManager.getInstance().statEvent(
                "torririx_enterSuperSupporter",
                MapUtils.createMap("torririx_enterWay_var", from)
        )
    }
}
