/*
 * Asks the server to delete a single family record. Request errors are routed to
 * InviteUpMicErrorHandler with an ErrorLogger.
 */
package app.family4

import club.dratenia.mgvoice.family.model.DeleteRecordRequestParams
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import app.family.api.FamilyServiceProvider
import app.common.withHttpContext
import app.room.dialog2.InviteUpMicErrorHandler

class DeleteRecordCoroutine(
    private val record: FamilyOperateRecord
) {

    suspend fun invokeSuspend() {
        // The request takes a list, here holding only this record's id.
        val requestParams = DeleteRecordRequestParams(listOf(record.recordId))
        withHttpContext(
            { FamilyServiceProvider.getFamilyService().deleteRecord(requestParams) },
            InviteUpMicErrorHandler(ErrorLogger(), 1)
        )
    }
}
