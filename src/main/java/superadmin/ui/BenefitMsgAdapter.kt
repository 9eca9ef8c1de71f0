/*
 * Binds each benefit entry to a list row, loading its picture URL into the icon through the image
 * pipeline and setting its name as the row's text.
 */
package superadmin.ui

import android.widget.ImageView
import android.widget.TextView

import app.binding2.ImagePipelineInitializer

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BenefitMsgData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class BenefitMsgAdapter(layoutResId: Int, data: MutableList<BenefitMsgData>?) : BaseQuickAdapter<BenefitMsgData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BenefitMsgData?) {
        // A null item or picture still starts a load, with an empty URL.
        ImagePipelineInitializer.createViewUrlRequest(holder.getView<ImageView>(R.id.iv_icon), item?.picture ?: "").load()
        holder.getView<TextView>(R.id.tv_name).text = item?.name ?: ""
    }
}
