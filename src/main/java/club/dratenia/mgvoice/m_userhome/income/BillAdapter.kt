/*
 * Binds bill records of three kinds into the same row layout, choosing fields by each item's
 * runtime type. Each branch fills the title, amount, time and status, and colors the amount by
 * recordType. Any other item type matches no branch, so nothing is set on that row.
 */
package club.dratenia.mgvoice.m_userhome.income

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.model.BeanRecord
import club.dratenia.mgvoice.m_userhome.model.CoinRecord
import club.dratenia.mgvoice.m_userhome.model.DiamondRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.trimTrailingZeros
import color.ColorResolver
import app.chat.view.formatTimestamp

class BillAdapter<T>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: T) {
        when (item) {
            is CoinRecord -> {
                // The amount passes through trimTrailingZeros. A recordType of 1 colors it with
                // text_color_income, and any other value, such as 2, uses primaryText.
                helper.setText(R.id.my_bill_desc, item.title)
                    .setText(R.id.my_bill_count, item.showCoin.trimTrailingZeros())
                    .setText(R.id.my_bill_time, item.createdAt.formatTimestamp())
                    .setText(R.id.my_bill_status, item.desc)
                    .setTextColor(
                        R.id.my_bill_count, ColorResolver.getColor(
                            mContext,
                            if (item.recordType == 1)
                                R.color.text_color_income
                            else R.color.primaryText
                        )
                    )
            }
            is DiamondRecord -> {
                // Same binding as for coins, but the amount is read from showDiamond.
                helper
                    .setText(R.id.my_bill_desc, item.title)
                    .setText(R.id.my_bill_count, item.showDiamond.trimTrailingZeros())
                    .setText(R.id.my_bill_time, item.createdAt.formatTimestamp())
                    .setText(R.id.my_bill_status, item.desc)
                    .setTextColor(
                        R.id.my_bill_count, ColorResolver.getColor(
                            mContext,
                            if (item.recordType == 1)
                                R.color.text_color_income
                            else R.color.primaryText
                        )
                    )
            }
            is BeanRecord -> {
                // showBeans may be null; in that case null is passed as the amount text instead of
                // calling trimTrailingZeros.
                helper.setText(R.id.my_bill_desc, item.title)
                    .setText(R.id.my_bill_count, item.showBeans?.trimTrailingZeros())
                    .setText(R.id.my_bill_time, item.createdAt.formatTimestamp())
                    .setText(R.id.my_bill_status, item.desc)
                    .setTextColor(
                        R.id.my_bill_count, ColorResolver.getColor(
                            mContext,
                            if (item.recordType == 1)
                                R.color.text_color_income
                            else R.color.primaryText
                        )
                    )
            }
        }
    }
}
