/*
 * Super admin policy screen. It makes the status bar transparent, pushes the title below it,
 * restyles the page for identity 1 and calls fetchPolicyData with 0 and this activity once the
 * lifecycle is CREATED. Each click target gets a listener built with this activity and a numeric
 * code, so the action that runs is decided inside those listener classes. showEffectiveRuleDialog
 * is a public entry that explains the effective rule in a ConfirmDialog with only an acknowledge
 * button.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.settings.ClickDispatcher
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySuperAdminPolicyBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.chat.item.ViewClickListener
import device.DeviceInfo
import app.party.create.SwitchClickListener
import superadmin.ui.SuperAdminDatePopupWindow
import superadmin.ui.fetchPolicyData

@Route(path = "/me/super_admin/policy")
class SuperAdminPolicyActivity : BaseToolbarActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var vb: ActivitySuperAdminPolicyBinding

    /**
     * Stays at 0 until initViews2 reads the user's value.
     */
    var adminIdentify = DEFAULT_VALUE

    var policyViewModel: SuperAdminDatePopupWindow? = null

    var adapter: SuperAdminPolicyAdapter? = null

    override fun getLayoutId2(): Int {
        return R.layout.activity_super_admin_policy
    }

    override fun getViewBinding(): ViewBinding {
        vb = ActivitySuperAdminPolicyBinding.inflate(layoutInflater)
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

    override fun needsDefaultStatusBar(): Boolean {
        return false
    }

    override fun initViews2() {
        contentView?.fitsSystemWindows = true
        statusBar.apply {
            statusBarColor(R.color.transparent)
            statusBarStyle(0f, false)
        }.apply()
        // The title's top margin is set to this activity's status bar height so the title sits
        // below the transparent bar. The existing LayoutParams object is changed in place.
        val params = vb.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, DeviceInfo.getStatusBarHeight(this), 0, 0)

        vb.rvPolicy.layoutManager = LinearLayoutManager(this)

        // The fallback 0 and identity 2 keep the default backgrounds; only 1 changes the root and
        // the date strip.
        adminIdentify = UserCenterManager.getUser()?.adminIdentify ?: DEFAULT_VALUE
        if (adminIdentify == 1) {
            vb.clRoot.setBackgroundResource(R.drawable.bg_daily_sign_in)
            vb.llDate.setBackgroundResource(R.drawable.bg_super_admin_policy_date2)
        }

        // Waits until the lifecycle is CREATED and is cancelled with the activity's
        // lifecycleScope.
        lifecycleScope.launchWhenCreated { fetchPolicyData(0, this@SuperAdminPolicyActivity) }

        vb.tvIsValid.setOnClickListener(ClickDispatcher(this, 2))

        vb.ivQuestion.setOnClickListener(ViewClickListener(this, 2))

        // Uses the ClickDispatcher from family.setting.jobs, spelled out in full because a
        // different, imported ClickDispatcher serves tvIsValid above.
        vb.llDate.setOnClickListener(family.setting.jobs.ClickDispatcher(this, 3))

        vb.ivBack.setOnClickListener(SwitchClickListener(this, 2))
    }

    fun showEffectiveRuleDialog() {
        val title: String = resources.getString(R.string.effective_agency_definition)
        val message: String = resources.getString(R.string.is_it_effective_rule)

        // Title and message go into the dialog's arguments bundle under the keys title and
        // message.
        val dialog = ConfirmDialog()
        val args = Bundle()
        args.putString("title", title)
        args.putString("message", message)
        dialog.setArguments(args)
        // No cancel button is shown, and the only button reads i_know, so the dialog only informs.
        dialog.showCancel = false
        dialog.okText = resources.getString(R.string.i_know)
        dialog.show(this)
    }
}
