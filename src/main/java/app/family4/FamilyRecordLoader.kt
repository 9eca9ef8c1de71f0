/*
 * Paged loader for the "/family/record" endpoint that parses items as FamilyOperateRecord. The
 * activity serves as its page view. Each fetched page passes through DeletedRecordFilter, so
 * locally deleted records never reach the view.
 */
package app.family4

import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import app.paging.PageDataView
import app.paging.PagedDataLoader
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
class FamilyRecordLoader<T>(
    private val activity: FamilyNotificationsActivity
) : PagedDataLoader<T>(
    activity as PageDataView<T>,
    "/family/record",
    FamilyOperateRecord::class.java as Class<T>
) {

    override fun fetchPages(): Observable<List<T>> {
        // The unchecked casts let the untyped filter serve as a typed flatMap function for any T.
        return super.fetchPages().flatMap(
            DeletedRecordFilter() as (List<T>) -> Observable<List<T>>
        )
    }

    override val view: PageDataView<T>
        get() = activity as PageDataView<T>
}
