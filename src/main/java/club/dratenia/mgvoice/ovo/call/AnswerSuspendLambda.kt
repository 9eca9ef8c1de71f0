/*
 * Forwards the stored answer params to the holder's call service, returning its result as Any?.
 */
package club.dratenia.mgvoice.ovo.call

import club.dratenia.mgvoice.ovo.call.model.AnswerParams
import md.CallServiceHolder

class AnswerSuspendLambda(val params: AnswerParams)  {
    suspend operator fun invokeSuspend(): Any? {
        return CallServiceHolder.callService.answer(params)
    }
}
