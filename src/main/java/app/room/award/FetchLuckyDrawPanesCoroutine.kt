/*
 * Fetches the lucky draw panes and refills the fragment's panes list in place, so the flipper
 * adapter reading that list shows the new contents.
 */
package app.room.award

import app.chat.view.showView
import app.common.showError
import app.common.withHttpResultContext
import app.room.api.getLuckyDrawPane
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment

suspend fun LuckyDrawDialogFragment.fetchLuckyDrawPanes() {
    withHttpResultContext { getLuckyDrawPane() }.also {
        if (it.isSuccessFulAndDataNotNull()) {
            this@fetchLuckyDrawPanes.panes.also { ps ->
                ps.clear()
                // A null payload leaves the list empty. The scroll area is then not shown, though
                // it is never hidden here either.
                it.data?.data?.also { ps.addAll(it) }
            }.run {
                if (isNotEmpty()) {
                    binding?.flLuckyDrawScrollArea?.showView()
                }
            }
            flipperAdapter.notifyDataSetChanged()
        } else {
            // An error is shown only when the result holds an exception and an activity is
            // attached, with errMsg as the fallback text.
            it.exception?.also { exception ->
                activity?.let { a -> exception.showError(a, defaultErrMsg = it.errMsg) }
            }
        }
    }
}
