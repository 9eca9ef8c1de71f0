package app.room.dialog2

import adapter.ServerResponseAdapter
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment
import io.reactivex.functions.Function
import io.reactivex.ObservableSource

// Shared by the response mapper (target is the adapter) and the refresh listener (target is the fragment).
class HourRankListCallback(private val target: Any) : RefreshRecyclerView.OnRefreshListener, Function<Any, Any> {
    /**
     * The casts throw if target is not the expected type for the method called.
     */
    override fun apply(raw: Any): Any {
        return (target as ServerResponseAdapter).invoke(raw) as ObservableSource<*>
    }

    /**
     * A null dataLoader makes this a no-op.
     */
    override fun onRefresh() {
        (target as HourRankDialogFragment).dataLoader?.refresh()
    }
}
