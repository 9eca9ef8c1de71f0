/*
 * Wraps one target for two roles. apply passes a Throwable to a PurchaseErrorHandler target, while
 * a pull-to-refresh on a BaseBillFragment target reloads through its presenter and does nothing if
 * the presenter is null.
 */
package app.income

import app.billing2.PurchaseErrorHandler
import io.reactivex.functions.Function
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.m_userhome.income.BaseBillFragment

internal class BillRefreshWrapper(val target: Any) : RefreshRecyclerView.OnRefreshListener, Function<Any, Any?> {
    override fun apply(value: Any): Any? = (target as PurchaseErrorHandler).invoke(value as Throwable)

    override fun onRefresh() {
        (target as BaseBillFragment).run {
            presenter?.refresh()
        }
    }
}
