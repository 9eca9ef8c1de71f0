/*
 * Fetches the user's own result for the current crystal burst and shows any returned list in a
 * notice dialog. In every case it then hides and deactivates the countdown view. It must run
 * inside a coroutine, and the request runs inside withHttpContext.
 */
package app.room2

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import app.common.withHttpContext
import app.room.api.burstCrystalMyResult
import club.dratenia.mgvoice.core.dialog.ExplodeCrystalNoticeDialogFragment
import club.dratenia.mgvoice.m_message.message.BurstCrystalMyResult
import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystallCDView
import java.util.ArrayList

class ExplodeCrystalResultFetcher {
    
    suspend fun fetchOpenResult(roomId: String, view: ExplodeCrystallCDView) {
        // Level and sequence come from the last update message stored on the view. Without a
        // message they fall back to 0 and an empty string.
        val currentLv = view.updateMsg?.getContent()?.getCurrentLv() ?: 0
        val seq = view.updateMsg?.getContent()?.getSeq() ?: ""
        
        val myResult: BurstCrystalMyResult? =
            withHttpContext { burstCrystalMyResult(roomId, currentLv, seq) }
        
        if (myResult != null && myResult.result != null) {
            val resultData = myResult.result!!
            ExplodeCrystalNoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because that is the type
                    // putParcelableArrayList takes.
                    putParcelableArrayList("data", ArrayList(resultData))
                }
            }.show(FragmentUtils.findActivity(view))
        }
        
        // This runs whether or not a result arrived.
        view.setVisibility(View.GONE)
        view.active = false
    }
}
