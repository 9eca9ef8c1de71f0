/*
 * Creates, per call, a paged loader for the room's lucky draw records.
 */
package app.room.award

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordPackage
import app.paging.PagedDataLoader

fun interface LuckyDrawRecordsRequestFactory :
    () -> PagedDataLoader<LuckyDrawRecordPackage> {

    companion object {
        operator fun invoke(fragment: LuckyDrawRecordsDialogFragment): LuckyDrawRecordsRequestFactory {
            return LuckyDrawRecordsRequestFactory {
                // Each call creates a fresh loader, so paging state is not shared between calls.
                PagedDataLoader<LuckyDrawRecordPackage>(
                    fragment,
                    "/activity/lucky_draw/list",
                    LuckyDrawRecordPackage::class.java
                ).apply {
                    // Fifty records per page.
                    params.pageSize = 50
                    // A missing roomId is sent as an empty string instead of being left out.
                    query = hashMapOf("room_id" to (fragment.roomId ?: ""))
                }
            }
        }
    }
}
