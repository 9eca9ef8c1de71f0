/*
 * Keeps the diamond input of RedeemGoldsActivity within the balance after each edit. Accepted text
 * is remembered in redeemRemark and converted to a coin amount. Text over the balance is replaced
 * by the last remembered value, and empty text disables confirm and sets the amount to zero. Edits
 * made here re-enter afterTextChanged through this same watcher.
 */
package app.income

import android.text.Editable
import android.text.TextWatcher
import club.dratenia.mgvoice.m_userhome.income.RedeemGoldsActivity
import java.math.BigDecimal

internal class RedeemGoldsInputWatcher(val activity: RedeemGoldsActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && editable.length > 0) {
            // A leading zero, or any input while the balance is not positive, empties the field.
            // The nested call this triggers takes the empty branch, and the BigDecimal parse of
            // the now empty text then lands in the catch.
            if (editable.length > 0 && editable[0] == '0' || activity.diamondAmount <= 0.0) {
                editable.clear()
            }
            try {
                // BigDecimal(double d) 构造方法将double类型的值转换为BigDecimal，该构造方法返回的结果是不可预知的，
                // 可能会出现舍入问题，建议使用String参数的构造方法
                val editBigDecimal = BigDecimal(editable.toString())
                // Example: with a balance of 100 and a last accepted value of "50", typing "500"
                // restores "50", moves the cursor to its end and computes coins for 50.
                if (editBigDecimal > BigDecimal(activity.diamondAmount)) {
                    activity.binding?.redeemGoldsInput?.setText(BigDecimal(activity.redeemRemark).toPlainString())
                    activity.binding?.redeemGoldsInput?.setSelection(activity.binding?.redeemGoldsInput?.text?.length
                            ?: 0)
                    activity.updateCoinAmount(activity.redeemRemark.toDouble())
                } else {
                    // Only accepted values are stored here, so redeemRemark is always the value an
                    // oversize entry falls back to.
                    activity.redeemRemark = editable.toString()
                    activity.updateCoinAmount(editBigDecimal.toDouble())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            activity.binding?.redeemGoldsConfirm?.isEnabled = false
            activity.updateCoinAmount(0.0)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
