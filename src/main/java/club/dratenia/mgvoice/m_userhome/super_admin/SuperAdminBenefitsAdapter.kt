/*
 * Binds SuperAdminBenefit tiles. Each tile loads its picture into the icon through
 * ImagePipelineInitializer, shows its name and takes one of two background and text color pairs
 * chosen by the style given at construction. Each tile root gets a ProviderClickListener built
 * with code 1, the row's record and this adapter.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SuperAdminBenefit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.item.ProviderClickListener
import app.binding2.ImagePipelineInitializer
import superadmin.ui.SuperAdminBenefitHandler
import app.common.context.AppContextHolder

class SuperAdminBenefitsAdapter(
    data: MutableList<SuperAdminBenefit>?,
    val style: Int
) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_super_admin_benefit, data) {

    var clickListener: SuperAdminBenefitHandler? = null

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val obj: SuperAdminBenefit? = item as SuperAdminBenefit?
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        // A missing picture becomes an empty URL rather than null.
        ImagePipelineInitializer.createViewUrlRequest(ivIcon, obj?.picture ?: "").load()
        val tvName = helper.getView<TextView>(R.id.tv_name)
        tvName.text = obj?.name ?: ""
        val llRoot = helper.getView<View>(R.id.ll_root)
        // Style 1 gives image_box2 with FFE495 text; any other value, 0 included, gives image_box
        // with 9ED4FF text. Both branches set both values, so a recycled view never keeps the
        // other style.
        if (style == 1) {
            llRoot.setBackgroundResource(R.drawable.torririx_superadmin_image_box2)
            tvName.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.color_FFE495
                )
            )
        } else {
            llRoot.setBackgroundResource(R.drawable.torririx_superadmin_image_box)
            tvName.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.color_9ED4FF
                )
            )
        }

        // A new listener is built on each bind so it carries the current row's record, not the one
        // from a recycled view.
        llRoot.setOnClickListener(ProviderClickListener(1, obj, this))
    }
}
