/*
 * Answers an incoming call. The session first moves to a waiting state, then the answer request
 * runs, and a failure leads either to a no-coin state with a timeout or back to the called state
 * with a toast.
 */
package ovo.call.flow

import app.common.context.AppContextHolder
import app.common.withHttpResultContext
import app.ovo.stat.OvoCallApiProvider
import app.toast.ToastFactory
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.ovo.call.model.AnswerParams
import club.dratenia.mgvoice.ovo.call.model.OvoState

internal suspend fun OvoSession.answerCoroutine(params: AnswerParams) {
    setState(OvoState.OvoAnsweredAndWaitState(state.event))
    val result = withHttpResultContext {
        OvoCallApiProvider.api.answerMatch(params)
    }
    if (!result.isSuccessFul()) {
        // Code -6 shows the recharge guide, and the no-coin state is closed after 60 seconds if it
        // is still the current state.
        if (result.code == -6) {
            showRechargeGuide()
            setState(OvoState.OvoAnswerNoCoinState(state.event, params))
            scheduleTimeout(OvoState.OvoAnswerNoCoinState::class.java, 60000L)
        } else {
            (state.event as? OvoCalledEvent)?.let {
                setState(OvoState.OvoCalledState(it))
            }
            ToastFactory.makeToast(
                AppContextHolder.context,
                result.errMsg ?: "",
                1
            ).show()
        }
    }
}
