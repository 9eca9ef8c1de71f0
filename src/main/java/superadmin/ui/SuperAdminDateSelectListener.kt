/*
 * Handles a chosen policy date by showing its title at once and then loading that date's policy
 * data.
 */
package superadmin.ui

import androidx.lifecycle.lifecycleScope

import club.dratenia.mgvoice.core.model.SuperAdminInfoPolicyDate
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity

class SuperAdminDateSelectListener(private val activity: SuperAdminPolicyActivity) : (SuperAdminInfoPolicyDate) -> Unit {
    override fun invoke(date: SuperAdminInfoPolicyDate) {
        val activity = activity
        activity.vb.tvDate.text = date.title
        val id = date.id

        // The load runs in the activity's lifecycle scope and is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launchWhenCreated {
            fetchPolicyData(id, activity)
        }
    }
}
