/*
 * Maps record list entries to view types: headers to 0, draw items to 1, anything else to -1.
 * These match the layouts registered in RecordsAdapter.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw

import app.room.award.RecordsFooterItem

import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem

import com.chad.library.adapter.base.util.MultiTypeDelegate

class LuckyDrawTypeDelegate : MultiTypeDelegate<Any>() {

    override fun getItemType(entity: Any): Int {
        return when(entity) {
            is RecordsFooterItem -> 0
            is LuckyDrawRecordItem -> 1
            else -> -1
        }
    }
}
