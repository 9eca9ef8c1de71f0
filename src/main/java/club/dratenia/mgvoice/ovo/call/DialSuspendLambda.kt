/*
 * Forwards the stored dial params to the holder's call service, returning its result as Any?.
 */
package club.dratenia.mgvoice.ovo.call

import club.dratenia.mgvoice.ovo.call.model.DialParams
import md.CallServiceHolder

class DialSuspendLambda(val params: DialParams){
    suspend operator fun invokeSuspend(): Any? {
        return CallServiceHolder.callService.dial(params)
    }
}
