/*
 * Adapts one target object to two callback interfaces. As an RxJava Function it hands a GPOrder to
 * an AttachPurchaseToOrder target, and as an item listener it handles a pick in a
 * DialogBillRecordCategory. The target must match whichever cast the called method makes.
 */
package app.income

import android.view.View
import app.billing2.AttachPurchaseToOrder
import club.dratenia.mgvoice.core.billing.GPOrder
import io.reactivex.functions.Function
import club.dratenia.mgvoice.m_userhome.income.DialogBillRecordCategory
import com.chad.library.adapter.base.BaseQuickAdapter

internal class BillCategoryClickListener(val target: Any) : BaseQuickAdapter.OnItemClickListener, Function<Any, Any?> {
    override fun apply(value: Any): Any? = (target as AttachPurchaseToOrder).invoke(value as GPOrder)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        run {
            (target as DialogBillRecordCategory).run {
                val category = categories[position]
                // Re-picking the selected category only closes the dialog. Any other pick goes to
                // itemClickListener first, then closes the dialog.
                if (category.category == selectedIndex) {
                    dismiss()
                    return@run
                }

                itemClickListener?.invoke(category)
                dismiss()
            }
        }
    }
}
