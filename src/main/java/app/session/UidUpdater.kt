package app.session

import er.AppContext
import jr.FamilyApiService
import jr.RoomAggregationPresenter

object UidUpdater {

    @JvmStatic
    fun updateUid(uid: String) {
        val holder = AppContext.instance().appComponent.sessionComponent.appContextHolder
        val truncated = FamilyApiService.truncate(1024, uid)
        // The check and the set share the ref's lock, so an unchanged uid never reruns the
        // presenter.
        synchronized(holder.uidRef) {
            val current = holder.uidRef.reference
            if (truncated == current) {
                return
            }
            holder.uidRef.set(truncated, true)
        }
        holder.executor.execute(RoomAggregationPresenter(holder))
    }
}
