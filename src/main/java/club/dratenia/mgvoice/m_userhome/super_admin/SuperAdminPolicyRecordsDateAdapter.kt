/*
 * Binds SuperAdminInfoPolicyDate rows with their title and hides the divider under the last row.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SuperAdminInfoPolicyDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SuperAdminPolicyRecordsDateAdapter(layoutResId: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val obj: SuperAdminInfoPolicyDate? = item as SuperAdminInfoPolicyDate?
        helper.getView<TextView>(R.id.tv_date).text = obj?.title
        val vDivide = helper.getView<View>(R.id.v_divide)
        // With 3 items only position 2 hides v_divide. Every other row sets it back to VISIBLE,
        // because a recycled view would keep GONE from an earlier last row.
        if (helper.adapterPosition == data.size - 1) {
            vDivide.visibility = View.GONE
        } else {
            vDivide.visibility = View.VISIBLE
        }
    }
}
