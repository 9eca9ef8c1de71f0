/*
 * Filter used in the record loader's flatMap. It walks a page of results in place and removes each
 * FamilyOperateRecord whose id has a local deletion entry for the current user. It then wraps the
 * same list in an Observable for flatMap.
 */
package app.family4

import app.common.context.AppContextHolder
import app.family.cleanup.DeletedRecordCleaner
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.family.model.DeletedRecord
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import io.reactivex.Observable

// Drops the records the current user has already deleted locally.
class DeletedRecordFilter : Function1<Any, Any> {

    override fun invoke(result: Any): Any {
        // The cast assumes the upstream page is a mutable list; items of other types are passed
        // through untouched.
        val list = (result as MutableList<Any>)
        val iterator : MutableIterator<Any> = list.iterator()
        var data : Any?
        while (iterator.hasNext()) {
            data = iterator.next()
            if (data is FamilyOperateRecord) {
                val cleaner =
                    DeletedRecordCleaner.getInstance(AppContextHolder.getAppContext())
                val deletedRecord = DeletedRecord(
                    UserCenterManager.getId(), data.recordId, data.createdAt
                )
                // If the DAO is null, no record is removed.
                if(cleaner.database.deletedRecordDao() != null) {
                    val count = cleaner.database.deletedRecordDao()!!
                        .countDeletedRecords(deletedRecord.userId, deletedRecord.recordId)
                    if(count > 0) {
                        iterator.remove()
                    }
                }
            }
        }
        // Returns an Observable rather than the list, because flatMap expects each item to map to
        // an Observable.
        return Observable.just(list)
    }
}
