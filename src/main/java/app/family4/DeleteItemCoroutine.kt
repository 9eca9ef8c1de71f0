/*
 * Removes one notification record from the list after recording its deletion locally. A
 * DeletedRecord for the current user goes into DeletedRecordCleaner. The adapter row is removed
 * only if that call does not return -1L. When the list becomes empty, the empty view is shown.
 */
package app.family4

import app.family.cleanup.DeletedRecordCleaner
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.family.model.DeletedRecord
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class DeleteItemCoroutine(
    private val activity: FamilyNotificationsActivity,
    private val record: FamilyOperateRecord,
    private val baseQuickAdapter: BaseQuickAdapter<FamilyOperateRecord, *>,
    private val position: Int
) {

    suspend fun invokeSuspend() {

        val cleaner = DeletedRecordCleaner.getInstance(activity)
        val deletedRecord = DeletedRecord(UserCenterManager.getId(), record.recordId, record.createdAt)
        val cleanUpResult = cleaner.cleanUpRecord(deletedRecord)
        // A result of -1L is treated as not stored, and the row then stays visible.
        if(cleanUpResult != -1L) {
            baseQuickAdapter.data.removeAt(position)
            // The empty view is switched in after the data change but before the removal animation
            // is notified.
            if (baseQuickAdapter.data.isEmpty()) {
                activity.emptyView?.empty()
            }
            baseQuickAdapter.notifyItemRemoved(position)
        }
    }
}
