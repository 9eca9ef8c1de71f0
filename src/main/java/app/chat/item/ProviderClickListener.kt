/*
 * Click handler whose meaning depends on type. Type 0 opens a user's home page from an official
 * message avatar. Any other value passes a SuperAdminBenefit to its adapter's clickListener. The
 * target and context casts happen at click time, so they must match the type or the click throws.
 */
package app.chat.item

import android.os.Parcelable
import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.SuperAdminBenefit
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminBenefitsAdapter

class ProviderClickListener(private val type: Int, private val target: Parcelable?, private val context: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val target = target as User
                val adapter = context as OfficialTextLittleImageProvider
                // The home page opens for the signed-in user, or for a known contact whose
                // isShowUserPage is true. A null id or an unknown contact opens nothing.
                val isPublicUser = when {
                    UserCenterManager.getId() == target.id -> {
                        true
                    }
                    target.id != null -> {
                        IMManager.getInstance().getContact(target.id!!)?.isShowUserPage ?: false
                    }
                    else -> {
                        false
                    }
                }
                if (isPublicUser) {
                    RouteHelper.buildPostcard("/me/home_page")
                            .withString("userId", target.id)
                            .navigation(adapter.mContext)
                }
            }
            else -> {
                val benefit = target as SuperAdminBenefit?
                val adapter = context as SuperAdminBenefitsAdapter
                if (benefit != null) {
                    adapter.clickListener?.invoke(benefit)
                }
            }
        }
    }

}
