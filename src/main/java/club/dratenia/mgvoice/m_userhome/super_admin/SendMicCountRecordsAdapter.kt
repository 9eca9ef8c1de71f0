/*
 * Binds each row to a SendMicCountRecord, copying its date, show ID, seat and valid days into four
 * TextViews. Items are cast at bind time, so the list must hold only SendMicCountRecord or null.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SendMicCountRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SendMicCountRecordsAdapter(
    layoutResId: Int,
    data: MutableList<Any?>?
) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item is not skipped; its fields reach setText as nulls through the safe calls.
        val obj: SendMicCountRecord? = item as SendMicCountRecord?
        helper.getView<TextView>(R.id.tv_date).setText(obj?.date)
        helper.getView<TextView>(R.id.tv_uid).setText(obj?.showID)
        helper.getView<TextView>(R.id.tv_micType).setText(obj?.seat)
        helper.getView<TextView>(R.id.tv_valid).setText(obj?.validDays)
    }
}
