/*
 * Super admin info screen. It sets the toolbar, styles the page by the current user's
 * adminIdentify and gives the benefits list a two-column grid. It then launches
 * fetchSuperAdminDataJob with this activity once the lifecycle is CREATED. vb is lateinit and
 * filled only in getViewBinding, so getViewBinding must run before initViews2; reading vb earlier
 * throws UninitializedPropertyAccessException.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySuperAdminBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.resource.ResourceHelper
import superadmin.ui.fetchSuperAdminDataJob
import superadmin.ui.PolicyNavigationListener
import app.common.context.AppContextHolder

@Route(path = "/me/super_admin/info")
class SuperAdminActivity : BaseToolbarActivity() {

    companion object {
        const val DEFAULT_IDENTITY = 0
    }

    lateinit var vb: ActivitySuperAdminBinding

    /**
     * Holds DEFAULT_IDENTITY until initViews2 reads the user's value.
     */
    var adminIdentify = DEFAULT_IDENTITY

    override fun getLayoutId2(): Int {
        return R.layout.activity_super_admin
    }

    override fun getViewBinding(): ViewBinding {
        vb = ActivitySuperAdminBinding.inflate(layoutInflater)
        return vb
    }

    override fun getTitleTextColor(): Int {
        return R.color.white
    }

    override fun getToolbarColor(): Int {
        return R.color.transparent
    }

    override fun isMainActivity(): Boolean {
        return true
    }


    override fun getStatusBarMode(): Int {
        return 1
    }

    override fun isRulesPage(): Boolean {
        return true
    }

    override fun initViews2() {
        setupToolbar(ResourceHelper.getString2(R.string.super_admin), R.drawable.ic_back_arrow_white)

        // With no user or no adminIdentify the value falls back to 0, which matches neither branch
        // below and keeps the layout's own look.
        adminIdentify = UserCenterManager.getUser()?.adminIdentify ?: DEFAULT_IDENTITY
        // Identity 2 also leaves the look as it is. Only identity 1 swaps the root background, the
        // info box image, and the ID text color and background.
        if (adminIdentify == 2) {

        } else if (adminIdentify == 1) {
            vb.clRoot.setBackgroundResource(R.drawable.bg_daily_sign_in)
            vb.ivMineField.setImageResource(R.drawable.sa_image_inforbox)
            vb.tvId.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.color_11
                )
            )
            vb.tvId.setBackgroundResource(R.drawable.torririx_super_idbg)
        }

        vb.tvClickHere.setOnClickListener(PolicyNavigationListener())

        vb.rvBenefits.layoutManager = GridLayoutManager(this, 2)

        // The job waits until the lifecycle is CREATED and is cancelled with the activity's
        // lifecycleScope.
        lifecycleScope.launchWhenCreated { fetchSuperAdminDataJob(this@SuperAdminActivity) }
    }
}
