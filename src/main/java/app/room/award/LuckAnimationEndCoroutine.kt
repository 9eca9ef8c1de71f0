/*
 * Finishes a draw for the dialog: it blinks the won cells, updates the free count and coin
 * balance, then fills the result view. It shows one card for a single item and a list otherwise.
 */
package app.room.award

import app.chat.helper.loadInside
import app.chat.view.setGone
import app.chat.view.showView
import app.common.trimTrailingZeros
import app.room.minigame2.LuckyDrawState
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawResult
import kotlinx.coroutines.delay

suspend fun LuckyDrawDialogFragment.luckAnimationEnd(result: LuckyDrawState<LuckyDrawResult>) {
    var updateChecked = true
    var count = 0
    // Blink the drawn cells four times before showing the result.
    while (count < 4) {
        delay(150L)
        updateChecked = !updateChecked
        getMainAdapter().run {
            result.positions.forEach {
                data[it].isChecked = updateChecked
                // Payload 1 asks for a partial rebind of just that cell rather than a full rebind.
                notifyItemChanged(it, 1)
            }
        }
        count += 1
    }
    delay(500L)
    val data = result.data
    // Missing counts default to zero so the balance update always gets numbers.
    val freeCount = data.freeCount ?: 0
    val coinBalance = data.coinsLeft ?: 0.0
    updateFreeAndBalance(freeCount, coinBalance)
    binding?.resultView?.also { view ->
        view.showView()
        view.resultItems.also {
            it.clear()
            data.recordItems?.also {
                view.resultItems.addAll(it)
                // A full ten-item result gets a blank entry at index 8, making eleven entries,
                // which shifts the last two items along one slot.
                if (view.resultItems.size == 10) {
                    view.resultItems.add(8, LuckyDrawRecordItem.EMPTY)
                }
            }
        }
        val count = data.itemCount()
        if (count == 1) {
            view.resultOneContainer?.showView()
            view.resultList?.setGone()
            data.recordItems?.get(0)?.also {
                view.resultOne?.let { one -> loadInside(one, it.coverImage, R.drawable.ic_lucky_draw_card_placeholder) }
            }
            view.btnDrawMore?.showView()
        } else {
            view.btnDrawMore?.setGone()
            view.resultOneContainer?.setGone()
            view.resultList?.showView()
            view.resultList?.adapter?.notifyDataSetChanged()
        }
        view.coinText?.text = data.totalPrice?.trimTrailingZeros()
    }
    // Cleared last, once the result is on screen.
    isDrawing = false
}
