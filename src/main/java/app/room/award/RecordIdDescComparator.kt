/*
 * Orders record footers by footerId, newest first. A null item or id counts as 0.
 */
package app.room.award

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsView

class RecordIdDescComparator : Comparator<RecordsFooterItem?> {

    override fun compare(
        o1: RecordsFooterItem?,
        o2: RecordsFooterItem?
    ): Int {
        // Arguments are swapped for descending order: ids 5 and 9 sort as 9, 5.
        return (o2?.footerId ?: 0L).compareTo(o1?.footerId ?: 0L)
            .also { LuckyDrawRecordsView.DEFAULT_FLAGS }
    }
}
