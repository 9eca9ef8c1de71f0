/*
 * Binds SuperAdminPolicy rows: the agent ID as text, the invite time as a yyyy-MM-dd date with 0L
 * when missing, and the valid flag as Yes or No.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SuperAdminPolicy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.DateFormatter

class SuperAdminPolicyAdapter(layoutResId: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val obj: SuperAdminPolicy? = item as SuperAdminPolicy?
        helper.getView<TextView>(R.id.tv_unionLeaderID).text = obj?.agentID.toString()
        helper.getView<TextView>(R.id.tv_time)
            .text = DateFormatter.format((obj?.inviteTime) ?: 0L, "yyyy-MM-dd")
        // Only a true valid shows Yes; false, a null field and a null record all show No.
        helper.getView<TextView>(R.id.tv_valid).text =
            if (obj?.valid == true) "Yes" else "No"
    }
}
