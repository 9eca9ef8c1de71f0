/*
 * Updates the expression whose id matches an incoming (id, succeeded) pair. It marks the
 * expression success or failed and redraws only that row.
 */
package expression

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionBoxAdapter

class StickerStatusCallback(val adapter: ExpressionBoxAdapter) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // p1 must be a Pair whose first value is the id and whose second says whether the
        // operation succeeded.
        val pair = p1 as Pair<Long, Boolean>
        val lotId = pair.first
        when (pair.second) {
            true -> {
                adapter.data.forEachIndexed { index, data ->
                    if (data is ExpressionResData && data.id == lotId) {
                        data.success()
                        adapter.refreshPosition(index)
                        // forEachIndexed is inline, so this return leaves invoke. Only the first
                        // match is updated, and no match changes nothing.
                        return
                    }
                }
            }
            false -> {
                adapter.data.forEachIndexed { index, data ->
                    if (data is ExpressionResData && data.id == lotId) {
                        data.failed()
                        adapter.refreshPosition(index)
                        return
                    }
                }
            }
        }
    }
}
