/*
 * When the date popup closes, sets the policy screen's date arrow back to zero rotation.
 */
package superadmin.ui

import android.widget.PopupWindow

import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity

class DateArrowDismissListener(private val activity: SuperAdminPolicyActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.vb.ivDateArrow.rotation = 0f
    }
}
