/*
 * Binds SaSendUniqueIDRecord rows: creation time as a yyyy-MM-dd date, old and unique show IDs as
 * text, and a duration string chosen by the expired count.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SaSendUniqueIDRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.ResourceHelper
import app.common.context.DateFormatter

class SendUniqueIDRecordsAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(
    R.layout.item_send_unique_id_record,
    emptyList()
) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A missing record or createAt falls back to 0L before formatting.
        val obj: SaSendUniqueIDRecord? = item as SaSendUniqueIDRecord?
        helper.getView<TextView>(R.id.tv_date)
            .setText(DateFormatter.format((obj?.createAt) ?: 0L, "yyyy-MM-dd"))
        // toString after a safe call yields the text "null" when the record or field is null.
        helper.getView<TextView>(R.id.tv_originalID).setText(obj?.oldShowID.toString())
        helper.getView<TextView>(R.id.tv_uniqueID).setText(obj?.uniqueID.toString())
        helper.getView<TextView>(R.id.tv_duration)
            .setText(ResourceHelper.getFormattedString(if (obj?.expired == 1) R.string.one_day else R.string.more_days, obj?.expired))
    }
}
